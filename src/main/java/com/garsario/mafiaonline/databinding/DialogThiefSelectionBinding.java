/*
 * Binds the dialog_thief_selection layout to typed references for eight child views. These are a
 * title, an OK button, an alert text, a justified title text, two Spinners and a TextView label
 * for each Spinner. inflate creates the view tree and passes it to bind, which looks up each child
 * in declaration order. Construction succeeds only when all eight are present; otherwise bind
 * throws naming the first missing one. The Spinners are bound without adapters, so the caller
 * fills them and reads their selections.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogThiefSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogThiefListTitle;

  @NonNull
  public final Button thiefBtnOk;

  @NonNull
  public final TextView thiefListAlert;

  @NonNull
  public final JustifiedTextView thiefListTitleText;

  /**
   * This first Spinner pairs by name with thiefUsersChoiceTxt1, and thiefUsersChoice2 pairs with
   * thiefUsersChoiceTxt2. Nothing in this class ties a Spinner to its label or keeps the two
   * selections distinct.
   */
  @NonNull
  public final Spinner thiefUsersChoice1;

  @NonNull
  public final Spinner thiefUsersChoice2;

  @NonNull
  public final TextView thiefUsersChoiceTxt1;

  @NonNull
  public final TextView thiefUsersChoiceTxt2;

  private DialogThiefSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogThiefListTitle, @NonNull Button thiefBtnOk,
      @NonNull TextView thiefListAlert, @NonNull JustifiedTextView thiefListTitleText,
      @NonNull Spinner thiefUsersChoice1, @NonNull Spinner thiefUsersChoice2,
      @NonNull TextView thiefUsersChoiceTxt1, @NonNull TextView thiefUsersChoiceTxt2) {
    this.rootView = rootView;
    this.dialogThiefListTitle = dialogThiefListTitle;
    this.thiefBtnOk = thiefBtnOk;
    this.thiefListAlert = thiefListAlert;
    this.thiefListTitleText = thiefListTitleText;
    this.thiefUsersChoice1 = thiefUsersChoice1;
    this.thiefUsersChoice2 = thiefUsersChoice2;
    this.thiefUsersChoiceTxt1 = thiefUsersChoiceTxt1;
    this.thiefUsersChoiceTxt2 = thiefUsersChoiceTxt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThiefSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThiefSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only affects layout params. Because inflate is told not to attach, the
    // returned view is the layout root itself, and the optional addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_thief_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThiefSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups run one after another. Storing each ID in id first means the single
    // failure path after the block can report whichever lookup failed.
    missingId: {
      id = R.id.dialog_thief_list_title;
      TextView dialogThiefListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogThiefListTitle == null) {
        break missingId;
      }

      id = R.id.thief_btn_ok;
      Button thiefBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (thiefBtnOk == null) {
        break missingId;
      }

      id = R.id.thief_list_alert;
      TextView thiefListAlert = ViewBindings.findChildViewById(rootView, id);
      if (thiefListAlert == null) {
        break missingId;
      }

      id = R.id.thief_list_title_text;
      JustifiedTextView thiefListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (thiefListTitleText == null) {
        break missingId;
      }

      // For example, if the first four views resolve but thief_users_choice1 is absent, the break
      // leaves id equal to R.id.thief_users_choice1. The remaining three lookups are skipped.
      id = R.id.thief_users_choice1;
      Spinner thiefUsersChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (thiefUsersChoice1 == null) {
        break missingId;
      }

      id = R.id.thief_users_choice2;
      Spinner thiefUsersChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (thiefUsersChoice2 == null) {
        break missingId;
      }

      id = R.id.thief_users_choice_txt1;
      TextView thiefUsersChoiceTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (thiefUsersChoiceTxt1 == null) {
        break missingId;
      }

      id = R.id.thief_users_choice_txt2;
      TextView thiefUsersChoiceTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (thiefUsersChoiceTxt2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // TextView type, so swapping two of them would still compile but bind the wrong views.
      return new DialogThiefSelectionBinding((RelativeLayout) rootView, dialogThiefListTitle,
          thiefBtnOk, thiefListAlert, thiefListTitleText, thiefUsersChoice1, thiefUsersChoice2,
          thiefUsersChoiceTxt1, thiefUsersChoiceTxt2);
    }
    // Resolves the failing ID to its resource name so that the message names the layout entry
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
