/*
 * Binds the dialog_one_button_long layout. bind expects that layout to hold two text views, an
 * alert text and an alert title, under a RelativeLayout root. inflate builds the tree from the
 * resource and delegates to bind, and a missing view makes bind throw a NullPointerException
 * naming its id.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogOneButtonLongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogAlertText;

  @NonNull
  public final TextView dialogAlertTitle;

  private DialogOneButtonLongBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogAlertText, @NonNull TextView dialogAlertTitle) {
    this.rootView = rootView;
    this.dialogAlertText = dialogAlertText;
    this.dialogAlertTitle = dialogAlertTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonLongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneButtonLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the root is added to parent only when attachToParent is true, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_one_button_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonLongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are absent the exception names
      // dialog_alert_text.
      id = R.id.dialog_alert_text;
      TextView dialogAlertText = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertText == null) {
        break missingId;
      }

      id = R.id.dialog_alert_title;
      TextView dialogAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertTitle == null) {
        break missingId;
      }

      // Reached only when both text views were found; the cast requires the root to be a
      // RelativeLayout.
      return new DialogOneButtonLongBinding((RelativeLayout) rootView, dialogAlertText,
          dialogAlertTitle);
    }
    // id still holds whichever of the two ids failed, because the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
