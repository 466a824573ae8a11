/*
 * Binds the dialog_supervisor_collusion layout to typed references for three text labels, an
 * EditText input and a button. inflate produces the view tree, and bind looks up all five children
 * in a fixed order. The binding is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first ID that was not found. getRoot returns the RelativeLayout
 * root for use as dialog content.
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

public final class DialogSupervisorCollusionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertSupervisorTxt;

  @NonNull
  public final Button btnSecretTxt;

  /**
   * Only the EditText is bound here. Its text is read and validated, if at all, by whatever code
   * handles the button.
   */
  @NonNull
  public final EditText inputSupervisorTxt;

  @NonNull
  public final TextView supervisorMessageTitle;

  @NonNull
  public final TextView supervisorTxt;

  private DialogSupervisorCollusionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertSupervisorTxt, @NonNull Button btnSecretTxt,
      @NonNull EditText inputSupervisorTxt, @NonNull TextView supervisorMessageTitle,
      @NonNull TextView supervisorTxt) {
    this.rootView = rootView;
    this.alertSupervisorTxt = alertSupervisorTxt;
    this.btnSecretTxt = btnSecretTxt;
    this.inputSupervisorTxt = inputSupervisorTxt;
    this.supervisorMessageTitle = supervisorMessageTitle;
    this.supervisorTxt = supervisorTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupervisorCollusionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupervisorCollusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets how layout params are resolved. Attaching is done below
    // through addView and therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_supervisor_collusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupervisorCollusionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each findChildViewById, so a break always leaves it naming the lookup
    // that returned null.
    missingId: {
      id = R.id.alert_supervisor_txt;
      TextView alertSupervisorTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertSupervisorTxt == null) {
        break missingId;
      }

      id = R.id.btn_secret_txt;
      Button btnSecretTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnSecretTxt == null) {
        break missingId;
      }

      id = R.id.input_supervisor_txt;
      EditText inputSupervisorTxt = ViewBindings.findChildViewById(rootView, id);
      if (inputSupervisorTxt == null) {
        break missingId;
      }

      id = R.id.supervisorMessageTitle;
      TextView supervisorMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (supervisorMessageTitle == null) {
        break missingId;
      }

      id = R.id.supervisor_txt;
      TextView supervisorTxt = ViewBindings.findChildViewById(rootView, id);
      if (supervisorTxt == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. All five children had to be found for execution
      // to reach this line.
      return new DialogSupervisorCollusionBinding((RelativeLayout) rootView, alertSupervisorTxt,
          btnSecretTxt, inputSupervisorTxt, supervisorMessageTitle, supervisorTxt);
    }
    // For example, if alert_supervisor_txt, btn_secret_txt and input_supervisor_txt resolve but
    // supervisorMessageTitle does not, the message reports supervisorMessageTitle. supervisor_txt
    // is never searched in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
