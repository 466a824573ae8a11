/*
 * Wraps the dialog_choose_card layout in typed references to a RecyclerView and two text views.
 * The inflate methods build the tree and pass its root to bind, which finds each child by id and
 * creates the binding only when all three exist. Callers reach the list and texts through the
 * public fields and the RelativeLayout root through getRoot.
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

import com.garsario.mafiaonline.R;

public final class DialogChooseCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardListAlert;

  /**
   * Only the reference is bound here; the binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView dialogCardList;

  @NonNull
  public final TextView dialogCardListTitle;

  private DialogChooseCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardListAlert, @NonNull RecyclerView dialogCardList,
      @NonNull TextView dialogCardListTitle) {
    this.rootView = rootView;
    this.cardListAlert = cardListAlert;
    this.dialogCardList = dialogCardList;
    this.dialogCardListTitle = dialogCardListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params suited to parent but is not attached by the inflater. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_choose_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCardBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups follow field order, so if both card_list_alert and dialog_card_list are missing,
    // the exception names card_list_alert.
    missingId: {
      id = R.id.card_list_alert;
      TextView cardListAlert = ViewBindings.findChildViewById(rootView, id);
      if (cardListAlert == null) {
        break missingId;
      }

      id = R.id.dialog_card_list;
      RecyclerView dialogCardList = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardList == null) {
        break missingId;
      }

      id = R.id.dialog_card_list_title;
      TextView dialogCardListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardListTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, and it is reached only after
      // every lookup has found its view.
      return new DialogChooseCardBinding((RelativeLayout) rootView, cardListAlert, dialogCardList,
          dialogCardListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
