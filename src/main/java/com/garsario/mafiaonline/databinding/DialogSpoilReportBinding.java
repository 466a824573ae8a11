/*
 * Binds the dialog_spoil_report layout to typed references for a RecyclerView list, two labels, an
 * alert text, a justified title text and an OK button. A caller inflates through one of the
 * inflate overloads or passes an existing view to bind. bind finds each required child in a fixed
 * order and builds the binding only if none is missing. getRoot exposes the RelativeLayout root,
 * which the caller can set as a dialog's content.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogSpoilReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is bound here, and no adapter or layout manager is set. The caller has to
   * provide both before the list can show any rows.
   */
  @NonNull
  public final RecyclerView dialogSpoilList;

  @NonNull
  public final TextView dialogSpoilTitle;

  @NonNull
  public final Button spoilBtnOk;

  @NonNull
  public final TextView spoilListAlert;

  @NonNull
  public final JustifiedTextView spoilTitleText;

  private DialogSpoilReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogSpoilList, @NonNull TextView dialogSpoilTitle,
      @NonNull Button spoilBtnOk, @NonNull TextView spoilListAlert,
      @NonNull JustifiedTextView spoilTitleText) {
    this.rootView = rootView;
    this.dialogSpoilList = dialogSpoilList;
    this.dialogSpoilTitle = dialogSpoilTitle;
    this.spoilBtnOk = spoilBtnOk;
    this.spoilListAlert = spoilListAlert;
    this.spoilTitleText = spoilTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpoilReportBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent, so no container layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpoilReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_spoil_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpoilReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block acts as a single exit for failure. Any lookup that returns null jumps
    // past the return to the exception below, while id still holds the ID that failed.
    missingId: {
      id = R.id.dialog_spoil_list;
      RecyclerView dialogSpoilList = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpoilList == null) {
        break missingId;
      }

      id = R.id.dialog_spoil_title;
      TextView dialogSpoilTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSpoilTitle == null) {
        break missingId;
      }

      id = R.id.spoil_btn_ok;
      Button spoilBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (spoilBtnOk == null) {
        break missingId;
      }

      id = R.id.spoil_list_alert;
      TextView spoilListAlert = ViewBindings.findChildViewById(rootView, id);
      if (spoilListAlert == null) {
        break missingId;
      }

      id = R.id.spoil_title_text;
      JustifiedTextView spoilTitleText = ViewBindings.findChildViewById(rootView, id);
      if (spoilTitleText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException rather than
      // the missing-view exception.
      return new DialogSpoilReportBinding((RelativeLayout) rootView, dialogSpoilList,
          dialogSpoilTitle, spoilBtnOk, spoilListAlert, spoilTitleText);
    }
    // For example, if dialog_spoil_list and dialog_spoil_title resolve but spoil_btn_ok does not,
    // the error names spoil_btn_ok by its resource name. Names are used instead of raw integers so
    // the failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
