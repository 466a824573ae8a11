/*
 * Wraps the user_profile layout so code can reach its views through typed fields instead of
 * repeated ID lookups. The inflate methods turn the layout into a view tree and hand its root to
 * bind. bind finds twenty-one child views by ID, in a fixed order, and passes them with the root
 * to the private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource ID, so a returned binding always has every field set.
 * The object keeps no state beyond these final references.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserProfileBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor. Because bind rejects any null
   * lookup, none of them is ever null on a built binding.
   */
  @NonNull
  public final ProgressBar chartNumWin;

  @NonNull
  public final TextView chooseBioTitle;

  @NonNull
  public final ImageView imgVerifiedBadge;

  @NonNull
  public final TextView minimumLikeText;

  @NonNull
  public final TextView percentNumWin;

  @NonNull
  public final LinearLayout profileFooter;

  @NonNull
  public final LinearLayout profileHeaderLayout;

  @NonNull
  public final LinearLayout profileHedear;

  @NonNull
  public final TextView userProfileBio;

  @NonNull
  public final Button userProfileFollow;

  @NonNull
  public final CircleImageView userProfileImage;

  @NonNull
  public final ImageView userProfileImageBack;

  @NonNull
  public final LinearLayout userProfileLayout;

  @NonNull
  public final Button userProfileLike;

  @NonNull
  public final RecyclerView userProfileListInfo;

  @NonNull
  public final TextView userProfileName;

  @NonNull
  public final Button userProfileReport;

  @NonNull
  public final ImageView userProfileStar;

  @NonNull
  public final TextView userProfileSuccessPercentText;

  @NonNull
  public final Button userProfileTip;

  @NonNull
  public final LinearLayout winPercentLayout;

  /**
   * Private, so bind is the only path that builds an instance, which is what keeps the non-null
   * guarantee on every field.
   */
  private UserProfileBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar chartNumWin,
      @NonNull TextView chooseBioTitle, @NonNull ImageView imgVerifiedBadge,
      @NonNull TextView minimumLikeText, @NonNull TextView percentNumWin,
      @NonNull LinearLayout profileFooter, @NonNull LinearLayout profileHeaderLayout,
      @NonNull LinearLayout profileHedear, @NonNull TextView userProfileBio,
      @NonNull Button userProfileFollow, @NonNull CircleImageView userProfileImage,
      @NonNull ImageView userProfileImageBack, @NonNull LinearLayout userProfileLayout,
      @NonNull Button userProfileLike, @NonNull RecyclerView userProfileListInfo,
      @NonNull TextView userProfileName, @NonNull Button userProfileReport,
      @NonNull ImageView userProfileStar, @NonNull TextView userProfileSuccessPercentText,
      @NonNull Button userProfileTip, @NonNull LinearLayout winPercentLayout) {
    this.rootView = rootView;
    this.chartNumWin = chartNumWin;
    this.chooseBioTitle = chooseBioTitle;
    this.imgVerifiedBadge = imgVerifiedBadge;
    this.minimumLikeText = minimumLikeText;
    this.percentNumWin = percentNumWin;
    this.profileFooter = profileFooter;
    this.profileHeaderLayout = profileHeaderLayout;
    this.profileHedear = profileHedear;
    this.userProfileBio = userProfileBio;
    this.userProfileFollow = userProfileFollow;
    this.userProfileImage = userProfileImage;
    this.userProfileImageBack = userProfileImageBack;
    this.userProfileLayout = userProfileLayout;
    this.userProfileLike = userProfileLike;
    this.userProfileListInfo = userProfileListInfo;
    this.userProfileName = userProfileName;
    this.userProfileReport = userProfileReport;
    this.userProfileStar = userProfileStar;
    this.userProfileSuccessPercentText = userProfileSuccessPercentText;
    this.userProfileTip = userProfileTip;
    this.winPercentLayout = winPercentLayout;
  }

  /**
   * Narrows the return type of the ViewBinding method from View to RelativeLayout, so callers get
   * the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. parent is still passed so the
    // inflater can build layout parameters for it, and the attach step is done separately below.
    View root = inflater.inflate(R.layout.user_profile, parent, false);
    if (attachToParent) {
      // Adding by hand keeps root as the layout's own top view. Inflating with attachToRoot true
      // would return the parent instead, and bind would then look up and cast the wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, or the cast at the end throws
   * ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Setting id before each lookup, not after, is what lets the code after the block name the
    // failing view. The order of the steps decides which view is reported when several are absent.
    // For example, if both chooseBioTitle and user_profile_tip are missing, only chooseBioTitle is
    // named.
    missingId: {
      id = R.id.chart_num_win;
      // The result type is inferred from the local variable. A view of another class under this ID
      // therefore fails with ClassCastException rather than yielding null.
      ProgressBar chartNumWin = ViewBindings.findChildViewById(rootView, id);
      if (chartNumWin == null) {
        break missingId;
      }

      id = R.id.chooseBioTitle;
      TextView chooseBioTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseBioTitle == null) {
        break missingId;
      }

      id = R.id.img_verified_badge;
      ImageView imgVerifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifiedBadge == null) {
        break missingId;
      }

      id = R.id.minimum_like_text;
      TextView minimumLikeText = ViewBindings.findChildViewById(rootView, id);
      if (minimumLikeText == null) {
        break missingId;
      }

      id = R.id.percent_num_win;
      TextView percentNumWin = ViewBindings.findChildViewById(rootView, id);
      if (percentNumWin == null) {
        break missingId;
      }

      id = R.id.profile_footer;
      LinearLayout profileFooter = ViewBindings.findChildViewById(rootView, id);
      if (profileFooter == null) {
        break missingId;
      }

      id = R.id.profile_header_layout;
      LinearLayout profileHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLayout == null) {
        break missingId;
      }

      // profile_hedear and profile_header_layout are separate IDs, and both must be present in the
      // layout.
      id = R.id.profile_hedear;
      LinearLayout profileHedear = ViewBindings.findChildViewById(rootView, id);
      if (profileHedear == null) {
        break missingId;
      }

      id = R.id.user_profile_bio;
      TextView userProfileBio = ViewBindings.findChildViewById(rootView, id);
      if (userProfileBio == null) {
        break missingId;
      }

      id = R.id.user_profile_follow;
      Button userProfileFollow = ViewBindings.findChildViewById(rootView, id);
      if (userProfileFollow == null) {
        break missingId;
      }

      id = R.id.user_profile_image;
      CircleImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.user_profile_image_back;
      ImageView userProfileImageBack = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImageBack == null) {
        break missingId;
      }

      id = R.id.user_profile_layout;
      LinearLayout userProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLayout == null) {
        break missingId;
      }

      id = R.id.user_profile_like;
      Button userProfileLike = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLike == null) {
        break missingId;
      }

      id = R.id.user_profile_list_info;
      // The RecyclerView is only located here; no adapter or layout manager is attached by this
      // class.
      RecyclerView userProfileListInfo = ViewBindings.findChildViewById(rootView, id);
      if (userProfileListInfo == null) {
        break missingId;
      }

      id = R.id.user_profile_name;
      TextView userProfileName = ViewBindings.findChildViewById(rootView, id);
      if (userProfileName == null) {
        break missingId;
      }

      id = R.id.user_profile_report;
      Button userProfileReport = ViewBindings.findChildViewById(rootView, id);
      if (userProfileReport == null) {
        break missingId;
      }

      id = R.id.user_profile_star;
      ImageView userProfileStar = ViewBindings.findChildViewById(rootView, id);
      if (userProfileStar == null) {
        break missingId;
      }

      id = R.id.user_profile_success_percent_text;
      TextView userProfileSuccessPercentText = ViewBindings.findChildViewById(rootView, id);
      if (userProfileSuccessPercentText == null) {
        break missingId;
      }

      id = R.id.user_profile_tip;
      Button userProfileTip = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTip == null) {
        break missingId;
      }

      id = R.id.win_percent_layout;
      LinearLayout winPercentLayout = ViewBindings.findChildViewById(rootView, id);
      if (winPercentLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new UserProfileBinding((RelativeLayout) rootView, chartNumWin, chooseBioTitle,
          imgVerifiedBadge, minimumLikeText, percentNumWin, profileFooter, profileHeaderLayout,
          profileHedear, userProfileBio, userProfileFollow, userProfileImage, userProfileImageBack,
          userProfileLayout, userProfileLike, userProfileListInfo, userProfileName,
          userProfileReport, userProfileStar, userProfileSuccessPercentText, userProfileTip,
          winPercentLayout);
    }
    // The label missingId and this String share a name but live in separate Java namespaces, so
    // they do not clash. getResourceName gives the full name in package:type/entry form, for
    // example com.garsario.mafiaonline:id/chart_num_win when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches whichever caller of bind or
    // inflate started the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
