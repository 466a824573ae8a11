/*
 * Binds the dialog_wizard layout: a RecyclerView, an OK Button and three TextViews, two titles and
 * an alert, under a RelativeLayout root. Callers get an instance from inflate, which builds the
 * layout and optionally adds it to a parent before binding, or from bind on a root they already
 * hold. bind looks up the five children in a fixed order and either returns a binding with all of
 * them set or throws a NullPointerException naming the first missing ID.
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

public final class DialogWizardBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so the layout root must remain a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list view; the binding only exposes it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView dialogWizardList;

  @NonNull
  public final TextView dialogWizardListTitle;

  @NonNull
  public final Button wizardBtnOk;

  @NonNull
  public final TextView wizardListAlert;

  @NonNull
  public final TextView wizardListTitleText;

  private DialogWizardBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogWizardList, @NonNull TextView dialogWizardListTitle,
      @NonNull Button wizardBtnOk, @NonNull TextView wizardListAlert,
      @NonNull TextView wizardListTitleText) {
    this.rootView = rootView;
    this.dialogWizardList = dialogWizardList;
    this.dialogWizardListTitle = dialogWizardListTitle;
    this.wizardBtnOk = wizardBtnOk;
    this.wizardListAlert = wizardListAlert;
    this.wizardListTitleText = wizardListTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of the parent, which bind requires.
    View root = inflater.inflate(R.layout.dialog_wizard, parent, false);
    if (attachToParent) {
      // Called without a null check, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWizardBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failing ID is available after a break.
    int id;
    missingId: {
      // The list is checked first; if it and the OK button are both absent, the exception names
      // dialog_wizard_list.
      id = R.id.dialog_wizard_list;
      RecyclerView dialogWizardList = ViewBindings.findChildViewById(rootView, id);
      if (dialogWizardList == null) {
        break missingId;
      }

      id = R.id.dialog_wizard_list_title;
      TextView dialogWizardListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWizardListTitle == null) {
        break missingId;
      }

      id = R.id.wizard_btn_ok;
      Button wizardBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (wizardBtnOk == null) {
        break missingId;
      }

      id = R.id.wizard_list_alert;
      TextView wizardListAlert = ViewBindings.findChildViewById(rootView, id);
      if (wizardListAlert == null) {
        break missingId;
      }

      id = R.id.wizard_list_title_text;
      TextView wizardListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (wizardListTitleText == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field of the new binding is non-null.
      return new DialogWizardBinding((RelativeLayout) rootView, dialogWizardList,
          dialogWizardListTitle, wizardBtnOk, wizardListAlert, wizardListTitleText);
    }
    // For example "com.garsario.mafiaonline:id/wizard_btn_ok" when that button is the first
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
