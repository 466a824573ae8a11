/*
 * Holds typed references to the views of the activity_follow layout, found once by id so callers
 * reach them as fields. Either inflate overload ends in bind, which looks up sixteen required
 * views under the given root and only then calls the private constructor, so a partly filled
 * instance is never built. The root ConstraintLayout is kept privately for getRoot and also
 * exposed as followActivityMain. Each bind call makes a new, independent set of references.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ActivityFollowBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first view bind looks up, even before the root is cast.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Set to the root itself, not looked up by id, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout followActivityMain;

  @NonNull
  public final ImageView followersBack;

  @NonNull
  public final ImageView followersImage;

  @NonNull
  public final RelativeLayout followersLayout;

  @NonNull
  public final ImageView followingBack;

  @NonNull
  public final ImageView followingImage;

  @NonNull
  public final RelativeLayout followingLayout;

  @NonNull
  public final ImageView removesBack;

  @NonNull
  public final ImageView removesImage;

  @NonNull
  public final RelativeLayout removesLayout;

  @NonNull
  public final ImageView requestsBack;

  @NonNull
  public final ImageView requestsImage;

  @NonNull
  public final RelativeLayout requestsLayout;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Private so instances come only from bind, after every lookup returned a non-null view.
   */
  private ActivityFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout followActivityMain,
      @NonNull ImageView followersBack, @NonNull ImageView followersImage,
      @NonNull RelativeLayout followersLayout, @NonNull ImageView followingBack,
      @NonNull ImageView followingImage, @NonNull RelativeLayout followingLayout,
      @NonNull ImageView removesBack, @NonNull ImageView removesImage,
      @NonNull RelativeLayout removesLayout, @NonNull ImageView requestsBack,
      @NonNull ImageView requestsImage, @NonNull RelativeLayout requestsLayout,
      @NonNull ImageView searchBack, @NonNull ImageView searchImage,
      @NonNull RelativeLayout searchLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.followActivityMain = followActivityMain;
    this.followersBack = followersBack;
    this.followersImage = followersImage;
    this.followersLayout = followersLayout;
    this.followingBack = followingBack;
    this.followingImage = followingImage;
    this.followingLayout = followingLayout;
    this.removesBack = removesBack;
    this.removesImage = removesImage;
    this.removesLayout = removesLayout;
    this.requestsBack = requestsBack;
    this.requestsImage = requestsImage;
    this.requestsLayout = requestsLayout;
    this.searchBack = searchBack;
    this.searchImage = searchImage;
    this.searchLayout = searchLayout;
  }

  /**
   * Returns the root that bind was given, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given layout params from a container, so the
   * caller must place it.
   */
  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so LayoutInflater can derive the root's layout params from it;
   * adding the view is done here instead of by the inflater, and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in the order below, so only that one is named; a root that is
   * not a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error below can name it.
    int id;
    missingId: {
      // Unlike the choose-contacts binding, this check runs before the root cast, so a root
      // lacking content_frame reports the missing view even when its type is also wrong.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is used as followActivityMain directly; the cast happens only after contentFrame
      // was found.
      ConstraintLayout followActivityMain = (ConstraintLayout) rootView;

      // Each lookup searches the root's descendants; a view found under the id but of another
      // class throws ClassCastException at this assignment rather than breaking out.
      id = R.id.followers_back;
      ImageView followersBack = ViewBindings.findChildViewById(rootView, id);
      if (followersBack == null) {
        break missingId;
      }

      id = R.id.followers_image;
      ImageView followersImage = ViewBindings.findChildViewById(rootView, id);
      if (followersImage == null) {
        break missingId;
      }

      id = R.id.followers_layout;
      RelativeLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
      if (followersLayout == null) {
        break missingId;
      }

      id = R.id.following_back;
      ImageView followingBack = ViewBindings.findChildViewById(rootView, id);
      if (followingBack == null) {
        break missingId;
      }

      id = R.id.following_image;
      ImageView followingImage = ViewBindings.findChildViewById(rootView, id);
      if (followingImage == null) {
        break missingId;
      }

      id = R.id.following_layout;
      RelativeLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.removes_back;
      ImageView removesBack = ViewBindings.findChildViewById(rootView, id);
      if (removesBack == null) {
        break missingId;
      }

      id = R.id.removes_image;
      ImageView removesImage = ViewBindings.findChildViewById(rootView, id);
      if (removesImage == null) {
        break missingId;
      }

      id = R.id.removes_layout;
      RelativeLayout removesLayout = ViewBindings.findChildViewById(rootView, id);
      if (removesLayout == null) {
        break missingId;
      }

      id = R.id.requests_back;
      ImageView requestsBack = ViewBindings.findChildViewById(rootView, id);
      if (requestsBack == null) {
        break missingId;
      }

      id = R.id.requests_image;
      ImageView requestsImage = ViewBindings.findChildViewById(rootView, id);
      if (requestsImage == null) {
        break missingId;
      }

      id = R.id.requests_layout;
      RelativeLayout requestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestsLayout == null) {
        break missingId;
      }

      id = R.id.search_back;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is passed as both rootView and
      // followActivityMain.
      return new ActivityFollowBinding((ConstraintLayout) rootView, contentFrame, followActivityMain,
          followersBack, followersImage, followersLayout, followingBack, followingImage,
          followingLayout, removesBack, removesImage, removesLayout, requestsBack, requestsImage,
          requestsLayout, searchBack, searchImage, searchLayout);
    }
    // id holds the failing lookup's id, since each check assigns id before searching;
    // getResourceName yields its package:type/name form, so a missing search_layout gives a name
    // ending in id/search_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception points to a mismatch between the layout and the ids read here, not to a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
