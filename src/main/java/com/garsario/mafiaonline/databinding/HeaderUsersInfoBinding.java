/*
 * Holds direct references to the nine required views of the header_users_info layout, under a
 * LinearLayout root. inflate builds the tree from the layout resource, attaching it by hand if
 * asked, and then calls bind. bind searches the tree once per id and constructs the binding only
 * when every search succeeds. Several ids also used by the header_user layout are searched only
 * under this root, so each binding gets its own views.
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
 * A view binding class for the header_users_info layout.
 */
public final class HeaderUsersInfoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countOfTrophy;

  @NonNull
  public final JustifiedTextView howCalculateLevel;

  @NonNull
  public final TextView levelOfUser;

  @NonNull
  public final TextView navHeaderBio;

  /**
   * A CircleImageView, so the view under nav_header_image must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView navHeaderImage;

  @NonNull
  public final TextView navHeaderName;

  @NonNull
  public final TextView numLike;

  @NonNull
  public final ImageView shapeLevelOfUser;

  @NonNull
  public final ImageView shapeTrophyOfUser;

  /**
   * Private. Instances are made only by bind, after every lookup has returned a view.
   */
  private HeaderUsersInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView countOfTrophy,
      @NonNull JustifiedTextView howCalculateLevel, @NonNull TextView levelOfUser,
      @NonNull TextView navHeaderBio, @NonNull CircleImageView navHeaderImage,
      @NonNull TextView navHeaderName, @NonNull TextView numLike,
      @NonNull ImageView shapeLevelOfUser, @NonNull ImageView shapeTrophyOfUser) {
    this.rootView = rootView;
    this.countOfTrophy = countOfTrophy;
    this.howCalculateLevel = howCalculateLevel;
    this.levelOfUser = levelOfUser;
    this.navHeaderBio = navHeaderBio;
    this.navHeaderImage = navHeaderImage;
    this.navHeaderName = navHeaderName;
    this.numLike = numLike;
    this.shapeLevelOfUser = shapeLevelOfUser;
    this.shapeTrophyOfUser = shapeTrophyOfUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUsersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUsersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and attached below only when requested. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.header_users_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUsersInfoBinding bind(@NonNull View rootView) {
    // Carries the last id tried, for use in the error message.
    int id;
    // Any missing view breaks out here. If shapeLevelOfUser is absent, the seven lookups before it
    // succeed, shapeTrophyOfUser is skipped, and the error names shapeLevelOfUser.
    missingId: {
      id = R.id.countOfTrophy;
      TextView countOfTrophy = ViewBindings.findChildViewById(rootView, id);
      if (countOfTrophy == null) {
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

      id = R.id.shapeLevelOfUser;
      ImageView shapeLevelOfUser = ViewBindings.findChildViewById(rootView, id);
      if (shapeLevelOfUser == null) {
        break missingId;
      }

      id = R.id.shapeTrophyOfUser;
      ImageView shapeTrophyOfUser = ViewBindings.findChildViewById(rootView, id);
      if (shapeTrophyOfUser == null) {
        break missingId;
      }

      return new HeaderUsersInfoBinding((LinearLayout) rootView, countOfTrophy, howCalculateLevel,
          levelOfUser, navHeaderBio, navHeaderImage, navHeaderName, numLike, shapeLevelOfUser,
          shapeTrophyOfUser);
    }
    // Converts the failing id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
