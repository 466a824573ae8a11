/*
 * Plain mutable tab description with public fields. Every new tab starts unselected, and callers
 * flip isSelected directly.
 */
package com.garsario.mafiaonline.model;

public class LeaderTab {
    public String type ;
    public String title;
    public int iconRes;
    public int iconActiveRes;
    public boolean isSelected;

    public LeaderTab(String type, String title, int iconRes, int iconActiveRes) {
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
        this.iconActiveRes = iconActiveRes;
        isSelected = false;
    }
}
