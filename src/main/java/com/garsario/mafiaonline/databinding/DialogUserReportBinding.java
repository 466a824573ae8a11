/*
 * Binds the views of the dialog_user_report layout: a RadioGroup, twelve RadioButtons, an OK and a
 * cancel Button and two title TextViews. inflate builds the layout without attaching it,
 * optionally adds it to a parent, and then hands the root to bind. bind resolves every view by its
 * ID in a fixed order; if any one is absent it stops and throws, so a binding only ever exists
 * with all seventeen child fields set. The fields are final and public, so callers read them
 * directly, and getRoot returns the RelativeLayout that holds them all.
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

public final class DialogUserReportBinding implements ViewBinding {
  /**
   * bind sets this by casting the root it was given, so the dialog_user_report layout must keep a
   * RelativeLayout at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup myRadioGroup;

  /**
   * The report numbers follow the layout IDs and skip 5, 9, 10 and 14, so this binding has no
   * field for those numbers and code indexing by number cannot assume a run.
   */
  @NonNull
  public final RadioButton report1;

  @NonNull
  public final RadioButton report11;

  @NonNull
  public final RadioButton report12;

  @NonNull
  public final RadioButton report13;

  @NonNull
  public final RadioButton report15;

  @NonNull
  public final RadioButton report16;

  @NonNull
  public final RadioButton report2;

  @NonNull
  public final RadioButton report3;

  @NonNull
  public final RadioButton report4;

  @NonNull
  public final RadioButton report6;

  @NonNull
  public final RadioButton report7;

  @NonNull
  public final RadioButton report8;

  @NonNull
  public final Button userReportCancelBtn;

  @NonNull
  public final Button userReportOkBtn;

  @NonNull
  public final TextView userReportTitle;

  @NonNull
  public final TextView userReportTitleText;

  /**
   * Twelve parameters share the type RadioButton, so swapping two of them in the call from bind
   * would still compile; the argument order there must match this parameter order exactly.
   */
  private DialogUserReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup myRadioGroup, @NonNull RadioButton report1, @NonNull RadioButton report11,
      @NonNull RadioButton report12, @NonNull RadioButton report13, @NonNull RadioButton report15,
      @NonNull RadioButton report16, @NonNull RadioButton report2, @NonNull RadioButton report3,
      @NonNull RadioButton report4, @NonNull RadioButton report6, @NonNull RadioButton report7,
      @NonNull RadioButton report8, @NonNull Button userReportCancelBtn,
      @NonNull Button userReportOkBtn, @NonNull TextView userReportTitle,
      @NonNull TextView userReportTitleText) {
    this.rootView = rootView;
    this.myRadioGroup = myRadioGroup;
    this.report1 = report1;
    this.report11 = report11;
    this.report12 = report12;
    this.report13 = report13;
    this.report15 = report15;
    this.report16 = report16;
    this.report2 = report2;
    this.report3 = report3;
    this.report4 = report4;
    this.report6 = report6;
    this.report7 = report7;
    this.report8 = report8;
    this.userReportCancelBtn = userReportCancelBtn;
    this.userReportOkBtn = userReportOkBtn;
    this.userReportTitle = userReportTitle;
    this.userReportTitleText = userReportTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing to attach, leaving the caller to place the root, for
    // example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; with a parent it still
    // takes that parent's layout parameters.
    View root = inflater.inflate(R.layout.dialog_user_report, parent, false);
    // A true flag with a null parent reaches addView on null, so callers attaching must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserReportBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, which is the missing one once control breaks out of
    // the block.
    int id;
    missingId: {
      // Lookups run from the group through the report IDs in text order (1, 11, 12, 13, 15, 16, 2,
      // 3, ...); if report2 and report11 are both absent, the exception names report11 because it
      // is checked first.
      id = R.id.myRadioGroup;
      RadioGroup myRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (myRadioGroup == null) {
        break missingId;
      }

      id = R.id.report1;
      RadioButton report1 = ViewBindings.findChildViewById(rootView, id);
      if (report1 == null) {
        break missingId;
      }

      id = R.id.report11;
      RadioButton report11 = ViewBindings.findChildViewById(rootView, id);
      if (report11 == null) {
        break missingId;
      }

      id = R.id.report12;
      RadioButton report12 = ViewBindings.findChildViewById(rootView, id);
      if (report12 == null) {
        break missingId;
      }

      id = R.id.report13;
      RadioButton report13 = ViewBindings.findChildViewById(rootView, id);
      if (report13 == null) {
        break missingId;
      }

      id = R.id.report15;
      RadioButton report15 = ViewBindings.findChildViewById(rootView, id);
      if (report15 == null) {
        break missingId;
      }

      id = R.id.report16;
      RadioButton report16 = ViewBindings.findChildViewById(rootView, id);
      if (report16 == null) {
        break missingId;
      }

      id = R.id.report2;
      RadioButton report2 = ViewBindings.findChildViewById(rootView, id);
      if (report2 == null) {
        break missingId;
      }

      id = R.id.report3;
      RadioButton report3 = ViewBindings.findChildViewById(rootView, id);
      if (report3 == null) {
        break missingId;
      }

      id = R.id.report4;
      RadioButton report4 = ViewBindings.findChildViewById(rootView, id);
      if (report4 == null) {
        break missingId;
      }

      id = R.id.report6;
      RadioButton report6 = ViewBindings.findChildViewById(rootView, id);
      if (report6 == null) {
        break missingId;
      }

      id = R.id.report7;
      RadioButton report7 = ViewBindings.findChildViewById(rootView, id);
      if (report7 == null) {
        break missingId;
      }

      id = R.id.report8;
      RadioButton report8 = ViewBindings.findChildViewById(rootView, id);
      if (report8 == null) {
        break missingId;
      }

      id = R.id.user_report_cancel_btn;
      Button userReportCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (userReportCancelBtn == null) {
        break missingId;
      }

      id = R.id.user_report_ok_btn;
      Button userReportOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (userReportOkBtn == null) {
        break missingId;
      }

      id = R.id.userReportTitle;
      TextView userReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (userReportTitle == null) {
        break missingId;
      }

      id = R.id.user_report_title_text;
      TextView userReportTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userReportTitleText == null) {
        break missingId;
      }

      // Every lookup above succeeded, so each argument is non-null; the cast is the only remaining
      // way to fail.
      return new DialogUserReportBinding((RelativeLayout) rootView, myRadioGroup, report1, report11,
          report12, report13, report15, report16, report2, report3, report4, report6, report7,
          report8, userReportCancelBtn, userReportOkBtn, userReportTitle, userReportTitleText);
    }
    // The message carries the full resource name, for example
    // "com.garsario.mafiaonline:id/report11".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
