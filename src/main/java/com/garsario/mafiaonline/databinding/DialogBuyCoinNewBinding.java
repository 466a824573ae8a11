/*
 * Holds typed references to the views of the dialog_buy_coin_new layout, so callers reach its
 * rows, buttons, titles and images without looking them up by ID. Both inflate overloads build the
 * layout and hand its root to bind. bind finds each of the 64 required child views by ID in a
 * fixed order and passes them all to the private constructor. If any lookup returns null, bind
 * stops there and throws a NullPointerException naming that ID, so a binding instance exists only
 * when every field is non-null. The fields are final and set once; getRoot returns the
 * RelativeLayout they all live under.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.helper.PersianAwareButton;

/**
 * Implements ViewBinding, whose one required method is getRoot; the rest of the class is static
 * factories plus the public final view fields.
 */
public final class DialogBuyCoinNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be a RelativeLayout or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is bound in bind from the R.id entry whose snake-case name matches the field
   * name (box_name here). Its declared type must be the view class the layout uses for that ID, or
   * a superclass of it, because the result of findChildViewById is cast to the variable's type and
   * a mismatch throws ClassCastException.
   */
  @NonNull
  public final ImageView boxName;

  @NonNull
  public final ImageView boxTip;

  @NonNull
  public final ImageView buyCoinGift;

  /**
   * buy_coin_layout1 to buy_coin_layout7, and the off1, off2, premium and tip layouts, are all
   * bound as RelativeLayout. Renaming or removing one in the XML means changing its field,
   * constructor parameter, assignment, lookup and constructor argument together.
   */
  @NonNull
  public final RelativeLayout buyCoinLayout1;

  @NonNull
  public final RelativeLayout buyCoinLayout2;

  @NonNull
  public final RelativeLayout buyCoinLayout3;

  @NonNull
  public final RelativeLayout buyCoinLayout4;

  @NonNull
  public final RelativeLayout buyCoinLayout5;

  @NonNull
  public final RelativeLayout buyCoinLayout6;

  @NonNull
  public final RelativeLayout buyCoinLayout7;

  @NonNull
  public final RelativeLayout buyCoinLayoutOff1;

  @NonNull
  public final RelativeLayout buyCoinLayoutOff2;

  @NonNull
  public final RelativeLayout buyCoinLayoutPremium;

  @NonNull
  public final RelativeLayout buyCoinLayoutTip;

  /**
   * buy_coin_row1 and buy_coin_row2 are the only LinearLayout references, so the XML must keep
   * them as LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout buyCoinRow1;

  @NonNull
  public final LinearLayout buyCoinRow2;

  /**
   * Found like every other field, whether it is a direct child of the root or nested deeper, since
   * the lookup searches each child's whole subtree.
   */
  @NonNull
  public final ScrollView buyCoinScrollView;

  @NonNull
  public final ImageView buyCoinTipStore;

  /**
   * The thirteen TextView titles share suffixes (blue, cip, gray, off1 and so on) with the buttons
   * and images further down. That suffix is the only link between them in this class, which checks
   * no pairing.
   */
  @NonNull
  public final TextView buyCoinTitleBlue;

  @NonNull
  public final TextView buyCoinTitleCip;

  @NonNull
  public final TextView buyCoinTitleGift;

  @NonNull
  public final TextView buyCoinTitleGray;

  @NonNull
  public final TextView buyCoinTitleGreen;

  @NonNull
  public final TextView buyCoinTitleName;

  @NonNull
  public final TextView buyCoinTitleOff1;

  @NonNull
  public final TextView buyCoinTitleOff2;

  @NonNull
  public final TextView buyCoinTitlePremium;

  @NonNull
  public final TextView buyCoinTitleRed;

  @NonNull
  public final TextView buyCoinTitleTip;

  @NonNull
  public final TextView buyCoinTitleTipStore;

  @NonNull
  public final TextView buyCoinTitleVip;

  /**
   * Despite the Layout suffix, buy_gift_layout and buy_tip_store_layout are bound as ImageView, so
   * the XML must declare them as ImageView or a subclass.
   */
  @NonNull
  public final ImageView buyGiftLayout;

  @NonNull
  public final ImageView buyTipStoreLayout;

  /**
   * The eleven buttons are PersianAwareButton, and each lookup casts to that type, so every
   * coin_*_Buy ID in the layout must use that class or a subclass. The IDs keep a capital B, and
   * resource names are case-sensitive, so an ID spelled coin_blue_buy would not match.
   */
  @NonNull
  public final PersianAwareButton coinBlueBuy;

  @NonNull
  public final PersianAwareButton coinCipBuy;

  @NonNull
  public final PersianAwareButton coinGrayBuy;

  @NonNull
  public final PersianAwareButton coinGreenBuy;

  @NonNull
  public final PersianAwareButton coinNameBuy;

  @NonNull
  public final PersianAwareButton coinOff1Buy;

  @NonNull
  public final PersianAwareButton coinOff2Buy;

  @NonNull
  public final PersianAwareButton coinPremiumBuy;

  @NonNull
  public final PersianAwareButton coinRedBuy;

  @NonNull
  public final PersianAwareButton coinTipBuy;

  @NonNull
  public final PersianAwareButton coinVipBuy;

  /**
   * Eleven under-box images: seven numbered ones plus off1, off2, premium and tip, the same
   * suffixes as the eleven buy_coin_layout fields.
   */
  @NonNull
  public final ImageView column1UnderBox;

  @NonNull
  public final ImageView column2UnderBox;

  @NonNull
  public final ImageView column3UnderBox;

  @NonNull
  public final ImageView column4UnderBox;

  @NonNull
  public final ImageView column5UnderBox;

  @NonNull
  public final ImageView column6UnderBox;

  @NonNull
  public final ImageView column7UnderBox;

  @NonNull
  public final ImageView columnOff1UnderBox;

  @NonNull
  public final ImageView columnOff2UnderBox;

  @NonNull
  public final ImageView columnPremiumUnderBox;

  @NonNull
  public final ImageView columnTipUnderBox;

  /**
   * Nine strong box images. Unlike the buttons, there is none for the name and tip suffixes.
   */
  @NonNull
  public final ImageView strongBoxBlue;

  @NonNull
  public final ImageView strongBoxCip;

  @NonNull
  public final ImageView strongBoxGray;

  @NonNull
  public final ImageView strongBoxGreen;

  @NonNull
  public final ImageView strongBoxOff1;

  @NonNull
  public final ImageView strongBoxOff2;

  @NonNull
  public final ImageView strongBoxPremium;

  @NonNull
  public final ImageView strongBoxRed;

  @NonNull
  public final ImageView strongBoxVip;

  private DialogBuyCoinNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView boxName,
      @NonNull ImageView boxTip, @NonNull ImageView buyCoinGift,
      @NonNull RelativeLayout buyCoinLayout1, @NonNull RelativeLayout buyCoinLayout2,
      @NonNull RelativeLayout buyCoinLayout3, @NonNull RelativeLayout buyCoinLayout4,
      @NonNull RelativeLayout buyCoinLayout5, @NonNull RelativeLayout buyCoinLayout6,
      @NonNull RelativeLayout buyCoinLayout7, @NonNull RelativeLayout buyCoinLayoutOff1,
      @NonNull RelativeLayout buyCoinLayoutOff2, @NonNull RelativeLayout buyCoinLayoutPremium,
      @NonNull RelativeLayout buyCoinLayoutTip, @NonNull LinearLayout buyCoinRow1,
      @NonNull LinearLayout buyCoinRow2, @NonNull ScrollView buyCoinScrollView,
      @NonNull ImageView buyCoinTipStore, @NonNull TextView buyCoinTitleBlue,
      @NonNull TextView buyCoinTitleCip, @NonNull TextView buyCoinTitleGift,
      @NonNull TextView buyCoinTitleGray, @NonNull TextView buyCoinTitleGreen,
      @NonNull TextView buyCoinTitleName, @NonNull TextView buyCoinTitleOff1,
      @NonNull TextView buyCoinTitleOff2, @NonNull TextView buyCoinTitlePremium,
      @NonNull TextView buyCoinTitleRed, @NonNull TextView buyCoinTitleTip,
      @NonNull TextView buyCoinTitleTipStore, @NonNull TextView buyCoinTitleVip,
      @NonNull ImageView buyGiftLayout, @NonNull ImageView buyTipStoreLayout,
      @NonNull PersianAwareButton coinBlueBuy, @NonNull PersianAwareButton coinCipBuy,
      @NonNull PersianAwareButton coinGrayBuy, @NonNull PersianAwareButton coinGreenBuy,
      @NonNull PersianAwareButton coinNameBuy, @NonNull PersianAwareButton coinOff1Buy,
      @NonNull PersianAwareButton coinOff2Buy, @NonNull PersianAwareButton coinPremiumBuy,
      @NonNull PersianAwareButton coinRedBuy, @NonNull PersianAwareButton coinTipBuy,
      @NonNull PersianAwareButton coinVipBuy, @NonNull ImageView column1UnderBox,
      @NonNull ImageView column2UnderBox, @NonNull ImageView column3UnderBox,
      @NonNull ImageView column4UnderBox, @NonNull ImageView column5UnderBox,
      @NonNull ImageView column6UnderBox, @NonNull ImageView column7UnderBox,
      @NonNull ImageView columnOff1UnderBox, @NonNull ImageView columnOff2UnderBox,
      @NonNull ImageView columnPremiumUnderBox, @NonNull ImageView columnTipUnderBox,
      @NonNull ImageView strongBoxBlue, @NonNull ImageView strongBoxCip,
      @NonNull ImageView strongBoxGray, @NonNull ImageView strongBoxGreen,
      @NonNull ImageView strongBoxOff1, @NonNull ImageView strongBoxOff2,
      @NonNull ImageView strongBoxPremium, @NonNull ImageView strongBoxRed,
      @NonNull ImageView strongBoxVip) {
    // The assignments follow the parameter order, which matches the argument order in bind's
    // return statement. Many parameters share a type, so swapping two same-typed arguments there
    // would still compile and would bind the wrong view to a field.
    this.rootView = rootView;
    this.boxName = boxName;
    this.boxTip = boxTip;
    this.buyCoinGift = buyCoinGift;
    this.buyCoinLayout1 = buyCoinLayout1;
    this.buyCoinLayout2 = buyCoinLayout2;
    this.buyCoinLayout3 = buyCoinLayout3;
    this.buyCoinLayout4 = buyCoinLayout4;
    this.buyCoinLayout5 = buyCoinLayout5;
    this.buyCoinLayout6 = buyCoinLayout6;
    this.buyCoinLayout7 = buyCoinLayout7;
    this.buyCoinLayoutOff1 = buyCoinLayoutOff1;
    this.buyCoinLayoutOff2 = buyCoinLayoutOff2;
    this.buyCoinLayoutPremium = buyCoinLayoutPremium;
    this.buyCoinLayoutTip = buyCoinLayoutTip;
    this.buyCoinRow1 = buyCoinRow1;
    this.buyCoinRow2 = buyCoinRow2;
    this.buyCoinScrollView = buyCoinScrollView;
    this.buyCoinTipStore = buyCoinTipStore;
    this.buyCoinTitleBlue = buyCoinTitleBlue;
    this.buyCoinTitleCip = buyCoinTitleCip;
    this.buyCoinTitleGift = buyCoinTitleGift;
    this.buyCoinTitleGray = buyCoinTitleGray;
    this.buyCoinTitleGreen = buyCoinTitleGreen;
    this.buyCoinTitleName = buyCoinTitleName;
    this.buyCoinTitleOff1 = buyCoinTitleOff1;
    this.buyCoinTitleOff2 = buyCoinTitleOff2;
    this.buyCoinTitlePremium = buyCoinTitlePremium;
    this.buyCoinTitleRed = buyCoinTitleRed;
    this.buyCoinTitleTip = buyCoinTitleTip;
    this.buyCoinTitleTipStore = buyCoinTitleTipStore;
    this.buyCoinTitleVip = buyCoinTitleVip;
    this.buyGiftLayout = buyGiftLayout;
    this.buyTipStoreLayout = buyTipStoreLayout;
    this.coinBlueBuy = coinBlueBuy;
    this.coinCipBuy = coinCipBuy;
    this.coinGrayBuy = coinGrayBuy;
    this.coinGreenBuy = coinGreenBuy;
    this.coinNameBuy = coinNameBuy;
    this.coinOff1Buy = coinOff1Buy;
    this.coinOff2Buy = coinOff2Buy;
    this.coinPremiumBuy = coinPremiumBuy;
    this.coinRedBuy = coinRedBuy;
    this.coinTipBuy = coinTipBuy;
    this.coinVipBuy = coinVipBuy;
    this.column1UnderBox = column1UnderBox;
    this.column2UnderBox = column2UnderBox;
    this.column3UnderBox = column3UnderBox;
    this.column4UnderBox = column4UnderBox;
    this.column5UnderBox = column5UnderBox;
    this.column6UnderBox = column6UnderBox;
    this.column7UnderBox = column7UnderBox;
    this.columnOff1UnderBox = columnOff1UnderBox;
    this.columnOff2UnderBox = columnOff2UnderBox;
    this.columnPremiumUnderBox = columnPremiumUnderBox;
    this.columnTipUnderBox = columnTipUnderBox;
    this.strongBoxBlue = strongBoxBlue;
    this.strongBoxCip = strongBoxCip;
    this.strongBoxGray = strongBoxGray;
    this.strongBoxGreen = strongBoxGreen;
    this.strongBoxOff1 = strongBoxOff1;
    this.strongBoxOff2 = strongBoxOff2;
    this.strongBoxPremium = strongBoxPremium;
    this.strongBoxRed = strongBoxRed;
    this.strongBoxVip = strongBoxVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which is the view to hand to a dialog or
    // container; every child field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static DialogBuyCoinNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root attributes that need a parent, such as layout_width and
    // layout_height, become no LayoutParams until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCoinNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, LayoutInflater returns the parent rather
    // than the inflated view, and bind would then search and cast the wrong view. A non-null
    // parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_buy_coin_new, parent, false);
    // Attaching is done here instead. Passing true with a null parent throws NullPointerException
    // at addView, so callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after the root has been inflated and, if requested, already
    // added to the parent; the exception does not undo that addView.
    return bind(root);
  }

  @NonNull
  public static DialogBuyCoinNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block sends every failed lookup to the same error code below. break missingId
    // skips the rest of the block, including the return, while id still holds the ID just tried.
    // The block can only end normally by returning, so the code after it runs only on failure.
    missingId: {
      // Setting id before each lookup is what lets the error path report the right name. For
      // example, if box_name is found but box_tip is not, the second break leaves id equal to
      // R.id.box_tip.
      id = R.id.box_name;
      // findChildViewById runs findViewById on each child of rootView and returns null if none
      // holds the ID, or if rootView is not a ViewGroup; so rootView's own ID is never matched.
      ImageView boxName = ViewBindings.findChildViewById(rootView, id);
      if (boxName == null) {
        break missingId;
      }

      id = R.id.box_tip;
      ImageView boxTip = ViewBindings.findChildViewById(rootView, id);
      if (boxTip == null) {
        break missingId;
      }

      id = R.id.buy_coin_gift;
      ImageView buyCoinGift = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinGift == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. The order matters only when several views are
      // missing: the earliest one in this sequence is the one reported.
      id = R.id.buy_coin_layout1;
      RelativeLayout buyCoinLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout1 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout2;
      RelativeLayout buyCoinLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout2 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout3;
      RelativeLayout buyCoinLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout3 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout4;
      RelativeLayout buyCoinLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout4 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout5;
      RelativeLayout buyCoinLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout5 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout6;
      RelativeLayout buyCoinLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout6 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout7;
      RelativeLayout buyCoinLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayout7 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout_off1;
      RelativeLayout buyCoinLayoutOff1 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayoutOff1 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout_off2;
      RelativeLayout buyCoinLayoutOff2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayoutOff2 == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout_premium;
      RelativeLayout buyCoinLayoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayoutPremium == null) {
        break missingId;
      }

      id = R.id.buy_coin_layout_tip;
      RelativeLayout buyCoinLayoutTip = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinLayoutTip == null) {
        break missingId;
      }

      id = R.id.buy_coin_row1;
      LinearLayout buyCoinRow1 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinRow1 == null) {
        break missingId;
      }

      id = R.id.buy_coin_row2;
      LinearLayout buyCoinRow2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinRow2 == null) {
        break missingId;
      }

      // If the ScrollView is missing, bind does not get this far for any later view, so none of
      // the titles, buttons or images below are checked.
      id = R.id.buy_coin_scroll_view;
      ScrollView buyCoinScrollView = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinScrollView == null) {
        break missingId;
      }

      id = R.id.buy_coin_tip_store;
      ImageView buyCoinTipStore = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTipStore == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_blue;
      TextView buyCoinTitleBlue = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleBlue == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_cip;
      TextView buyCoinTitleCip = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleCip == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_gift;
      TextView buyCoinTitleGift = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleGift == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_gray;
      TextView buyCoinTitleGray = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleGray == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_green;
      TextView buyCoinTitleGreen = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleGreen == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_name;
      TextView buyCoinTitleName = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleName == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_off1;
      TextView buyCoinTitleOff1 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleOff1 == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_off2;
      TextView buyCoinTitleOff2 = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleOff2 == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_premium;
      TextView buyCoinTitlePremium = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitlePremium == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_red;
      TextView buyCoinTitleRed = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleRed == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_tip;
      TextView buyCoinTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleTip == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_tip_store;
      TextView buyCoinTitleTipStore = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleTipStore == null) {
        break missingId;
      }

      id = R.id.buy_coin_title_vip;
      TextView buyCoinTitleVip = ViewBindings.findChildViewById(rootView, id);
      if (buyCoinTitleVip == null) {
        break missingId;
      }

      id = R.id.buy_gift_layout;
      ImageView buyGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftLayout == null) {
        break missingId;
      }

      id = R.id.buy_tip_store_layout;
      ImageView buyTipStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyTipStoreLayout == null) {
        break missingId;
      }

      id = R.id.coin_blue_Buy;
      PersianAwareButton coinBlueBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinBlueBuy == null) {
        break missingId;
      }

      id = R.id.coin_cip_Buy;
      PersianAwareButton coinCipBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinCipBuy == null) {
        break missingId;
      }

      id = R.id.coin_gray_Buy;
      PersianAwareButton coinGrayBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinGrayBuy == null) {
        break missingId;
      }

      id = R.id.coin_green_Buy;
      PersianAwareButton coinGreenBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinGreenBuy == null) {
        break missingId;
      }

      id = R.id.coin_name_Buy;
      PersianAwareButton coinNameBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinNameBuy == null) {
        break missingId;
      }

      id = R.id.coin_off1_Buy;
      PersianAwareButton coinOff1Buy = ViewBindings.findChildViewById(rootView, id);
      if (coinOff1Buy == null) {
        break missingId;
      }

      id = R.id.coin_off2_Buy;
      PersianAwareButton coinOff2Buy = ViewBindings.findChildViewById(rootView, id);
      if (coinOff2Buy == null) {
        break missingId;
      }

      id = R.id.coin_premium_Buy;
      PersianAwareButton coinPremiumBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinPremiumBuy == null) {
        break missingId;
      }

      id = R.id.coin_red_Buy;
      PersianAwareButton coinRedBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinRedBuy == null) {
        break missingId;
      }

      id = R.id.coin_tip_Buy;
      PersianAwareButton coinTipBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinTipBuy == null) {
        break missingId;
      }

      id = R.id.coin_vip_Buy;
      PersianAwareButton coinVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (coinVipBuy == null) {
        break missingId;
      }

      id = R.id.column1_under_box;
      ImageView column1UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (column1UnderBox == null) {
        break missingId;
      }

      id = R.id.column2_under_box;
      ImageView column2UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (column2UnderBox == null) {
        break missingId;
      }

      id = R.id.column3_under_box;
      ImageView column3UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (column3UnderBox == null) {
        break missingId;
      }

      id = R.id.column4_under_box;
      ImageView column4UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (column4UnderBox == null) {
        break missingId;
      }

      id = R.id.column5_under_box;
      ImageView column5UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (column5UnderBox == null) {
        break missingId;
      }

      id = R.id.column6_under_box;
      ImageView column6UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (column6UnderBox == null) {
        break missingId;
      }

      id = R.id.column7_under_box;
      ImageView column7UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (column7UnderBox == null) {
        break missingId;
      }

      id = R.id.column_off1_under_box;
      ImageView columnOff1UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (columnOff1UnderBox == null) {
        break missingId;
      }

      id = R.id.column_off2_under_box;
      ImageView columnOff2UnderBox = ViewBindings.findChildViewById(rootView, id);
      if (columnOff2UnderBox == null) {
        break missingId;
      }

      id = R.id.column_premium_under_box;
      ImageView columnPremiumUnderBox = ViewBindings.findChildViewById(rootView, id);
      if (columnPremiumUnderBox == null) {
        break missingId;
      }

      id = R.id.column_tip_under_box;
      ImageView columnTipUnderBox = ViewBindings.findChildViewById(rootView, id);
      if (columnTipUnderBox == null) {
        break missingId;
      }

      id = R.id.strong_box_blue;
      ImageView strongBoxBlue = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxBlue == null) {
        break missingId;
      }

      id = R.id.strong_box_cip;
      ImageView strongBoxCip = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxCip == null) {
        break missingId;
      }

      id = R.id.strong_box_gray;
      ImageView strongBoxGray = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxGray == null) {
        break missingId;
      }

      id = R.id.strong_box_green;
      ImageView strongBoxGreen = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxGreen == null) {
        break missingId;
      }

      id = R.id.strong_box_off1;
      ImageView strongBoxOff1 = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxOff1 == null) {
        break missingId;
      }

      id = R.id.strong_box_off2;
      ImageView strongBoxOff2 = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxOff2 == null) {
        break missingId;
      }

      id = R.id.strong_box_premium;
      ImageView strongBoxPremium = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxPremium == null) {
        break missingId;
      }

      id = R.id.strong_box_red;
      ImageView strongBoxRed = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxRed == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, all 64 references are non-null, and the block ends in the
      // return below.
      id = R.id.strong_box_vip;
      ImageView strongBoxVip = ViewBindings.findChildViewById(rootView, id);
      if (strongBoxVip == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all lookups. A layout whose root has another
      // type therefore still reports a missing child first, if one is absent; only a complete
      // layout reaches the ClassCastException.
      return new DialogBuyCoinNewBinding((RelativeLayout) rootView, boxName, boxTip, buyCoinGift,
          buyCoinLayout1, buyCoinLayout2, buyCoinLayout3, buyCoinLayout4, buyCoinLayout5,
          buyCoinLayout6, buyCoinLayout7, buyCoinLayoutOff1, buyCoinLayoutOff2, buyCoinLayoutPremium,
          buyCoinLayoutTip, buyCoinRow1, buyCoinRow2, buyCoinScrollView, buyCoinTipStore,
          buyCoinTitleBlue, buyCoinTitleCip, buyCoinTitleGift, buyCoinTitleGray, buyCoinTitleGreen,
          buyCoinTitleName, buyCoinTitleOff1, buyCoinTitleOff2, buyCoinTitlePremium,
          buyCoinTitleRed, buyCoinTitleTip, buyCoinTitleTipStore, buyCoinTitleVip, buyGiftLayout,
          buyTipStoreLayout, coinBlueBuy, coinCipBuy, coinGrayBuy, coinGreenBuy, coinNameBuy,
          coinOff1Buy, coinOff2Buy, coinPremiumBuy, coinRedBuy, coinTipBuy, coinVipBuy,
          column1UnderBox, column2UnderBox, column3UnderBox, column4UnderBox, column5UnderBox,
          column6UnderBox, column7UnderBox, columnOff1UnderBox, columnOff2UnderBox,
          columnPremiumUnderBox, columnTipUnderBox, strongBoxBlue, strongBoxCip, strongBoxGray,
          strongBoxGreen, strongBoxOff1, strongBoxOff2, strongBoxPremium, strongBoxRed,
          strongBoxVip);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, such
    // as package:id/box_tip in the trace above, so the message names the XML ID instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever receives a partly bound instance. The
    // inflate overloads do not catch it, so it reaches their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
