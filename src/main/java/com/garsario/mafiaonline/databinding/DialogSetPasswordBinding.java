/*
 * Binds the dialog_set_password layout, exposing two edit fields, a button and five text views as
 * typed final fields. An inflate call builds the tree and delegates to bind. bind resolves each
 * required child by ID, stops at the first one that is absent, and otherwise calls the private
 * constructor with all eight views and the root. Callers work through the public fields and
 * getRoot, and there is no way to swap views after construction.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogSetPasswordBinding implements ViewBinding {
  /**
   * The tree's root, exposed through getRoot. It is only ever set from the cast in bind, so it is
   * always the view that bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText choosePassword;

  @NonNull
  public final TextView choosePasswordAlert;

  @NonNull
  public final TextView choosePasswordAlertText;

  @NonNull
  public final TextView choosePasswordDes;

  @NonNull
  public final Button choosePasswordOkBtn;

  @NonNull
  public final EditText choosePasswordRepeat;

  @NonNull
  public final TextView choosePasswordRepeatText;

  @NonNull
  public final TextView choosePasswordTitle;

  /**
   * Parameter order here must match the argument order in bind. Several parameters share the type
   * TextView or EditText, so a swap would still compile but would wire the wrong view to a field.
   */
  private DialogSetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText choosePassword, @NonNull TextView choosePasswordAlert,
      @NonNull TextView choosePasswordAlertText, @NonNull TextView choosePasswordDes,
      @NonNull Button choosePasswordOkBtn, @NonNull EditText choosePasswordRepeat,
      @NonNull TextView choosePasswordRepeatText, @NonNull TextView choosePasswordTitle) {
    this.rootView = rootView;
    this.choosePassword = choosePassword;
    this.choosePasswordAlert = choosePasswordAlert;
    this.choosePasswordAlertText = choosePasswordAlertText;
    this.choosePasswordDes = choosePasswordDes;
    this.choosePasswordOkBtn = choosePasswordOkBtn;
    this.choosePasswordRepeat = choosePasswordRepeat;
    this.choosePasswordRepeatText = choosePasswordRepeatText;
    this.choosePasswordTitle = choosePasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent's layout parameters.
    // Attaching is then done separately, so a null parent combined with attachToParent true throws
    // from addView.
    View root = inflater.inflate(R.layout.dialog_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still holding the
    // ID just tried. Lookups run in the order written, so only the first missing view is reported.
    // For example, if choosePassword exists but choosePasswordAlert does not, the message names
    // choosePasswordAlert.
    missingId: {
      id = R.id.choosePassword;
      EditText choosePassword = ViewBindings.findChildViewById(rootView, id);
      if (choosePassword == null) {
        break missingId;
      }

      id = R.id.choosePasswordAlert;
      TextView choosePasswordAlert = ViewBindings.findChildViewById(rootView, id);
      if (choosePasswordAlert == null) {
        break missingId;
      }

      id = R.id.choosePasswordAlertText;
      TextView choosePasswordAlertText = ViewBindings.findChildViewById(rootView, id);
      if (choosePasswordAlertText == null) {
        break missingId;
      }

      id = R.id.choosePasswordDes;
      TextView choosePasswordDes = ViewBindings.findChildViewById(rootView, id);
      if (choosePasswordDes == null) {
        break missingId;
      }

      id = R.id.choose_password_ok_btn;
      Button choosePasswordOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (choosePasswordOkBtn == null) {
        break missingId;
      }

      id = R.id.choosePasswordRepeat;
      EditText choosePasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (choosePasswordRepeat == null) {
        break missingId;
      }

      id = R.id.choosePasswordRepeatText;
      TextView choosePasswordRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (choosePasswordRepeatText == null) {
        break missingId;
      }

      id = R.id.choosePasswordTitle;
      TextView choosePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosePasswordTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The root is cast to RelativeLayout, which throws
      // ClassCastException if bind was given a root of a different view type.
      return new DialogSetPasswordBinding((RelativeLayout) rootView, choosePassword,
          choosePasswordAlert, choosePasswordAlertText, choosePasswordDes, choosePasswordOkBtn,
          choosePasswordRepeat, choosePasswordRepeatText, choosePasswordTitle);
    }
    // Only a break reaches this point. The resource name of the failing ID is used so the
    // NullPointerException says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
