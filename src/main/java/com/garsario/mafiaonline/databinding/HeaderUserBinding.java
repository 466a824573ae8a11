/*
 * Holds direct references to the views of the header_user layout. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and optionally adds it to a
 * parent. It then passes the root to bind, which finds the nineteen required views in a fixed
 * order and stops with an exception at the first one absent. The finished binding exposes each
 * view as a final field and the top LinearLayout through getRoot. Only bind calls the private
 * constructor, so every field of a returned binding refers to a view inside that one root.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the header_user layout.
 */
public final class HeaderUserBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. A different root type raises
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids: camelCase ids such as countOfGame keep their form, and snake_case
   * ids lose their underscores, so num_like becomes numLike and nav_header_image becomes
   * navHeaderImage.
   */
  @NonNull
  public final TextView countOfGame;

  @NonNull
  public final TextView countOfGameTxt;

  @NonNull
  public final TextView countOfLike;

  @NonNull
  public final TextView countOfReputation;

  @NonNull
  public final TextView countOfTip;

  @NonNull
  public final JustifiedTextView howCalculateLevel;

  @NonNull
  public final TextView levelOfUser;

  @NonNull
  public final TextView levelOfUserTxt;

  @NonNull
  public final ImageView navHeaderAgeStatus;

  @NonNull
  public final TextView navHeaderBio;

  /**
   * Typed as CircleImageView. findChildViewById is generic, so if the view under nav_header_image
   * is some other class, the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView navHeaderImage;

  @NonNull
  public final TextView navHeaderName;

  @NonNull
  public final TextView numLike;

  @NonNull
  public final TextView numReputation;

  @NonNull
  public final TextView numTip;

  @NonNull
  public final ImageView shapeLevelOfUser;

  @NonNull
  public final TextView subscribeDate;

  @NonNull
  public final ImageView userTypeIcon;

  @NonNull
  public final TextView userTypeTxt;

  /**
   * Reached only from bind, after all nineteen lookups have returned non-null views.
   */
  private HeaderUserBinding(@NonNull LinearLayout rootView, @NonNull TextView countOfGame,
      @NonNull TextView countOfGameTxt, @NonNull TextView countOfLike,
      @NonNull TextView countOfReputation, @NonNull TextView countOfTip,
      @NonNull JustifiedTextView howCalculateLevel, @NonNull TextView levelOfUser,
      @NonNull TextView levelOfUserTxt, @NonNull ImageView navHeaderAgeStatus,
      @NonNull TextView navHeaderBio, @NonNull CircleImageView navHeaderImage,
      @NonNull TextView navHeaderName, @NonNull TextView numLike, @NonNull TextView numReputation,
      @NonNull TextView numTip, @NonNull ImageView shapeLevelOfUser,
      @NonNull TextView subscribeDate, @NonNull ImageView userTypeIcon,
      @NonNull TextView userTypeTxt) {
    this.rootView = rootView;
    this.countOfGame = countOfGame;
    this.countOfGameTxt = countOfGameTxt;
    this.countOfLike = countOfLike;
    this.countOfReputation = countOfReputation;
    this.countOfTip = countOfTip;
    this.howCalculateLevel = howCalculateLevel;
    this.levelOfUser = levelOfUser;
    this.levelOfUserTxt = levelOfUserTxt;
    this.navHeaderAgeStatus = navHeaderAgeStatus;
    this.navHeaderBio = navHeaderBio;
    this.navHeaderImage = navHeaderImage;
    this.navHeaderName = navHeaderName;
    this.numLike = numLike;
    this.numReputation = numReputation;
    this.numTip = numTip;
    this.shapeLevelOfUser = shapeLevelOfUser;
    this.subscribeDate = subscribeDate;
    this.userTypeIcon = userTypeIcon;
    this.userTypeTxt = userTypeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next step, so the inflater only reads layout params from
    // parent. That part works with a null parent too.
    View root = inflater.inflate(R.layout.header_user, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUserBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block breaks it holds the id that was not found.
    int id;
    // Lookups run top to bottom and the first null jumps past the return. For example, if
    // countOfLike is missing, countOfGame and countOfGameTxt have been found, the other sixteen
    // are never searched, and the message names countOfLike.
    missingId: {
      id = R.id.countOfGame;
      TextView countOfGame = ViewBindings.findChildViewById(rootView, id);
      if (countOfGame == null) {
        break missingId;
      }

      id = R.id.countOfGameTxt;
      TextView countOfGameTxt = ViewBindings.findChildViewById(rootView, id);
      if (countOfGameTxt == null) {
        break missingId;
      }

      id = R.id.countOfLike;
      TextView countOfLike = ViewBindings.findChildViewById(rootView, id);
      if (countOfLike == null) {
        break missingId;
      }

      id = R.id.countOfReputation;
      TextView countOfReputation = ViewBindings.findChildViewById(rootView, id);
      if (countOfReputation == null) {
        break missingId;
      }

      id = R.id.countOfTip;
      TextView countOfTip = ViewBindings.findChildViewById(rootView, id);
      if (countOfTip == null) {
        break missingId;
      }

      id = R.id.how_calculate_level;
      JustifiedTextView howCalculateLevel = ViewBindings.findChildViewById(rootView, id);
      if (howCalculateLevel == null) {
        break missingId;
      }

      id = R.id.levelOfUser;
      TextView levelOfUser = ViewBindings.findChildViewById(rootView, id);
      if (levelOfUser == null) {
        break missingId;
      }

      id = R.id.levelOfUserTxt;
      TextView levelOfUserTxt = ViewBindings.findChildViewById(rootView, id);
      if (levelOfUserTxt == null) {
        break missingId;
      }

      id = R.id.nav_header_age_status;
      ImageView navHeaderAgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderAgeStatus == null) {
        break missingId;
      }

      id = R.id.nav_header_bio;
      TextView navHeaderBio = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderBio == null) {
        break missingId;
      }

      id = R.id.nav_header_image;
      CircleImageView navHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderImage == null) {
        break missingId;
      }

      id = R.id.nav_header_name;
      TextView navHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderName == null) {
        break missingId;
      }

      id = R.id.num_like;
      TextView numLike = ViewBindings.findChildViewById(rootView, id);
      if (numLike == null) {
        break missingId;
      }

      id = R.id.num_reputation;
      TextView numReputation = ViewBindings.findChildViewById(rootView, id);
      if (numReputation == null) {
        break missingId;
      }

      id = R.id.num_tip;
      TextView numTip = ViewBindings.findChildViewById(rootView, id);
      if (numTip == null) {
        break missingId;
      }

      id = R.id.shapeLevelOfUser;
      ImageView shapeLevelOfUser = ViewBindings.findChildViewById(rootView, id);
      if (shapeLevelOfUser == null) {
        break missingId;
      }

      id = R.id.subscribe_date;
      TextView subscribeDate = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDate == null) {
        break missingId;
      }

      id = R.id.user_type_icon;
      ImageView userTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (userTypeIcon == null) {
        break missingId;
      }

      id = R.id.userTypeTxt;
      TextView userTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (userTypeTxt == null) {
        break missingId;
      }

      // Every local here is non-null, because each null case left the block earlier.
      return new HeaderUserBinding((LinearLayout) rootView, countOfGame, countOfGameTxt,
          countOfLike, countOfReputation, countOfTip, howCalculateLevel, levelOfUser, levelOfUserTxt,
          navHeaderAgeStatus, navHeaderBio, navHeaderImage, navHeaderName, numLike, numReputation,
          numTip, shapeLevelOfUser, subscribeDate, userTypeIcon, userTypeTxt);
    }
    // getResourceName gives the full name, such as the package plus id/num_tip, which is clearer
    // in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with only the first missing view named. Later missing ids are found only after that
    // one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
