/*
 * Holds typed references to the views of the free-coin dialog layout so callers reach them without
 * repeated lookups. Callers get an instance from one of the two inflate methods, which inflate
 * R.layout.dialog_free_coin and pass the root to bind, or they call bind directly on a root they
 * already have. bind looks up nineteen child views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * call the private constructor, and getRoot then returns the top RelativeLayout.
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

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

/**
 * The class is final and its constructor private, so an instance can come only from bind, after
 * every field below has been found.
 */
public final class DialogFreeCoinBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and returned through getRoot, which narrows the
   * ViewBinding contract to the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView freeCoinImg1;

  @NonNull
  public final ImageView freeCoinImg3;

  @NonNull
  public final ImageView freeCoinImgFollow;

  /**
   * The field is declared as JustifiedTextView rather than TextView, so the view under this id
   * must be that class, or the assignment of the generic lookup result in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final JustifiedTextView freeCoinTitle1;

  @NonNull
  public final TextView freeCoinTitle2;

  @NonNull
  public final JustifiedTextView freeCoinTitle3;

  @NonNull
  public final JustifiedTextView freeCoinTitle4;

  @NonNull
  public final JustifiedTextView freeCoinTitleFollow;

  @NonNull
  public final ScrollView scrollFreeCoin;

  @NonNull
  public final TextView takingPointClock;

  @NonNull
  public final TextView takingPointFollowBtn;

  @NonNull
  public final TextView takingPointFollowCoins;

  /**
   * The field is typed as LinearLayout, so the layout must use that class for this id; the same
   * holds for the other two LinearLayout fields.
   */
  @NonNull
  public final LinearLayout takingPointFree;

  @NonNull
  public final LinearLayout takingPointFreeFollow;

  @NonNull
  public final TextView takingPointInviteCode;

  @NonNull
  public final TextView takingPointOneThousand;

  @NonNull
  public final LinearLayout takingPointShare;

  @NonNull
  public final TextView takingPointTwentyFive;

  @NonNull
  public final TextView titleRolesDialog;

  /**
   * The constructor only stores the references and checks nothing itself; it relies on bind having
   * rejected any missing view first.
   */
  private DialogFreeCoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView freeCoinImg1,
      @NonNull ImageView freeCoinImg3, @NonNull ImageView freeCoinImgFollow,
      @NonNull JustifiedTextView freeCoinTitle1, @NonNull TextView freeCoinTitle2,
      @NonNull JustifiedTextView freeCoinTitle3, @NonNull JustifiedTextView freeCoinTitle4,
      @NonNull JustifiedTextView freeCoinTitleFollow, @NonNull ScrollView scrollFreeCoin,
      @NonNull TextView takingPointClock, @NonNull TextView takingPointFollowBtn,
      @NonNull TextView takingPointFollowCoins, @NonNull LinearLayout takingPointFree,
      @NonNull LinearLayout takingPointFreeFollow, @NonNull TextView takingPointInviteCode,
      @NonNull TextView takingPointOneThousand, @NonNull LinearLayout takingPointShare,
      @NonNull TextView takingPointTwentyFive, @NonNull TextView titleRolesDialog) {
    this.rootView = rootView;
    this.freeCoinImg1 = freeCoinImg1;
    this.freeCoinImg3 = freeCoinImg3;
    this.freeCoinImgFollow = freeCoinImgFollow;
    this.freeCoinTitle1 = freeCoinTitle1;
    this.freeCoinTitle2 = freeCoinTitle2;
    this.freeCoinTitle3 = freeCoinTitle3;
    this.freeCoinTitle4 = freeCoinTitle4;
    this.freeCoinTitleFollow = freeCoinTitleFollow;
    this.scrollFreeCoin = scrollFreeCoin;
    this.takingPointClock = takingPointClock;
    this.takingPointFollowBtn = takingPointFollowBtn;
    this.takingPointFollowCoins = takingPointFollowCoins;
    this.takingPointFree = takingPointFree;
    this.takingPointFreeFollow = takingPointFreeFollow;
    this.takingPointInviteCode = takingPointInviteCode;
    this.takingPointOneThousand = takingPointOneThousand;
    this.takingPointShare = takingPointShare;
    this.takingPointTwentyFive = takingPointTwentyFive;
    this.titleRolesDialog = titleRolesDialog;
  }

  /**
   * Returns the same view that was passed to bind, already cast, so callers can use it as a
   * RelativeLayout without a cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a null parent with no attaching; with no parent, the inflater has nothing to
   * build layout params for the root from.
   */
  @NonNull
  public static DialogFreeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogFreeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false even when attachToParent is true, so the inflater returns the
    // layout's own root rather than parent; parent still supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.dialog_free_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Builds the binding from an existing root, for a view tree that was inflated elsewhere.
   */
  @NonNull
  public static DialogFreeCoinBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any break in this labeled block jumps past the return to the error path; the block cannot
    // end normally because its last statement is a return.
    missingId: {
      id = R.id.free_coin_img1;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view carries the id.
      ImageView freeCoinImg1 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinImg1 == null) {
        break missingId;
      }

      id = R.id.free_coin_img3;
      ImageView freeCoinImg3 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinImg3 == null) {
        break missingId;
      }

      id = R.id.free_coin_img_follow;
      ImageView freeCoinImgFollow = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinImgFollow == null) {
        break missingId;
      }

      id = R.id.free_coin_title1;
      JustifiedTextView freeCoinTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinTitle1 == null) {
        break missingId;
      }

      id = R.id.free_coin_title2;
      TextView freeCoinTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinTitle2 == null) {
        break missingId;
      }

      id = R.id.free_coin_title3;
      JustifiedTextView freeCoinTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinTitle3 == null) {
        break missingId;
      }

      id = R.id.free_coin_title4;
      JustifiedTextView freeCoinTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinTitle4 == null) {
        break missingId;
      }

      id = R.id.free_coin_title_follow;
      JustifiedTextView freeCoinTitleFollow = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinTitleFollow == null) {
        break missingId;
      }

      id = R.id.scroll_free_coin;
      ScrollView scrollFreeCoin = ViewBindings.findChildViewById(rootView, id);
      if (scrollFreeCoin == null) {
        break missingId;
      }

      id = R.id.taking_point_clock;
      TextView takingPointClock = ViewBindings.findChildViewById(rootView, id);
      if (takingPointClock == null) {
        break missingId;
      }

      id = R.id.taking_point_follow_btn;
      TextView takingPointFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (takingPointFollowBtn == null) {
        break missingId;
      }

      id = R.id.taking_point_follow_coins;
      TextView takingPointFollowCoins = ViewBindings.findChildViewById(rootView, id);
      if (takingPointFollowCoins == null) {
        break missingId;
      }

      id = R.id.taking_point_free;
      LinearLayout takingPointFree = ViewBindings.findChildViewById(rootView, id);
      if (takingPointFree == null) {
        break missingId;
      }

      id = R.id.taking_point_free_follow;
      LinearLayout takingPointFreeFollow = ViewBindings.findChildViewById(rootView, id);
      if (takingPointFreeFollow == null) {
        break missingId;
      }

      id = R.id.taking_point_invite_code;
      TextView takingPointInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (takingPointInviteCode == null) {
        break missingId;
      }

      id = R.id.taking_point_one_thousand;
      TextView takingPointOneThousand = ViewBindings.findChildViewById(rootView, id);
      if (takingPointOneThousand == null) {
        break missingId;
      }

      id = R.id.taking_point_share;
      LinearLayout takingPointShare = ViewBindings.findChildViewById(rootView, id);
      if (takingPointShare == null) {
        break missingId;
      }

      id = R.id.taking_point_twenty_five;
      TextView takingPointTwentyFive = ViewBindings.findChildViewById(rootView, id);
      if (takingPointTwentyFive == null) {
        break missingId;
      }

      id = R.id.title_roles_dialog;
      TextView titleRolesDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleRolesDialog == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of another type throws
      // ClassCastException here, after all nineteen lookups have succeeded.
      return new DialogFreeCoinBinding((RelativeLayout) rootView, freeCoinImg1, freeCoinImg3,
          freeCoinImgFollow, freeCoinTitle1, freeCoinTitle2, freeCoinTitle3, freeCoinTitle4,
          freeCoinTitleFollow, scrollFreeCoin, takingPointClock, takingPointFollowBtn,
          takingPointFollowCoins, takingPointFree, takingPointFreeFollow, takingPointInviteCode,
          takingPointOneThousand, takingPointShare, takingPointTwentyFive, titleRolesDialog);
    }
    // Turns the numeric id into its full resource name (package, type and entry) for the message.
    // The checks run in the order above, so if free_coin_img3 and title_roles_dialog were both
    // absent, only free_coin_img3 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here, at bind time, instead of later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
