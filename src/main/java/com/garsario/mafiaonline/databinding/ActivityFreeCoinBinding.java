/*
 * Binds the free-coin activity layout to typed view references. Either inflate method inflates the
 * layout and hands the root to bind. bind looks up each required view by id under that root and
 * constructs the binding only when every lookup succeeds. The root is a RelativeLayout that is
 * also exposed as freeCoinBack, so that field and getRoot return the same object. All fields are
 * final and set once in the private constructor, and a missing view ends bind with a
 * NullPointerException naming the resource instead of yielding a partial binding.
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

import com.adivery.sdk.AdiveryBannerAdView;
import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * callers keep the instance and read its public fields instead of searching the view tree
 * themselves.
 */
public final class ActivityFreeCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdiveryBannerAdView bannerAd;

  @NonNull
  public final RelativeLayout freeCoinBack;

  @NonNull
  public final ImageView freeCoinImg1;

  @NonNull
  public final ImageView freeCoinImg2;

  @NonNull
  public final ImageView freeCoinImg3;

  @NonNull
  public final JustifiedTextView freeCoinTitle1;

  @NonNull
  public final TextView freeCoinTitle2;

  @NonNull
  public final JustifiedTextView freeCoinTitle3;

  @NonNull
  public final JustifiedTextView freeCoinTitle4;

  @NonNull
  public final JustifiedTextView freeCoinTitle5;

  @NonNull
  public final ScrollView scrollFreeCoin;

  @NonNull
  public final TextView takingPointClock;

  @NonNull
  public final LinearLayout takingPointFree;

  @NonNull
  public final TextView takingPointInviteCode;

  @NonNull
  public final TextView takingPointOneThousand;

  @NonNull
  public final LinearLayout takingPointShare;

  @NonNull
  public final TextView takingPointThirty;

  @NonNull
  public final TextView takingPointTwentyFive;

  @NonNull
  public final TextView takingPointWatchVideo;

  @NonNull
  public final TextView titleRolesDialog;

  @NonNull
  public final LinearLayout watchingVideo;

  private ActivityFreeCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull AdiveryBannerAdView bannerAd, @NonNull RelativeLayout freeCoinBack,
      @NonNull ImageView freeCoinImg1, @NonNull ImageView freeCoinImg2,
      @NonNull ImageView freeCoinImg3, @NonNull JustifiedTextView freeCoinTitle1,
      @NonNull TextView freeCoinTitle2, @NonNull JustifiedTextView freeCoinTitle3,
      @NonNull JustifiedTextView freeCoinTitle4, @NonNull JustifiedTextView freeCoinTitle5,
      @NonNull ScrollView scrollFreeCoin, @NonNull TextView takingPointClock,
      @NonNull LinearLayout takingPointFree, @NonNull TextView takingPointInviteCode,
      @NonNull TextView takingPointOneThousand, @NonNull LinearLayout takingPointShare,
      @NonNull TextView takingPointThirty, @NonNull TextView takingPointTwentyFive,
      @NonNull TextView takingPointWatchVideo, @NonNull TextView titleRolesDialog,
      @NonNull LinearLayout watchingVideo) {
    // Plain field assignment with no checks; non-nullness rests on bind having tested every
    // argument first.
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.freeCoinBack = freeCoinBack;
    this.freeCoinImg1 = freeCoinImg1;
    this.freeCoinImg2 = freeCoinImg2;
    this.freeCoinImg3 = freeCoinImg3;
    this.freeCoinTitle1 = freeCoinTitle1;
    this.freeCoinTitle2 = freeCoinTitle2;
    this.freeCoinTitle3 = freeCoinTitle3;
    this.freeCoinTitle4 = freeCoinTitle4;
    this.freeCoinTitle5 = freeCoinTitle5;
    this.scrollFreeCoin = scrollFreeCoin;
    this.takingPointClock = takingPointClock;
    this.takingPointFree = takingPointFree;
    this.takingPointInviteCode = takingPointInviteCode;
    this.takingPointOneThousand = takingPointOneThousand;
    this.takingPointShare = takingPointShare;
    this.takingPointThirty = takingPointThirty;
    this.takingPointTwentyFive = takingPointTwentyFive;
    this.takingPointWatchVideo = takingPointWatchVideo;
    this.titleRolesDialog = titleRolesDialog;
    this.watchingVideo = watchingVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding, so callers can pass this root to setContentView or add it to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityFreeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, which
    // suits an activity that then calls setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps the inflater from attaching the root so that the attach below is done explicitly.
    View root = inflater.inflate(R.layout.activity_free_coin, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind; inflate only creates the root and optionally attaches it.
    return bind(root);
  }

  @NonNull
  public static ActivityFreeCoinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Java labeled block: each failed lookup breaks out past the return and lands on the exception
    // code below, so the only normal exit is the constructor call at the end.
    missingId: {
      id = R.id.banner_ad;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; its generic result is typed by the assignment, so a view of another class
      // carrying this id would fail with a ClassCastException rather than return null.
      AdiveryBannerAdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // No lookup for this field: it reuses the root, and the cast throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      RelativeLayout freeCoinBack = (RelativeLayout) rootView;

      id = R.id.free_coin_img1;
      ImageView freeCoinImg1 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinImg1 == null) {
        break missingId;
      }

      id = R.id.free_coin_img2;
      ImageView freeCoinImg2 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinImg2 == null) {
        break missingId;
      }

      id = R.id.free_coin_img3;
      ImageView freeCoinImg3 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinImg3 == null) {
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

      id = R.id.free_coin_title5;
      JustifiedTextView freeCoinTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (freeCoinTitle5 == null) {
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

      id = R.id.taking_point_free;
      LinearLayout takingPointFree = ViewBindings.findChildViewById(rootView, id);
      if (takingPointFree == null) {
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

      // Example: if this LinearLayout is absent, the break leaves id at R.id.taking_point_share,
      // so the exception names taking_point_share and the lookups for the six views after it never
      // run.
      id = R.id.taking_point_share;
      LinearLayout takingPointShare = ViewBindings.findChildViewById(rootView, id);
      if (takingPointShare == null) {
        break missingId;
      }

      id = R.id.taking_point_thirty;
      TextView takingPointThirty = ViewBindings.findChildViewById(rootView, id);
      if (takingPointThirty == null) {
        break missingId;
      }

      id = R.id.taking_point_twenty_five;
      TextView takingPointTwentyFive = ViewBindings.findChildViewById(rootView, id);
      if (takingPointTwentyFive == null) {
        break missingId;
      }

      id = R.id.taking_point_watch_video;
      TextView takingPointWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (takingPointWatchVideo == null) {
        break missingId;
      }

      id = R.id.title_roles_dialog;
      TextView titleRolesDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleRolesDialog == null) {
        break missingId;
      }

      id = R.id.watching_video;
      LinearLayout watchingVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchingVideo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; rootView is cast again here, so
      // the same object fills both rootView and freeCoinBack.
      return new ActivityFreeCoinBinding((RelativeLayout) rootView, bannerAd, freeCoinBack,
          freeCoinImg1, freeCoinImg2, freeCoinImg3, freeCoinTitle1, freeCoinTitle2, freeCoinTitle3,
          freeCoinTitle4, freeCoinTitle5, scrollFreeCoin, takingPointClock, takingPointFree,
          takingPointInviteCode, takingPointOneThousand, takingPointShare, takingPointThirty,
          takingPointTwentyFive, takingPointWatchVideo, titleRolesDialog, watchingVideo);
    }
    // getResourceName yields package:type/entry, e.g.
    // "com.garsario.mafiaonline:id/free_coin_img2" when that image is absent. Checks run in
    // field order, so with several views missing only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this binding therefore surfaces at bind time as an
    // exception, with concat appending the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
