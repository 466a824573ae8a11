/*
 * Typed access to the dialog_set_phone layout: an enter button, a Material TextInputLayout, the
 * phone EditText, a title and a message text. inflate builds the tree and hands it to bind. bind
 * looks up each view by ID in a fixed order and either constructs the binding or throws naming the
 * first absent view. The fields are final, so each binding refers to a single inflated tree.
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

import com.google.android.material.textfield.TextInputLayout;
import com.garsario.mafiaonline.R;

public final class DialogSetPhoneBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from the cast in bind, so the layout root must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  /**
   * Looked up by its own ID rather than through inputLayoutPhone, so bind does not depend on how
   * the two views are nested.
   */
  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView setPhoneTitle;

  @NonNull
  public final TextView textMessage;

  private DialogSetPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnter,
      @NonNull TextInputLayout inputLayoutPhone, @NonNull EditText inputPhone,
      @NonNull TextView setPhoneTitle, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputPhone = inputPhone;
    this.setPhoneTitle = setPhoneTitle;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added to parent only when asked. Passing
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_set_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a null result breaks out of the block, id still
    // holds the ID that failed. Later IDs are never tried. If btn_enter is missing, the message
    // names btn_enter even if input_phone is missing too.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.input_layout_phone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.setPhoneTitle;
      TextView setPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (setPhoneTitle == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new DialogSetPhoneBinding((RelativeLayout) rootView, btnEnter, inputLayoutPhone,
          inputPhone, setPhoneTitle, textMessage);
    }
    // Runs only after a break. It converts the failing ID into a resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
