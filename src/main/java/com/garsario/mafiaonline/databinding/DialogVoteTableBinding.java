/*
 * Binds the dialog_vote_table layout, exposing a GridLayout and an alert TextView held in a
 * RelativeLayout root. inflate builds the layout and delegates to bind, which looks up both
 * children and either returns the binding or throws naming the first missing ID.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogVoteTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the androidx GridLayout, not the platform one, so the layout must use that class or
   * the assignment in bind fails.
   */
  @NonNull
  public final GridLayout alertTable;

  @NonNull
  public final TextView voteAlert;

  private DialogVoteTableBinding(@NonNull RelativeLayout rootView, @NonNull GridLayout alertTable,
      @NonNull TextView voteAlert) {
    this.rootView = rootView;
    this.alertTable = alertTable;
    this.voteAlert = voteAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the flag below decides
    // attachment.
    View root = inflater.inflate(R.layout.dialog_vote_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The grid is looked up first, so if both views are absent the error names alert_table.
      id = R.id.alert_table;
      GridLayout alertTable = ViewBindings.findChildViewById(rootView, id);
      if (alertTable == null) {
        break missingId;
      }

      id = R.id.vote_alert;
      TextView voteAlert = ViewBindings.findChildViewById(rootView, id);
      if (voteAlert == null) {
        break missingId;
      }

      return new DialogVoteTableBinding((RelativeLayout) rootView, alertTable, voteAlert);
    }
    // getResourceName turns the failing numeric ID into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
