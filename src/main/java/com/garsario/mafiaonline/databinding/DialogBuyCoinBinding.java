/*
 * Wraps the dialog_buy_coin layout in typed view references. The inflate methods build the view
 * tree from that layout and pass its root to bind, which finds each required child by id and hands
 * them all to the private constructor, so an instance exists only when every view was found.
 * Callers then use the public final fields for individual views and getRoot for the whole tree.
 * The image, title, exp and button fields share the suffixes 1 to 6, Off and Off2, and there are
 * also five layouts and two standalone text views. A missing view, or a root that is not a
 * RelativeLayout, makes bind throw rather than return a partly filled binding.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

/**
 * Holds the root plus 39 child views. Every field is final and set once in the constructor, so a
 * binding points at the same view objects for as long as it lives.
 */
public final class DialogBuyCoinBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyCoinAnother;

  /**
   * The ImageView, buyingCoinTitle, buyingCoinExp and Button fields match up by suffix (1 to 6,
   * Off, Off2), giving eight of each.
   */
  @NonNull
  public final ImageView buyCoinImg1;

  @NonNull
  public final ImageView buyCoinImg2;

  @NonNull
  public final ImageView buyCoinImg3;

  @NonNull
  public final ImageView buyCoinImg4;

  @NonNull
  public final ImageView buyCoinImg5;

  @NonNull
  public final ImageView buyCoinImg6;

  @NonNull
  public final ImageView buyCoinImgOff;

  @NonNull
  public final ImageView buyCoinImgOff2;

  /**
   * Only five LinearLayouts are bound: suffixes 1 to 3, Off and Off2.
   */
  @NonNull
  public final LinearLayout buyCoinLayout1;

  @NonNull
  public final LinearLayout buyCoinLayout2;

  @NonNull
  public final LinearLayout buyCoinLayout3;

  @NonNull
  public final LinearLayout buyCoinLayoutOff;

  @NonNull
  public final LinearLayout buyCoinLayoutOff2;

  /**
   * Its id is buyCoinsText in camel case, unlike the snake_case ids of the neighbouring views, so
   * the field name is the id unchanged.
   */
  @NonNull
  public final TextView buyCoinsText;

  @NonNull
  public final TextView buyingCoinExp1;

  @NonNull
  public final TextView buyingCoinExp2;

  @NonNull
  public final TextView buyingCoinExp3;

  @NonNull
  public final TextView buyingCoinExp4;

  @NonNull
  public final TextView buyingCoinExp5;

  @NonNull
  public final TextView buyingCoinExp6;

  @NonNull
  public final TextView buyingCoinExpOff;

  @NonNull
  public final TextView buyingCoinExpOff2;

  @NonNull
  public final TextView buyingCoinTitle1;

  @NonNull
  public final TextView buyingCoinTitle2;

  @NonNull
  public final TextView buyingCoinTitle3;

  @NonNull
  public final TextView buyingCoinTitle4;

  @NonNull
  public final TextView buyingCoinTitle5;

  @NonNull
  public final TextView buyingCoinTitle6;

  @NonNull
  public final TextView buyingCoinTitleOff;

  @NonNull
  public final TextView buyingCoinTitleOff2;

  @NonNull
  public final Button coin1Buy;

  @NonNull
  public final Button coin2Buy;

  @NonNull
  public final Button coin3Buy;

  @NonNull
  public final Button coin4Buy;

  @NonNull
  public final Button coin5Buy;

  @NonNull
  public final Button coin6Buy;

  /**
   * coinOff2Buy is declared and passed before coinOffBuy, so the constructor's positional order
   * does not follow suffix order, and bind must keep to this sequence.
   */
  @NonNull
  public final Button coinOff2Buy;

  @NonNull
  public final Button coinOffBuy;

  private DialogBuyCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buyCoinAnother, @NonNull ImageView buyCoinImg1,
      @NonNull ImageView buyCoinImg2, @NonNull ImageView buyCoinImg3,
      @NonNull ImageView buyCoinImg4, @NonNull ImageView buyCoinImg5,
      @NonNull ImageView buyCoinImg6, @NonNull ImageView buyCoinImgOff,
      @NonNull ImageView buyCoinImgOff2, @NonNull LinearLayout buyCoinLayout1,
      @NonNull LinearLayout buyCoinLayout2, @NonNull LinearLayout buyCoinLayout3,
      @NonNull LinearLayout buyCoinLayoutOff, @NonNull LinearLayout buyCoinLayoutOff2,
      @NonNull TextView buyCoinsText, @NonNull TextView buyingCoinExp1,
      @NonNull TextView buyingCoinExp2, @NonNull TextView buyingCoinExp3,
      @NonNull TextView buyingCoinExp4, @NonNull TextView buyingCoinExp5,
      @NonNull TextView buyingCoinExp6, @NonNull TextView buyingCoinExpOff,
      @NonNull TextView buyingCoinExpOff2, @NonNull TextView buyingCoinTitle1,
      @NonNull TextView buyingCoinTitle2, @NonNull TextView buyingCoinTitle3,
      @NonNull TextView buyingCoinTitle4, @NonNull TextView buyingCoinTitle5,
      @NonNull TextView buyingCoinTitle6, @NonNull TextView buyingCoinTitleOff,
      @NonNull TextView buyingCoinTitleOff2, @NonNull Button coin1Buy, @NonNull Button coin2Buy,
      @NonNull Button coin3Buy, @NonNull Button coin4Buy, @NonNull Button coin5Buy,
      @NonNull Button coin6Buy, @NonNull Button coinOff2Buy, @NonNull Button coinOffBuy) {
    this.rootView = rootView;
    this.buyCoinAnother = buyCoinAnother;
    this.buyCoinImg1 = buyCoinImg1;
    this.buyCoinImg2 = buyCoinImg2;
    this.buyCoinImg3 = buyCoinImg3;
    this.buyCoinImg4 = buyCoinImg4;
    this.buyCoinImg5 = buyCoinImg5;
    this.buyCoinImg6 = buyCoinImg6;
    this.buyCoinImgOff = buyCoinImgOff;
    this.buyCoinImgOff2 = buyCoinImgOff2;
    this.buyCoinLayout1 = buyCoinLayout1;
    this.buyCoinLayout2 = buyCoinLayout2;
    this.buyCoinLayout3 = buyCoinLayout3;
    this.buyCoinLayoutOff = buyCoinLayoutOff;
    this.buyCoinLayoutOff2 = buyCoinLayoutOff2;
    this.buyCoinsText = buyCoinsText;
    this.buyingCoinExp1 = buyingCoinExp1;
    this.buyingCoinExp2 = buyingCoinExp2;
    this.buyingCoinExp3 = buyingCoinExp3;
    this.buyingCoinExp4 = buyingCoinExp4;
    this.buyingCoinExp5 = buyingCoinExp5;
    this.buyingCoinExp6 = buyingCoinExp6;
    this.buyingCoinExpOff = buyingCoinExpOff;
    this.buyingCoinExpOff2 = buyingCoinExpOff2;
    this.buyingCoinTitle1 = buyingCoinTitle1;
    this.buyingCoinTitle2 = buyingCoinTitle2;
    this.buyingCoinTitle3 = buyingCoinTitle3;
    this.buyingCoinTitle4 = buyingCoinTitle4;
    this.buyingCoinTitle5 = buyingCoinTitle5;
    this.buyingCoinTitle6 = buyingCoinTitle6;
    this.buyingCoinTitleOff = buyingCoinTitleOff;
    this.buyingCoinTitleOff2 = buyingCoinTitleOff2;
    this.coin1Buy = coin1Buy;
    this.coin2Buy = coin2Buy;
    this.coin3Buy = coin3Buy;
    this.coin4Buy = coin4Buy;
    this.coin5Buy = coin5Buy;
    this.coin6Buy = coin6Buy;
    this.coinOff2Buy = coinOff2Buy;
    this.coinOffBuy = coinOffBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout parameters from the layout
   * file therefore are not resolved against any container, which suits content handed to a dialog
   * or attached later.
   */
  @NonNull
  public static DialogBuyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params of the
    // parent's type for the root, while the attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_buy_coin, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to parent, so if bind throws, the
    // parent still holds the new view.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. The views are looked up in field order, and the
   * first null stops the search. Example: if buy_coin_img1 exists but buy_coin_img2 does not, id
   * holds R.id.buy_coin_img2 at the break, and the exception names that resource. Only that first
   * missing view is reported, even if later ones are absent too.
   */
  @NonNull
  public static DialogBuyCoinBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it is reached only through a break, and id
    // then holds the id of the view that was not found.
    missingId: {
      id = R.id.buy_coin_another;
      // findChildViewById searches below rootView and returns a generic View type, so a view of
      // another class with this id fails with a ClassCastException at this assignment instead of
      // returning null.
      TextView buyCoinAnother = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinAnother == null) {
        break missingId;
      }

      id = R.id.buy_coin_img1;
      ImageView buyCoinImg1 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinImg1 == null) {
        break missingId;
      }

      id = R.id.buy_coin_img2;
      ImageView buyCoinImg2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinImg2 == null) {
        break missingId;
      }

      id = R.id.buy_coin_img3;
      ImageView buyCoinImg3 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinImg3 == null) {
        break missingId;
      }

      id = R.id.buy_coin_img4;
      ImageView buyCoinImg4 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinImg4 == null) {
        break missingId;
      }

      id = R.id.buy_coin_img5;
      ImageView buyCoinImg5 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinImg5 == null) {
        break missingId;
      }

      id = R.id.buy_coin_img6;
      ImageView buyCoinImg6 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinImg6 == null) {
        break missingId;
      }

      id = R.id.buy_coin_img_off;
      ImageView buyCoinImgOff = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinImgOff == null) {
        break missingId;
      }

      id = R.id.buy_coin_img_off2;
      ImageView buyCoinImgOff2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinImgOff2 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout1;
      LinearLayout buyCoinLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout1 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout2;
      LinearLayout buyCoinLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout2 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout3;
      LinearLayout buyCoinLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout3 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout_off;
      LinearLayout buyCoinLayoutOff = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayoutOff == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout_off2;
      LinearLayout buyCoinLayoutOff2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayoutOff2 == null) {
        break missingId;
      }

      // This is the only camel-case id looked up here. Renaming it in the layout changes the R.id
      // constant this line depends on.
      id = R.id.buyCoinsText;
      TextView buyCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinsText == null) {
        break missingId;
      }

      id = R.id.buying_coin_exp1;
      TextView buyingCoinExp1 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinExp1 == null) {
        break missingId;
      }

      id = R.id.buying_coin_exp2;
      TextView buyingCoinExp2 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinExp2 == null) {
        break missingId;
      }

      id = R.id.buying_coin_exp3;
      TextView buyingCoinExp3 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinExp3 == null) {
        break missingId;
      }

      id = R.id.buying_coin_exp4;
      TextView buyingCoinExp4 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinExp4 == null) {
        break missingId;
      }

      id = R.id.buying_coin_exp5;
      TextView buyingCoinExp5 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinExp5 == null) {
        break missingId;
      }

      id = R.id.buying_coin_exp6;
      TextView buyingCoinExp6 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinExp6 == null) {
        break missingId;
      }

      id = R.id.buying_coin_exp_off;
      TextView buyingCoinExpOff = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinExpOff == null) {
        break missingId;
      }

      id = R.id.buying_coin_exp_off2;
      TextView buyingCoinExpOff2 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinExpOff2 == null) {
        break missingId;
      }

      id = R.id.buying_coin_title1;
      TextView buyingCoinTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinTitle1 == null) {
        break missingId;
      }

      id = R.id.buying_coin_title2;
      TextView buyingCoinTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinTitle2 == null) {
        break missingId;
      }

      id = R.id.buying_coin_title3;
      TextView buyingCoinTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinTitle3 == null) {
        break missingId;
      }

      id = R.id.buying_coin_title4;
      TextView buyingCoinTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinTitle4 == null) {
        break missingId;
      }

      id = R.id.buying_coin_title5;
      TextView buyingCoinTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinTitle5 == null) {
        break missingId;
      }

      id = R.id.buying_coin_title6;
      TextView buyingCoinTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinTitle6 == null) {
        break missingId;
      }

      id = R.id.buying_coin_title_off;
      TextView buyingCoinTitleOff = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinTitleOff == null) {
        break missingId;
      }

      id = R.id.buying_coin_title_off2;
      TextView buyingCoinTitleOff2 = ViewBindings.findChildViewById(rootView, id);
      if (buyingCoinTitleOff2 == null) {
        break missingId;
      }

      id = R.id.coin1Buy;
      Button coin1Buy = ViewBindings.findChildViewById(rootView, id);
      if (coin1Buy == null) {
        break missingId;
      }

      id = R.id.coin2Buy;
      Button coin2Buy = ViewBindings.findChildViewById(rootView, id);
      if (coin2Buy == null) {
        break missingId;
      }

      id = R.id.coin3Buy;
      Button coin3Buy = ViewBindings.findChildViewById(rootView, id);
      if (coin3Buy == null) {
        break missingId;
      }

      id = R.id.coin4Buy;
      Button coin4Buy = ViewBindings.findChildViewById(rootView, id);
      if (coin4Buy == null) {
        break missingId;
      }

      id = R.id.coin5Buy;
      Button coin5Buy = ViewBindings.findChildViewById(rootView, id);
      if (coin5Buy == null) {
        break missingId;
      }

      id = R.id.coin6Buy;
      Button coin6Buy = ViewBindings.findChildViewById(rootView, id);
      if (coin6Buy == null) {
        break missingId;
      }

      // coin_off2_Buy is checked before coin_off_Buy, so when both are missing, the error names
      // coin_off2_Buy.
      id = R.id.coin_off2_Buy;
      Button coinOff2Buy = ViewBindings.findChildViewById(rootView, id);
      if (coinOff2Buy == null) {
        break missingId;
      }

      id = R.id.coin_off_Buy;
      Button coinOffBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinOffBuy == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeded. A root of any other
      // class therefore surfaces as a ClassCastException here, not as a missing-view error.
      return new DialogBuyCoinBinding((RelativeLayout) rootView, buyCoinAnother, buyCoinImg1,
          buyCoinImg2, buyCoinImg3, buyCoinImg4, buyCoinImg5, buyCoinImg6, buyCoinImgOff,
          buyCoinImgOff2, buyCoinLayout1, buyCoinLayout2, buyCoinLayout3, buyCoinLayoutOff,
          buyCoinLayoutOff2, buyCoinsText, buyingCoinExp1, buyingCoinExp2, buyingCoinExp3,
          buyingCoinExp4, buyingCoinExp5, buyingCoinExp6, buyingCoinExpOff, buyingCoinExpOff2,
          buyingCoinTitle1, buyingCoinTitle2, buyingCoinTitle3, buyingCoinTitle4, buyingCoinTitle5,
          buyingCoinTitle6, buyingCoinTitleOff, buyingCoinTitleOff2, coin1Buy, coin2Buy, coin3Buy,
          coin4Buy, coin5Buy, coin6Buy, coinOff2Buy, coinOffBuy);
    }
    // getResourceName gives the package-qualified name, so the message ends in something like
    // id/buy_coin_img2, which is more readable than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it needs no declaration and passes straight through both
    // inflate methods to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
