/*
 * Binds the list_room layout: a ConstraintLayout root holding a RelativeLayout, several
 * ImageViews, an ImageButton, TextViews and a LinearLayout, each found by a snake-case id. Both
 * inflate overloads call bind, which resolves the ten children in field order and calls the
 * private constructor only after all are found. The fields are final and never reassigned, so one
 * binding stays tied to one inflated row.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ListRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child RelativeLayout found by id, distinct from the ConstraintLayout root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout listRoom;

  @NonNull
  public final ImageView listRoomAlertImg;

  @NonNull
  public final ImageView listRoomIcon;

  @NonNull
  public final ImageView listRoomImg;

  @NonNull
  public final ImageButton listRoomInfo;

  @NonNull
  public final TextView listRoomName;

  @NonNull
  public final ImageView listRoomPlayersIcon;

  @NonNull
  public final TextView listRoomPlayersNum;

  @NonNull
  public final TextView listRoomPoint;

  /**
   * A LinearLayout child, looked up last in bind, so it is reported only when every earlier id was
   * found.
   */
  @NonNull
  public final LinearLayout numLiveLayout;

  /**
   * Private so only bind can build instances. The parameter order must match bind's argument list;
   * with four ImageViews and three TextViews in a row, a swap would compile and silently bind the
   * wrong views.
   */
  private ListRoomBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout listRoom,
      @NonNull ImageView listRoomAlertImg, @NonNull ImageView listRoomIcon,
      @NonNull ImageView listRoomImg, @NonNull ImageButton listRoomInfo,
      @NonNull TextView listRoomName, @NonNull ImageView listRoomPlayersIcon,
      @NonNull TextView listRoomPlayersNum, @NonNull TextView listRoomPoint,
      @NonNull LinearLayout numLiveLayout) {
    this.rootView = rootView;
    this.listRoom = listRoom;
    this.listRoomAlertImg = listRoomAlertImg;
    this.listRoomIcon = listRoomIcon;
    this.listRoomImg = listRoomImg;
    this.listRoomInfo = listRoomInfo;
    this.listRoomName = listRoomName;
    this.listRoomPlayersIcon = listRoomPlayersIcon;
    this.listRoomPlayersNum = listRoomPlayersNum;
    this.listRoomPoint = listRoomPoint;
    this.numLiveLayout = numLiveLayout;
  }

  /**
   * Returns ConstraintLayout, narrower than ViewBinding's View, so callers can use it as a
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from its layout_ attributes until a
   * caller adds it somewhere.
   */
  @NonNull
  public static ListRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only produces layout params; the
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.list_room, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. The exception names that id, for
   * example com.garsario.mafiaonline:id/list_room_info when the info button is absent. A
   * view with the right id but another class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ListRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_room;
      RelativeLayout listRoom = ViewBindings.findChildViewById(rootView, id);
      if (listRoom == null) {
        break missingId;
      }

      id = R.id.list_room_alert_img;
      ImageView listRoomAlertImg = ViewBindings.findChildViewById(rootView, id);
      if (listRoomAlertImg == null) {
        break missingId;
      }

      id = R.id.list_room_icon;
      ImageView listRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (listRoomIcon == null) {
        break missingId;
      }

      id = R.id.list_room_img;
      ImageView listRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (listRoomImg == null) {
        break missingId;
      }

      id = R.id.list_room_info;
      ImageButton listRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (listRoomInfo == null) {
        break missingId;
      }

      id = R.id.list_room_name;
      TextView listRoomName = ViewBindings.findChildViewById(rootView, id);
      if (listRoomName == null) {
        break missingId;
      }

      id = R.id.list_room_players_icon;
      ImageView listRoomPlayersIcon = ViewBindings.findChildViewById(rootView, id);
      if (listRoomPlayersIcon == null) {
        break missingId;
      }

      id = R.id.list_room_players_num;
      TextView listRoomPlayersNum = ViewBindings.findChildViewById(rootView, id);
      if (listRoomPlayersNum == null) {
        break missingId;
      }

      id = R.id.list_room_point;
      TextView listRoomPoint = ViewBindings.findChildViewById(rootView, id);
      if (listRoomPoint == null) {
        break missingId;
      }

      id = R.id.num_live_layout;
      LinearLayout numLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLiveLayout == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and runs only after all ten lookups succeed; any
      // other root class throws ClassCastException.
      return new ListRoomBinding((ConstraintLayout) rootView, listRoom, listRoomAlertImg,
          listRoomIcon, listRoomImg, listRoomInfo, listRoomName, listRoomPlayersIcon,
          listRoomPlayersNum, listRoomPoint, numLiveLayout);
    }
    // Reached only by a break, since the block ends in a return; id is the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
