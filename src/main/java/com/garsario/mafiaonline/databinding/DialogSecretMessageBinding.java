/*
 * Inflates or wraps the dialog_secret_message layout and exposes its RelativeLayout root with two
 * text views, a button and an edit text. inflate hands the new view to bind. bind looks up the
 * four children in order and throws on the first one that is absent.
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

public final class DialogSecretMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertSecretTxt;

  @NonNull
  public final Button btnSecretTxt;

  /**
   * This is the only editable view in the dialog. Callers read the entered text through this
   * field, for example inputSecretTxt.getText().
   */
  @NonNull
  public final EditText inputSecretTxt;

  @NonNull
  public final TextView secretMessageTitle;

  private DialogSecretMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertSecretTxt, @NonNull Button btnSecretTxt,
      @NonNull EditText inputSecretTxt, @NonNull TextView secretMessageTitle) {
    this.rootView = rootView;
    this.alertSecretTxt = alertSecretTxt;
    this.btnSecretTxt = btnSecretTxt;
    this.inputSecretTxt = inputSecretTxt;
    this.secretMessageTitle = secretMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecretMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so its layout params come only from whatever
    // container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecretMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. When it is false, parent is still
    // used for layout params if one is given.
    View root = inflater.inflate(R.layout.dialog_secret_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecretMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      id = R.id.alert_secret_txt;
      TextView alertSecretTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertSecretTxt == null) {
        break missingId;
      }

      id = R.id.btn_secret_txt;
      Button btnSecretTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnSecretTxt == null) {
        break missingId;
      }

      id = R.id.input_secret_txt;
      // The EditText lookup comes third. If both it and secretMessageTitle are absent, only
      // input_secret_txt is named.
      EditText inputSecretTxt = ViewBindings.findChildViewById(rootView, id);
      if (inputSecretTxt == null) {
        break missingId;
      }

      id = R.id.secretMessageTitle;
      TextView secretMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (secretMessageTitle == null) {
        break missingId;
      }

      // All four lookups are done at this point. The cast needs the inflated root itself to be a
      // RelativeLayout.
      return new DialogSecretMessageBinding((RelativeLayout) rootView, alertSecretTxt, btnSecretTxt,
          inputSecretTxt, secretMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
