/*
 * Binds the dialog_enter_options layout, whose root is a LinearLayout, to nine typed child views:
 * three RelativeLayouts, three ImageViews and three TextViews. Both inflate overloads inflate the
 * layout and pass the root to bind, which resolves the nine ids in a fixed sequence. A binding is
 * created only when all nine are found. The first lookup that returns null ends the sequence and
 * becomes a NullPointerException carrying that id's resource name.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

/**
 * getRoot narrows the ViewBinding return type to LinearLayout, matching the cast in bind.
 */
public final class DialogEnterOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine public fields are final and non-null, fixed at construction; binding to a different
   * view tree needs a new bind call.
   */
  @NonNull
  public final ImageView btnPlayer;

  @NonNull
  public final TextView btnPlayerCoin;

  @NonNull
  public final ImageView btnSupervisor;

  @NonNull
  public final TextView btnSupervisorCoin;

  @NonNull
  public final ImageView btnViewer;

  @NonNull
  public final TextView btnViewerCoin;

  @NonNull
  public final RelativeLayout enterAsPlayerLayout;

  @NonNull
  public final RelativeLayout enterAsSupervisorLayout;

  @NonNull
  public final RelativeLayout enterAsViewerLayout;

  /**
   * bind passes its arguments in the same order as the fields are declared, so any reordering of
   * these parameters must be mirrored there.
   */
  private DialogEnterOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlayer,
      @NonNull TextView btnPlayerCoin, @NonNull ImageView btnSupervisor,
      @NonNull TextView btnSupervisorCoin, @NonNull ImageView btnViewer,
      @NonNull TextView btnViewerCoin, @NonNull RelativeLayout enterAsPlayerLayout,
      @NonNull RelativeLayout enterAsSupervisorLayout,
      @NonNull RelativeLayout enterAsViewerLayout) {
    this.rootView = rootView;
    this.btnPlayer = btnPlayer;
    this.btnPlayerCoin = btnPlayerCoin;
    this.btnSupervisor = btnSupervisor;
    this.btnSupervisorCoin = btnSupervisorCoin;
    this.btnViewer = btnViewer;
    this.btnViewerCoin = btnViewerCoin;
    this.enterAsPlayerLayout = enterAsPlayerLayout;
    this.enterAsSupervisorLayout = enterAsSupervisorLayout;
    this.enterAsViewerLayout = enterAsViewerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new LinearLayout itself, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_enter_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Image and text views are checked before the container layouts, so a layout missing both
      // btn_player and enter_as_player_layout reports btn_player.
      id = R.id.btn_player;
      ImageView btnPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayer == null) {
        break missingId;
      }

      id = R.id.btn_player_coin;
      TextView btnPlayerCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerCoin == null) {
        break missingId;
      }

      id = R.id.btn_supervisor;
      ImageView btnSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (btnSupervisor == null) {
        break missingId;
      }

      id = R.id.btn_supervisor_coin;
      TextView btnSupervisorCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnSupervisorCoin == null) {
        break missingId;
      }

      id = R.id.btn_viewer;
      ImageView btnViewer = ViewBindings.findChildViewById(rootView, id);
      if (btnViewer == null) {
        break missingId;
      }

      id = R.id.btn_viewer_coin;
      TextView btnViewerCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnViewerCoin == null) {
        break missingId;
      }

      id = R.id.enter_as_player_layout;
      RelativeLayout enterAsPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterAsPlayerLayout == null) {
        break missingId;
      }

      id = R.id.enter_as_supervisor_layout;
      RelativeLayout enterAsSupervisorLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterAsSupervisorLayout == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all nine views exist and the constructor call
      // below is reached.
      id = R.id.enter_as_viewer_layout;
      RelativeLayout enterAsViewerLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterAsViewerLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view error.
      return new DialogEnterOptionsBinding((LinearLayout) rootView, btnPlayer, btnPlayerCoin,
          btnSupervisor, btnSupervisorCoin, btnViewer, btnViewerCoin, enterAsPlayerLayout,
          enterAsSupervisorLayout, enterAsViewerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
