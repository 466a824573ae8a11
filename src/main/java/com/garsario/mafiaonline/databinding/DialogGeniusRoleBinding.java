/*
 * Binds the genius-role dialog layout: a RecyclerView, its title text, a button, an alert text and
 * a justified text view under a RelativeLayout root. Callers get an instance through inflate,
 * which inflates R.layout.dialog_genius_role and forwards the root to bind, or by calling bind on
 * an existing tree. bind checks the five ids in order and throws a NullPointerException naming the
 * first one it cannot find. Every public field is therefore non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogGeniusRoleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The RecyclerView is only located here; the caller must give it an adapter and layout manager
   * before it can show entries.
   */
  @NonNull
  public final RecyclerView dialogGeniusList;

  @NonNull
  public final TextView dialogGeniusListTitle;

  @NonNull
  public final Button geniusBtnOk;

  @NonNull
  public final TextView geniusListAlert;

  /**
   * The field is declared as JustifiedTextView rather than TextView, so the layout must use that
   * class under genius_title_text.
   */
  @NonNull
  public final JustifiedTextView geniusTitleText;

  private DialogGeniusRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogGeniusList, @NonNull TextView dialogGeniusListTitle,
      @NonNull Button geniusBtnOk, @NonNull TextView geniusListAlert,
      @NonNull JustifiedTextView geniusTitleText) {
    this.rootView = rootView;
    this.dialogGeniusList = dialogGeniusList;
    this.dialogGeniusListTitle = dialogGeniusListTitle;
    this.geniusBtnOk = geniusBtnOk;
    this.geniusListAlert = geniusListAlert;
    this.geniusTitleText = geniusTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeniusRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeniusRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get parent's layout params while the explicit
    // addView below controls attachment.
    View root = inflater.inflate(R.layout.dialog_genius_role, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would reach addView, so callers must pair true with
      // a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeniusRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_genius_list;
      RecyclerView dialogGeniusList = ViewBindings.findChildViewById(rootView, id);
      if (dialogGeniusList == null) {
        break missingId;
      }

      id = R.id.dialog_genius_list_title;
      TextView dialogGeniusListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogGeniusListTitle == null) {
        break missingId;
      }

      id = R.id.genius_btn_ok;
      Button geniusBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (geniusBtnOk == null) {
        break missingId;
      }

      id = R.id.genius_list_alert;
      TextView geniusListAlert = ViewBindings.findChildViewById(rootView, id);
      if (geniusListAlert == null) {
        break missingId;
      }

      id = R.id.genius_title_text;
      JustifiedTextView geniusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (geniusTitleText == null) {
        break missingId;
      }

      // The cast requires dialog_genius_role's root to be a RelativeLayout.
      return new DialogGeniusRoleBinding((RelativeLayout) rootView, dialogGeniusList,
          dialogGeniusListTitle, geniusBtnOk, geniusListAlert, geniusTitleText);
    }
    // Because lookups stop at the first null, for example a layout missing both genius_btn_ok and
    // genius_title_text reports only genius_btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
