/*
 * Inflates or wraps the dialog_set_code layout and exposes its RelativeLayout root with an edit
 * text, six text views and a button as final fields. Creation always ends in bind, whether through
 * either inflate overload or called directly on an existing view. bind resolves eight child IDs in
 * a fixed order and returns a binding only when every one is found. The first absent ID ends the
 * search and becomes part of the exception message.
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

/**
 * Every field is final and assigned once by the private constructor, so a binding never switches
 * to different views after creation.
 */
public final class DialogSetCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the one input field. Its text is read through this reference, while the other text
   * views are written by callers.
   */
  @NonNull
  public final EditText setCode;

  @NonNull
  public final TextView setCodeDeviceName;

  @NonNull
  public final TextView setCodeDeviceNameText;

  @NonNull
  public final Button setCodeOkBtn;

  @NonNull
  public final TextView setCodeSdkVer;

  @NonNull
  public final TextView setCodeSdkVerText;

  @NonNull
  public final TextView setCodeTitle;

  @NonNull
  public final TextView setCodeTxt;

  /**
   * The argument order must follow the field list. With six TextView parameters side by side, a
   * swapped pair would compile and silently bind the wrong labels.
   */
  private DialogSetCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText setCode,
      @NonNull TextView setCodeDeviceName, @NonNull TextView setCodeDeviceNameText,
      @NonNull Button setCodeOkBtn, @NonNull TextView setCodeSdkVer,
      @NonNull TextView setCodeSdkVerText, @NonNull TextView setCodeTitle,
      @NonNull TextView setCodeTxt) {
    this.rootView = rootView;
    this.setCode = setCode;
    this.setCodeDeviceName = setCodeDeviceName;
    this.setCodeDeviceNameText = setCodeDeviceNameText;
    this.setCodeOkBtn = setCodeOkBtn;
    this.setCodeSdkVer = setCodeSdkVer;
    this.setCodeSdkVerText = setCodeSdkVerText;
    this.setCodeTitle = setCodeTitle;
    this.setCodeTxt = setCodeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attach false, producing a detached tree for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. When attachToParent is true it must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_set_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      // set_code is checked first. A layout missing every view would report set_code and nothing
      // else.
      id = R.id.set_code;
      EditText setCode = ViewBindings.findChildViewById(rootView, id);
      if (setCode == null) {
        break missingId;
      }

      id = R.id.set_code_device_name;
      TextView setCodeDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (setCodeDeviceName == null) {
        break missingId;
      }

      id = R.id.set_code_device_name_text;
      TextView setCodeDeviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (setCodeDeviceNameText == null) {
        break missingId;
      }

      // The button sits fourth in the order, so the text-view IDs before it are always confirmed
      // before it is looked up.
      id = R.id.set_code_ok_btn;
      Button setCodeOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (setCodeOkBtn == null) {
        break missingId;
      }

      id = R.id.set_code_sdk_ver;
      TextView setCodeSdkVer = ViewBindings.findChildViewById(rootView, id);
      if (setCodeSdkVer == null) {
        break missingId;
      }

      id = R.id.set_code_sdk_ver_text;
      TextView setCodeSdkVerText = ViewBindings.findChildViewById(rootView, id);
      if (setCodeSdkVerText == null) {
        break missingId;
      }

      id = R.id.set_code_title;
      TextView setCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (setCodeTitle == null) {
        break missingId;
      }

      // This last lookup guards the final TextView. Passing it means all eight children exist
      // under the root.
      id = R.id.set_code_txt;
      TextView setCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (setCodeTxt == null) {
        break missingId;
      }

      // The construction only runs when nothing broke out of the block. The cast then requires the
      // inflated root to be a RelativeLayout.
      return new DialogSetCodeBinding((RelativeLayout) rootView, setCode, setCodeDeviceName,
          setCodeDeviceNameText, setCodeOkBtn, setCodeSdkVer, setCodeSdkVerText, setCodeTitle,
          setCodeTxt);
    }
    // Example message: "Missing required view with ID:
    // com.garsario.mafiaonline:id/set_code_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
