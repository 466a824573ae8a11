/*
 * Binds the guard-list dialog layout, which has the same shape as the genius-role dialog except
 * that its title text is a plain TextView. inflate produces the view tree from
 * R.layout.dialog_guard_list and passes its root to bind. bind finds the five views by id in
 * order, failing with a NullPointerException that names the first id missing. Once constructed,
 * the binding exposes the views as final public fields and the root through getRoot.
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

import com.garsario.mafiaonline.R;

public final class DialogGuardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the list view is located here; filling it requires the caller to attach an adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView dialogGuardList;

  @NonNull
  public final TextView dialogGuardListTitle;

  /**
   * The field is typed as Button, so guard_btn_ok in the layout must be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button guardBtnOk;

  @NonNull
  public final TextView guardListAlert;

  @NonNull
  public final TextView guardListTitleText;

  private DialogGuardListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogGuardList, @NonNull TextView dialogGuardListTitle,
      @NonNull Button guardBtnOk, @NonNull TextView guardListAlert,
      @NonNull TextView guardListTitleText) {
    this.rootView = rootView;
    this.dialogGuardList = dialogGuardList;
    this.dialogGuardListTitle = dialogGuardListTitle;
    this.guardBtnOk = guardBtnOk;
    this.guardListAlert = guardListAlert;
    this.guardListTitleText = guardListTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here so the layout's own root is returned, and the addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_guard_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_guard_list;
      RecyclerView dialogGuardList = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuardList == null) {
        break missingId;
      }

      id = R.id.dialog_guard_list_title;
      TextView dialogGuardListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuardListTitle == null) {
        break missingId;
      }

      id = R.id.guard_btn_ok;
      Button guardBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (guardBtnOk == null) {
        break missingId;
      }

      id = R.id.guard_list_alert;
      TextView guardListAlert = ViewBindings.findChildViewById(rootView, id);
      if (guardListAlert == null) {
        break missingId;
      }

      id = R.id.guard_list_title_text;
      TextView guardListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (guardListTitleText == null) {
        break missingId;
      }

      // The cast requires dialog_guard_list's root to be a RelativeLayout, or a ClassCastException
      // is thrown after the lookups.
      return new DialogGuardListBinding((RelativeLayout) rootView, dialogGuardList,
          dialogGuardListTitle, guardBtnOk, guardListAlert, guardListTitleText);
    }
    // For example, if guard_list_alert is absent, the first three lookups succeed and the message
    // names guard_list_alert; guard_list_title_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
