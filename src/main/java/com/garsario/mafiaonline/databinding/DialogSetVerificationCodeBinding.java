/*
 * Wraps the dialog_set_verification_code layout, giving typed final references to its input field,
 * its button and five text views. An inflate call creates the tree and passes it to bind. bind
 * checks every required ID one after another and builds the binding only once all seven are found.
 * If a view is missing, bind throws an exception naming the first missing view. getRoot hands the
 * root back so callers can place it, for example as dialog content.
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

public final class DialogSetVerificationCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts to RelativeLayout, so a differently typed root fails with
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addNumber;

  @NonNull
  public final Button btnVerification;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final TextView receiveCode;

  @NonNull
  public final TextView setVerificationCodeTitle;

  @NonNull
  public final TextView timeCreditCode;

  @NonNull
  public final TextView timeCreditCodeText;

  /**
   * Assigned once here, these fields never change. Arguments arrive from bind in this exact order,
   * and with five TextView parameters a reordering would compile silently, so the two orders must
   * stay in step.
   */
  private DialogSetVerificationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addNumber, @NonNull Button btnVerification, @NonNull EditText inputCode,
      @NonNull TextView receiveCode, @NonNull TextView setVerificationCodeTitle,
      @NonNull TextView timeCreditCode, @NonNull TextView timeCreditCodeText) {
    this.rootView = rootView;
    this.addNumber = addNumber;
    this.btnVerification = btnVerification;
    this.inputCode = inputCode;
    this.receiveCode = receiveCode;
    this.setVerificationCodeTitle = setVerificationCodeTitle;
    this.timeCreditCode = timeCreditCode;
    this.timeCreditCodeText = timeCreditCodeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root without container layout parameters and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root correct layout parameters while
    // deferring the attach. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_set_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block serves as a single exit for all failed lookups. Because id is updated just
    // before each lookup, a break leaves it set to the view that was not found. For example, if
    // receive_code is absent after three successful lookups, the exception names receive_code and
    // the remaining three IDs are not checked.
    missingId: {
      id = R.id.add_number;
      TextView addNumber = ViewBindings.findChildViewById(rootView, id);
      if (addNumber == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      Button btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.receive_code;
      TextView receiveCode = ViewBindings.findChildViewById(rootView, id);
      if (receiveCode == null) {
        break missingId;
      }

      id = R.id.setVerificationCodeTitle;
      TextView setVerificationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (setVerificationCodeTitle == null) {
        break missingId;
      }

      id = R.id.time_credit_code;
      TextView timeCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (timeCreditCode == null) {
        break missingId;
      }

      id = R.id.time_credit_code_text;
      TextView timeCreditCodeText = ViewBindings.findChildViewById(rootView, id);
      if (timeCreditCodeText == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view. Arguments are passed in constructor order.
      return new DialogSetVerificationCodeBinding((RelativeLayout) rootView, addNumber,
          btnVerification, inputCode, receiveCode, setVerificationCodeTitle, timeCreditCode,
          timeCreditCodeText);
    }
    // Reached solely through break. It resolves the failing ID to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
