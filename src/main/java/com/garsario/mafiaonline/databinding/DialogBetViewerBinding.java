/*
 * Binds the views of the dialog_bet_viewer layout: two TextViews and three Buttons. inflate builds
 * the tree from the layout and hands its root to bind. bind looks up each child by id, in the
 * order the fields are declared, before passing them all to the private constructor. Because only
 * bind creates an instance, and it throws on any missing view, every field of a binding is
 * non-null and fixed for its lifetime.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogBetViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView betTxtDia;

  @NonNull
  public final TextView betTxtMessage;

  @NonNull
  public final Button winCivilian;

  @NonNull
  public final Button winIndependent;

  @NonNull
  public final Button winMafia;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private DialogBetViewerBinding(@NonNull RelativeLayout rootView, @NonNull TextView betTxtDia,
      @NonNull TextView betTxtMessage, @NonNull Button winCivilian,
      @NonNull Button winIndependent, @NonNull Button winMafia) {
    this.rootView = rootView;
    this.betTxtDia = betTxtDia;
    this.betTxtMessage = betTxtMessage;
    this.winCivilian = winCivilian;
    this.winIndependent = winIndependent;
    this.winMafia = winMafia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that the cast in bind produced, the view to show in a dialog.
    return rootView;
  }

  @NonNull
  public static DialogBetViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout params. The inflater never attaches, and the view
    // is added by hand when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bet_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBetViewerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    // Five lookups run in sequence. For example, if win_independent is absent, the block ends with
    // id set to it, and win_mafia is not looked up.
    missingId: {
      id = R.id.bet_txt_dia;
      TextView betTxtDia = ViewBindings.findChildViewById(rootView, id);
      if (betTxtDia == null) {
        break missingId;
      }

      id = R.id.bet_txt_message;
      TextView betTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (betTxtMessage == null) {
        break missingId;
      }

      id = R.id.win_civilian;
      Button winCivilian = ViewBindings.findChildViewById(rootView, id);
      if (winCivilian == null) {
        break missingId;
      }

      id = R.id.win_independent;
      Button winIndependent = ViewBindings.findChildViewById(rootView, id);
      if (winIndependent == null) {
        break missingId;
      }

      id = R.id.win_mafia;
      Button winMafia = ViewBindings.findChildViewById(rootView, id);
      if (winMafia == null) {
        break missingId;
      }

      // All five views are present here. Casting assumes the layout's root is a RelativeLayout.
      return new DialogBetViewerBinding((RelativeLayout) rootView, betTxtDia, betTxtMessage,
          winCivilian, winIndependent, winMafia);
    }
    // getResourceName yields the "package:id/name" form, e.g.
    // "com.garsario.mafiaonline:id/win_mafia".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
