/*
 * Binds the R.layout.list_follow layout, rooted at a RelativeLayout, to thirteen typed child
 * fields. Among them are a Button, a CircleImageView from the circleimageview library and a nested
 * RelativeLayout. Both inflate overloads inflate the layout without attaching it, add the root to
 * the parent only when asked, and then defer to bind. bind looks up each child by id in a fixed
 * order and builds the instance only when every one is present; the first absent id ends the
 * search and is named in a NullPointerException. Instances keep only these view references, so
 * they stay valid as long as the inflated hierarchy does.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListFollowBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView followIsValid;

  @NonNull
  public final TextView followLayoutBio;

  @NonNull
  public final Button followLayoutBtn;

  @NonNull
  public final ImageView followLayoutDeny;

  /**
   * Typed as CircleImageView, so the view under follow_layout_image must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CircleImageView followLayoutImage;

  @NonNull
  public final ImageView followLayoutImageBack;

  @NonNull
  public final TextView followLayoutLevel;

  @NonNull
  public final ImageView followLayoutLevelImg;

  @NonNull
  public final ImageView followLayoutMessege;

  @NonNull
  public final TextView followLayoutName;

  @NonNull
  public final ImageView followLayoutTip;

  @NonNull
  public final LinearLayout followListBack;

  /**
   * Found by a search of the root's descendants, so it is a RelativeLayout inside the root and not
   * rootView itself.
   */
  @NonNull
  public final RelativeLayout followListProfileLayout;

  /**
   * Takes the root plus the thirteen children bind found. It is private, so no caller can build a
   * binding with null children.
   */
  private ListFollowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView followIsValid,
      @NonNull TextView followLayoutBio, @NonNull Button followLayoutBtn,
      @NonNull ImageView followLayoutDeny, @NonNull CircleImageView followLayoutImage,
      @NonNull ImageView followLayoutImageBack, @NonNull TextView followLayoutLevel,
      @NonNull ImageView followLayoutLevelImg, @NonNull ImageView followLayoutMessege,
      @NonNull TextView followLayoutName, @NonNull ImageView followLayoutTip,
      @NonNull LinearLayout followListBack, @NonNull RelativeLayout followListProfileLayout) {
    this.rootView = rootView;
    this.followIsValid = followIsValid;
    this.followLayoutBio = followLayoutBio;
    this.followLayoutBtn = followLayoutBtn;
    this.followLayoutDeny = followLayoutDeny;
    this.followLayoutImage = followLayoutImage;
    this.followLayoutImageBack = followLayoutImageBack;
    this.followLayoutLevel = followLayoutLevel;
    this.followLayoutLevelImg = followLayoutLevelImg;
    this.followLayoutMessege = followLayoutMessege;
    this.followLayoutName = followLayoutName;
    this.followLayoutTip = followLayoutTip;
    this.followListBack = followListBack;
    this.followListProfileLayout = followListProfileLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no container to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is always the layout root.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Thirteen lookups follow in this order, and id is assigned before each one, so after a
      // break it holds the id of the first failure. For example, if follow_layout_btn and
      // follow_list_back are both missing, the message names follow_layout_btn.
      id = R.id.follow_is_valid;
      ImageView followIsValid = ViewBindings.findChildViewById(rootView, id);
      if (followIsValid == null) {
        break missingId;
      }

      id = R.id.follow_layout_bio;
      TextView followLayoutBio = ViewBindings.findChildViewById(rootView, id);
      if (followLayoutBio == null) {
        break missingId;
      }

      id = R.id.follow_layout_btn;
      // The found view is assigned to a Button variable, so a view of another class under
      // follow_layout_btn throws ClassCastException here rather than yielding null.
      Button followLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (followLayoutBtn == null) {
        break missingId;
      }

      id = R.id.follow_layout_deny;
      ImageView followLayoutDeny = ViewBindings.findChildViewById(rootView, id);
      if (followLayoutDeny == null) {
        break missingId;
      }

      id = R.id.follow_layout_image;
      CircleImageView followLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (followLayoutImage == null) {
        break missingId;
      }

      id = R.id.follow_layout_image_back;
      ImageView followLayoutImageBack = ViewBindings.findChildViewById(rootView, id);
      if (followLayoutImageBack == null) {
        break missingId;
      }

      id = R.id.follow_layout_level;
      TextView followLayoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (followLayoutLevel == null) {
        break missingId;
      }

      id = R.id.follow_layout_level_img;
      ImageView followLayoutLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (followLayoutLevelImg == null) {
        break missingId;
      }

      id = R.id.follow_layout_messege;
      ImageView followLayoutMessege = ViewBindings.findChildViewById(rootView, id);
      if (followLayoutMessege == null) {
        break missingId;
      }

      id = R.id.follow_layout_name;
      TextView followLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (followLayoutName == null) {
        break missingId;
      }

      id = R.id.follow_layout_tip;
      ImageView followLayoutTip = ViewBindings.findChildViewById(rootView, id);
      if (followLayoutTip == null) {
        break missingId;
      }

      id = R.id.follow_list_back;
      LinearLayout followListBack = ViewBindings.findChildViewById(rootView, id);
      if (followListBack == null) {
        break missingId;
      }

      id = R.id.follow_list_profile_layout;
      RelativeLayout followListProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (followListProfileLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The root's RelativeLayout cast
      // happens here, after the children were found.
      return new ListFollowBinding((RelativeLayout) rootView, followIsValid, followLayoutBio,
          followLayoutBtn, followLayoutDeny, followLayoutImage, followLayoutImageBack,
          followLayoutLevel, followLayoutLevelImg, followLayoutMessege, followLayoutName,
          followLayoutTip, followListBack, followListProfileLayout);
    }
    // getResourceName gives the full name, such as com.garsario.mafiaonline:id/follow_layout_tip
    // when that child was the first one absent, and the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
