/*
 * Binds the activity_login layout to typed fields. The static inflate methods build the tree and
 * pass its root to bind, which checks eleven child ids in field order and reuses the root itself
 * as loginForm. The first missing id stops bind with an exception naming it, so every field of a
 * returned binding refers to a view in that one tree. The Google sign-in button and the
 * TextInputLayout come from Play services and Material, so inflating this layout needs those
 * libraries.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garsario.mafiaonline.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptRules;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnEnterGuest;

  @NonNull
  public final SignInButton btnSignInGoogle;

  @NonNull
  public final CheckBox conditionsCheckBox;

  /**
   * Bound separately from inputPhone: the EditText is looked up by its own id rather than reached
   * through this layout.
   */
  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final EditText inputPhone;

  /**
   * Refers to the same object as rootView; it is not a child of the root.
   */
  @NonNull
  public final ConstraintLayout loginForm;

  @NonNull
  public final LinearLayout loginMainLayout;

  @NonNull
  public final TextView needSupport;

  @NonNull
  public final TextView termsConditions;

  @NonNull
  public final TextView textMessage;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; the
   * parameters follow field order.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptRules, @NonNull Button btnEnter, @NonNull Button btnEnterGuest,
      @NonNull SignInButton btnSignInGoogle, @NonNull CheckBox conditionsCheckBox,
      @NonNull TextInputLayout inputLayoutPhone, @NonNull EditText inputPhone,
      @NonNull ConstraintLayout loginForm, @NonNull LinearLayout loginMainLayout,
      @NonNull TextView needSupport, @NonNull TextView termsConditions,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.acceptRules = acceptRules;
    this.btnEnter = btnEnter;
    this.btnEnterGuest = btnEnterGuest;
    this.btnSignInGoogle = btnSignInGoogle;
    this.conditionsCheckBox = conditionsCheckBox;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputPhone = inputPhone;
    this.loginForm = loginForm;
    this.loginMainLayout = loginMainLayout;
    this.needSupport = needSupport;
    this.termsConditions = termsConditions;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child id against the given root in declaration order and returns a binding only
   * when every view is present; otherwise it reports the first id that is absent.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.accept_rules;
      TextView acceptRules = ViewBindings.findChildViewById(rootView, id);
      if (acceptRules == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_enter_guest;
      Button btnEnterGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterGuest == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_google;
      SignInButton btnSignInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInGoogle == null) {
        break missingId;
      }

      id = R.id.conditions_check_box;
      CheckBox conditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (conditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.input_layout_phone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      // Example: if input_phone is missing, the six earlier lookups have succeeded, id holds
      // R.id.input_phone, and the error names that resource even though input_layout_phone was
      // found.
      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      // The root is used as the form itself, with no lookup, so id is left unchanged and this step
      // cannot break.
      ConstraintLayout loginForm = (ConstraintLayout) rootView;

      id = R.id.login_main_layout;
      LinearLayout loginMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginMainLayout == null) {
        break missingId;
      }

      id = R.id.need_support;
      TextView needSupport = ViewBindings.findChildViewById(rootView, id);
      if (needSupport == null) {
        break missingId;
      }

      id = R.id.terms_conditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as loginForm, and the cast
      // fails unless the root is a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, acceptRules, btnEnter,
          btnEnterGuest, btnSignInGoogle, conditionsCheckBox, inputLayoutPhone, inputPhone,
          loginForm, loginMainLayout, needSupport, termsConditions, textMessage);
    }
    // Only the eleven looked-up ids can reach this line, turned into their package-qualified
    // resource names for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
