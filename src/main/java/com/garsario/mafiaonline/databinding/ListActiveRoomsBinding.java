/*
 * Gives typed access to the list_active_rooms layout: a ConstraintLayout root, a background
 * LinearLayout and six groups (audience, cost, level, number, owner, supervisor). Five groups each
 * pair a LinearLayout with an ImageView and a TextView; the number group holds two TextViews and
 * no image. Either inflate overload builds the tree and passes it to bind. bind looks up all
 * nineteen child ids in a fixed order and constructs the binding only when every one is found. The
 * first id not found stops the lookups and becomes the NullPointerException message, so ids after
 * it are never checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListActiveRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root, like every other public field; the root itself is held privately
   * and returned through getRoot.
   */
  @NonNull
  public final LinearLayout activeRoomBack;

  /**
   * Start of the audience group: this image, its LinearLayout container and its text. The cost,
   * level, owner and supervisor groups repeat the same image, layout and text pattern.
   */
  @NonNull
  public final ImageView activeRoomsAudienceImg;

  @NonNull
  public final LinearLayout activeRoomsAudienceLayout;

  @NonNull
  public final TextView activeRoomsAudienceText;

  @NonNull
  public final ImageView activeRoomsCostImg;

  @NonNull
  public final LinearLayout activeRoomsCostLayout;

  @NonNull
  public final TextView activeRoomsCostText;

  @NonNull
  public final ImageView activeRoomsLevelImg;

  @NonNull
  public final LinearLayout activeRoomsLevelLayout;

  @NonNull
  public final TextView activeRoomsLevelText;

  /**
   * The number group is the exception: it has two TextViews, activeRoomsNumber and
   * activeRoomsNumberText, alongside its LinearLayout, and no ImageView.
   */
  @NonNull
  public final TextView activeRoomsNumber;

  @NonNull
  public final LinearLayout activeRoomsNumberLayout;

  @NonNull
  public final TextView activeRoomsNumberText;

  @NonNull
  public final ImageView activeRoomsOwnerImg;

  @NonNull
  public final LinearLayout activeRoomsOwnerLayout;

  @NonNull
  public final TextView activeRoomsOwnerText;

  @NonNull
  public final ImageView activeRoomsSupervisorImg;

  @NonNull
  public final LinearLayout activeRoomsSupervisorLayout;

  @NonNull
  public final TextView activeRoomsSupervisorText;

  /**
   * Private, so instances come only from bind after every view is confirmed non-null. The argument
   * order must match the assignments below, and because many parameters share a type, swapping two
   * of the same type would still compile.
   */
  private ListActiveRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activeRoomBack, @NonNull ImageView activeRoomsAudienceImg,
      @NonNull LinearLayout activeRoomsAudienceLayout, @NonNull TextView activeRoomsAudienceText,
      @NonNull ImageView activeRoomsCostImg, @NonNull LinearLayout activeRoomsCostLayout,
      @NonNull TextView activeRoomsCostText, @NonNull ImageView activeRoomsLevelImg,
      @NonNull LinearLayout activeRoomsLevelLayout, @NonNull TextView activeRoomsLevelText,
      @NonNull TextView activeRoomsNumber, @NonNull LinearLayout activeRoomsNumberLayout,
      @NonNull TextView activeRoomsNumberText, @NonNull ImageView activeRoomsOwnerImg,
      @NonNull LinearLayout activeRoomsOwnerLayout, @NonNull TextView activeRoomsOwnerText,
      @NonNull ImageView activeRoomsSupervisorImg,
      @NonNull LinearLayout activeRoomsSupervisorLayout,
      @NonNull TextView activeRoomsSupervisorText) {
    this.rootView = rootView;
    this.activeRoomBack = activeRoomBack;
    this.activeRoomsAudienceImg = activeRoomsAudienceImg;
    this.activeRoomsAudienceLayout = activeRoomsAudienceLayout;
    this.activeRoomsAudienceText = activeRoomsAudienceText;
    this.activeRoomsCostImg = activeRoomsCostImg;
    this.activeRoomsCostLayout = activeRoomsCostLayout;
    this.activeRoomsCostText = activeRoomsCostText;
    this.activeRoomsLevelImg = activeRoomsLevelImg;
    this.activeRoomsLevelLayout = activeRoomsLevelLayout;
    this.activeRoomsLevelText = activeRoomsLevelText;
    this.activeRoomsNumber = activeRoomsNumber;
    this.activeRoomsNumberLayout = activeRoomsNumberLayout;
    this.activeRoomsNumberText = activeRoomsNumberText;
    this.activeRoomsOwnerImg = activeRoomsOwnerImg;
    this.activeRoomsOwnerLayout = activeRoomsOwnerLayout;
    this.activeRoomsOwnerText = activeRoomsOwnerText;
    this.activeRoomsSupervisorImg = activeRoomsSupervisorImg;
    this.activeRoomsSupervisorLayout = activeRoomsSupervisorLayout;
    this.activeRoomsSupervisorText = activeRoomsSupervisorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // All nineteen public fields refer to views inside this ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ListActiveRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListActiveRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.list_active_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListActiveRoomsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First of nineteen checks; the order of these blocks decides which id is reported when
      // several are absent.
      id = R.id.active_room_back;
      LinearLayout activeRoomBack = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomBack == null) {
        break missingId;
      }

      id = R.id.active_rooms_audience_img;
      ImageView activeRoomsAudienceImg = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsAudienceImg == null) {
        break missingId;
      }

      id = R.id.active_rooms_audience_layout;
      LinearLayout activeRoomsAudienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsAudienceLayout == null) {
        break missingId;
      }

      id = R.id.active_rooms_audience_text;
      TextView activeRoomsAudienceText = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsAudienceText == null) {
        break missingId;
      }

      // The cost group starts here, after all three audience views have been confirmed.
      id = R.id.active_rooms_cost_img;
      ImageView activeRoomsCostImg = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsCostImg == null) {
        break missingId;
      }

      id = R.id.active_rooms_cost_layout;
      LinearLayout activeRoomsCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsCostLayout == null) {
        break missingId;
      }

      id = R.id.active_rooms_cost_text;
      TextView activeRoomsCostText = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsCostText == null) {
        break missingId;
      }

      id = R.id.active_rooms_level_img;
      ImageView activeRoomsLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsLevelImg == null) {
        break missingId;
      }

      id = R.id.active_rooms_level_layout;
      LinearLayout activeRoomsLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsLevelLayout == null) {
        break missingId;
      }

      id = R.id.active_rooms_level_text;
      TextView activeRoomsLevelText = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsLevelText == null) {
        break missingId;
      }

      // This TextView and active_rooms_number_text are separate ids, each checked on its own;
      // either one missing aborts the bind.
      id = R.id.active_rooms_number;
      TextView activeRoomsNumber = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsNumber == null) {
        break missingId;
      }

      id = R.id.active_rooms_number_layout;
      LinearLayout activeRoomsNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsNumberLayout == null) {
        break missingId;
      }

      id = R.id.active_rooms_number_text;
      TextView activeRoomsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsNumberText == null) {
        break missingId;
      }

      // The owner group follows the number group and returns to the image, layout and text
      // pattern.
      id = R.id.active_rooms_owner_img;
      ImageView activeRoomsOwnerImg = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsOwnerImg == null) {
        break missingId;
      }

      id = R.id.active_rooms_owner_layout;
      LinearLayout activeRoomsOwnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsOwnerLayout == null) {
        break missingId;
      }

      id = R.id.active_rooms_owner_text;
      TextView activeRoomsOwnerText = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsOwnerText == null) {
        break missingId;
      }

      id = R.id.active_rooms_supervisor_img;
      ImageView activeRoomsSupervisorImg = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsSupervisorImg == null) {
        break missingId;
      }

      id = R.id.active_rooms_supervisor_layout;
      LinearLayout activeRoomsSupervisorLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsSupervisorLayout == null) {
        break missingId;
      }

      // Last lookup; getting past it means all nineteen child views exist.
      id = R.id.active_rooms_supervisor_text;
      TextView activeRoomsSupervisorText = ViewBindings.findChildViewById(rootView, id);
      if (activeRoomsSupervisorText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root's type and throws
      // ClassCastException if the layout root is something else.
      return new ListActiveRoomsBinding((ConstraintLayout) rootView, activeRoomBack,
          activeRoomsAudienceImg, activeRoomsAudienceLayout, activeRoomsAudienceText,
          activeRoomsCostImg, activeRoomsCostLayout, activeRoomsCostText, activeRoomsLevelImg,
          activeRoomsLevelLayout, activeRoomsLevelText, activeRoomsNumber, activeRoomsNumberLayout,
          activeRoomsNumberText, activeRoomsOwnerImg, activeRoomsOwnerLayout, activeRoomsOwnerText,
          activeRoomsSupervisorImg, activeRoomsSupervisorLayout, activeRoomsSupervisorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if active_rooms_cost_img is missing, the four views before it were found and
    // are discarded, id still holds R.id.active_rooms_cost_img, and getResourceName turns it into
    // the full package:type/entry name that ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
