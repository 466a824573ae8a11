/*
 * Binds the dialog_report_leaders layout: a radio group with two radio buttons, OK and cancel
 * buttons, and a title, all looked up by id under a RelativeLayout root. inflate creates the tree
 * from the resource and passes it to bind. bind either returns a binding with every field set, or
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogReportLeadersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers can read the selection from this group. The two radio buttons are stored as separate
   * fields as well.
   */
  @NonNull
  public final RadioGroup leaderRadioGroup;

  @NonNull
  public final Button leaderReportCancelBtn;

  @NonNull
  public final Button leaderReportOkBtn;

  @NonNull
  public final TextView leaderReportTitle;

  /**
   * bind finds report1Leader and report2Leader by id on their own; it does not check that they are
   * children of leaderRadioGroup.
   */
  @NonNull
  public final RadioButton report1Leader;

  @NonNull
  public final RadioButton report2Leader;

  private DialogReportLeadersBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup leaderRadioGroup, @NonNull Button leaderReportCancelBtn,
      @NonNull Button leaderReportOkBtn, @NonNull TextView leaderReportTitle,
      @NonNull RadioButton report1Leader, @NonNull RadioButton report2Leader) {
    this.rootView = rootView;
    this.leaderRadioGroup = leaderRadioGroup;
    this.leaderReportCancelBtn = leaderReportCancelBtn;
    this.leaderReportOkBtn = leaderReportOkBtn;
    this.leaderReportTitle = leaderReportTitle;
    this.report1Leader = report1Leader;
    this.report2Leader = report2Leader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_report_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportLeadersBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below stores its view or breaks out, so the constructor runs only when all six
    // views exist.
    missingId: {
      id = R.id.leaderRadioGroup;
      RadioGroup leaderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (leaderRadioGroup == null) {
        break missingId;
      }

      id = R.id.leader_report_cancel_btn;
      Button leaderReportCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (leaderReportCancelBtn == null) {
        break missingId;
      }

      id = R.id.leader_report_ok_btn;
      Button leaderReportOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (leaderReportOkBtn == null) {
        break missingId;
      }

      id = R.id.leaderReportTitle;
      TextView leaderReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaderReportTitle == null) {
        break missingId;
      }

      id = R.id.report1_leader;
      // The typed assignment casts to RadioButton, so another view class under report1_leader
      // throws ClassCastException.
      RadioButton report1Leader = ViewBindings.findChildViewById(rootView, id);
      if (report1Leader == null) {
        break missingId;
      }

      id = R.id.report2_leader;
      RadioButton report2Leader = ViewBindings.findChildViewById(rootView, id);
      if (report2Leader == null) {
        break missingId;
      }

      return new DialogReportLeadersBinding((RelativeLayout) rootView, leaderRadioGroup,
          leaderReportCancelBtn, leaderReportOkBtn, leaderReportTitle, report1Leader,
          report2Leader);
    }
    // For example, if the group and both buttons are found but leaderReportTitle is missing, id
    // equals R.id.leaderReportTitle and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
