/*
 * Binds the list_live layout, whose root is a ConstraintLayout. inflate builds the view tree and
 * passes it to bind, which finds each required child by id in a fixed order and hands them to the
 * private constructor. A missing child stops bind with a NullPointerException carrying that
 * child's resource name, so every instance holds all of its views. getRoot returns the root, the
 * only view not found by id.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListLiveBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout only at construction time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public children are final and set from non-null lookups. Each field name is the camelCase form
   * of its snake_case id; for example, live_followers_back becomes liveFollowersBack.
   */
  @NonNull
  public final LinearLayout liveFollowersBack;

  @NonNull
  public final TextView liveFollowersBio;

  @NonNull
  public final CircleImageView liveFollowersImage;

  @NonNull
  public final RelativeLayout liveFollowersImageAnim;

  @NonNull
  public final ImageView liveFollowersImageBack;

  @NonNull
  public final TextView liveFollowersName;

  @NonNull
  public final ImageView privateActiveRoom;

  @NonNull
  public final HorizontalScrollView privateBioLayout;

  @NonNull
  public final ImageView privateRoomType;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private ListLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout liveFollowersBack, @NonNull TextView liveFollowersBio,
      @NonNull CircleImageView liveFollowersImage,
      @NonNull RelativeLayout liveFollowersImageAnim, @NonNull ImageView liveFollowersImageBack,
      @NonNull TextView liveFollowersName, @NonNull ImageView privateActiveRoom,
      @NonNull HorizontalScrollView privateBioLayout, @NonNull ImageView privateRoomType) {
    this.rootView = rootView;
    this.liveFollowersBack = liveFollowersBack;
    this.liveFollowersBio = liveFollowersBio;
    this.liveFollowersImage = liveFollowersImage;
    this.liveFollowersImageAnim = liveFollowersImageAnim;
    this.liveFollowersImageBack = liveFollowersImageBack;
    this.liveFollowersName = liveFollowersName;
    this.privateActiveRoom = privateActiveRoom;
    this.privateBioLayout = privateBioLayout;
    this.privateRoomType = privateRoomType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root. When attachToParent
    // is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.list_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLiveBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup, leaving it holding the failing id when a break leaves the
    // block.
    missingId: {
      id = R.id.live_followers_back;
      // A child found with the right id but a different class causes ClassCastException at this
      // assignment instead of the missing-view error.
      LinearLayout liveFollowersBack = ViewBindings.findChildViewById(rootView, id);
      if (liveFollowersBack == null) {
        break missingId;
      }

      id = R.id.live_followers_bio;
      TextView liveFollowersBio = ViewBindings.findChildViewById(rootView, id);
      if (liveFollowersBio == null) {
        break missingId;
      }

      id = R.id.live_followers_image;
      CircleImageView liveFollowersImage = ViewBindings.findChildViewById(rootView, id);
      if (liveFollowersImage == null) {
        break missingId;
      }

      id = R.id.live_followers_image_anim;
      RelativeLayout liveFollowersImageAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveFollowersImageAnim == null) {
        break missingId;
      }

      id = R.id.live_followers_image_back;
      ImageView liveFollowersImageBack = ViewBindings.findChildViewById(rootView, id);
      if (liveFollowersImageBack == null) {
        break missingId;
      }

      id = R.id.live_followers_name;
      TextView liveFollowersName = ViewBindings.findChildViewById(rootView, id);
      if (liveFollowersName == null) {
        break missingId;
      }

      id = R.id.private_active_room;
      ImageView privateActiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (privateActiveRoom == null) {
        break missingId;
      }

      id = R.id.private_bio_layout;
      HorizontalScrollView privateBioLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateBioLayout == null) {
        break missingId;
      }

      id = R.id.private_room_type;
      ImageView privateRoomType = ViewBindings.findChildViewById(rootView, id);
      if (privateRoomType == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout would raise ClassCastException.
      return new ListLiveBinding((ConstraintLayout) rootView, liveFollowersBack, liveFollowersBio,
          liveFollowersImage, liveFollowersImageAnim, liveFollowersImageBack, liveFollowersName,
          privateActiveRoom, privateBioLayout, privateRoomType);
    }
    // For example, a missing bio view yields "Missing required view with ID:
    // com.garsario.mafiaonline:id/live_followers_bio".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; the message joins the fixed prefix with the full resource name of
    // the last id assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
