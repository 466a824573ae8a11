/*
 * Collects the five views of the game-info dialog layout: three text views, a justified text view
 * and a RecyclerView. inflate turns R.layout.dialog_game_info into a view tree and hands its root
 * to bind. bind looks up each id in declaration order and stops at the first one that is absent,
 * throwing a NullPointerException with that id's resource name. Only a complete set of views
 * reaches the private constructor, and getRoot returns the RelativeLayout root.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogGameInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gameHistory;

  @NonNull
  public final TextView gameHistoryTitle;

  /**
   * The field is declared as JustifiedTextView, so the layout must use that class for
   * room_info_message1, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final JustifiedTextView roomInfoMessage1;

  @NonNull
  public final TextView txtDia;

  /**
   * The list is bound only as a view; no adapter or layout manager is set here, so it shows no
   * items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView usersRolesList;

  private DialogGameInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView gameHistory,
      @NonNull TextView gameHistoryTitle, @NonNull JustifiedTextView roomInfoMessage1,
      @NonNull TextView txtDia, @NonNull RecyclerView usersRolesList) {
    this.rootView = rootView;
    this.gameHistory = gameHistory;
    this.gameHistoryTitle = gameHistoryTitle;
    this.roomInfoMessage1 = roomInfoMessage1;
    this.txtDia = txtDia;
    this.usersRolesList = usersRolesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take its layout params from
    // parent without being added twice.
    View root = inflater.inflate(R.layout.dialog_game_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_history;
      TextView gameHistory = ViewBindings.findChildViewById(rootView, id);
      if (gameHistory == null) {
        break missingId;
      }

      id = R.id.game_history_title;
      TextView gameHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameHistoryTitle == null) {
        break missingId;
      }

      id = R.id.room_info_message1;
      JustifiedTextView roomInfoMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoMessage1 == null) {
        break missingId;
      }

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      id = R.id.users_roles_list;
      RecyclerView usersRolesList = ViewBindings.findChildViewById(rootView, id);
      if (usersRolesList == null) {
        break missingId;
      }

      // The cast requires the root of dialog_game_info to be a RelativeLayout.
      return new DialogGameInfoBinding((RelativeLayout) rootView, gameHistory, gameHistoryTitle,
          roomInfoMessage1, txtDia, usersRolesList);
    }
    // Reports the first missing id in lookup order. For example, if txt_dia is absent,
    // game_history, game_history_title and room_info_message1 are found first, and the message
    // names txt_dia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
