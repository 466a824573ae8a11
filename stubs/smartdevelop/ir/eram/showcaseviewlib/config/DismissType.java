// Stand-in for the showcase view library's DismissType: how a GuideView is closed.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    /** A tap anywhere on the guide, inside or outside its message box, closes it. */
    anywhere
}
