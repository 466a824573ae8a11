/*
 * Wraps the dialog_gunman layout so callers reach its sixteen child views through typed final
 * fields instead of repeated lookups. Both inflate methods load the layout and end in bind, and
 * callers that already hold the inflated view can call bind directly. bind resolves each required
 * id in a fixed order and either builds the instance or throws, naming the first id it could not
 * find. Once built, the object only holds references and never looks anything up again.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogGunmanBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, private and reachable only through getRoot; bind casts whatever
   * view it is given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogGunmanListTitle;

  @NonNull
  public final Button gunmanBtnOk;

  @NonNull
  public final TextView gunmanGunChoiceTxt1;

  @NonNull
  public final TextView gunmanGunChoiceTxt2;

  @NonNull
  public final TextView gunmanListAlert;

  /**
   * Typed as the library's JustifiedTextView, so gunman_list_title_text in the layout must be that
   * class; a plain TextView there makes bind fail with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final JustifiedTextView gunmanListTitleText;

  @NonNull
  public final Spinner gunmanUsersChoice1;

  @NonNull
  public final Spinner gunmanUsersChoice2;

  @NonNull
  public final TextView gunmanUsersChoiceTxt1;

  @NonNull
  public final TextView gunmanUsersChoiceTxt2;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after every lookup
   * has returned a non-null view.
   */
  private DialogGunmanBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogGunmanListTitle, @NonNull Button gunmanBtnOk,
      @NonNull TextView gunmanGunChoiceTxt1, @NonNull TextView gunmanGunChoiceTxt2,
      @NonNull TextView gunmanListAlert, @NonNull JustifiedTextView gunmanListTitleText,
      @NonNull Spinner gunmanUsersChoice1, @NonNull Spinner gunmanUsersChoice2,
      @NonNull TextView gunmanUsersChoiceTxt1, @NonNull TextView gunmanUsersChoiceTxt2,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioGroup2) {
    this.rootView = rootView;
    this.dialogGunmanListTitle = dialogGunmanListTitle;
    this.gunmanBtnOk = gunmanBtnOk;
    this.gunmanGunChoiceTxt1 = gunmanGunChoiceTxt1;
    this.gunmanGunChoiceTxt2 = gunmanGunChoiceTxt2;
    this.gunmanListAlert = gunmanListAlert;
    this.gunmanListTitleText = gunmanListTitleText;
    this.gunmanUsersChoice1 = gunmanUsersChoice1;
    this.gunmanUsersChoice2 = gunmanUsersChoice2;
    this.gunmanUsersChoiceTxt1 = gunmanUsersChoiceTxt1;
    this.gunmanUsersChoiceTxt2 = gunmanUsersChoiceTxt2;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container, and
   * the caller must attach it.
   */
  @NonNull
  public static DialogGunmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGunmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the parent only
    // supplies layout params; addView below attaches the view, and bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_gunman, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGunmanBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each lookup sets id and then breaks at the first null, so later lookups are skipped; if both
    // gunman_btn_ok and radio3 are missing, the message names only gunman_btn_ok.
    missingId: {
      id = R.id.dialog_gunman_list_title;
      TextView dialogGunmanListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogGunmanListTitle == null) {
        break missingId;
      }

      id = R.id.gunman_btn_ok;
      Button gunmanBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (gunmanBtnOk == null) {
        break missingId;
      }

      id = R.id.gunman_gun_choice_txt1;
      TextView gunmanGunChoiceTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (gunmanGunChoiceTxt1 == null) {
        break missingId;
      }

      id = R.id.gunman_gun_choice_txt2;
      TextView gunmanGunChoiceTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (gunmanGunChoiceTxt2 == null) {
        break missingId;
      }

      id = R.id.gunman_list_alert;
      TextView gunmanListAlert = ViewBindings.findChildViewById(rootView, id);
      if (gunmanListAlert == null) {
        break missingId;
      }

      id = R.id.gunman_list_title_text;
      JustifiedTextView gunmanListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (gunmanListTitleText == null) {
        break missingId;
      }

      id = R.id.gunman_users_choice1;
      Spinner gunmanUsersChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (gunmanUsersChoice1 == null) {
        break missingId;
      }

      id = R.id.gunman_users_choice2;
      Spinner gunmanUsersChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (gunmanUsersChoice2 == null) {
        break missingId;
      }

      id = R.id.gunman_users_choice_txt1;
      TextView gunmanUsersChoiceTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (gunmanUsersChoiceTxt1 == null) {
        break missingId;
      }

      id = R.id.gunman_users_choice_txt2;
      TextView gunmanUsersChoiceTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (gunmanUsersChoiceTxt2 == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogGunmanBinding((RelativeLayout) rootView, dialogGunmanListTitle, gunmanBtnOk,
          gunmanGunChoiceTxt1, gunmanGunChoiceTxt2, gunmanListAlert, gunmanListTitleText,
          gunmanUsersChoice1, gunmanUsersChoice2, gunmanUsersChoiceTxt1, gunmanUsersChoiceTxt2,
          radio0, radio1, radio2, radio3, radioGroup1, radioGroup2);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the message ends in
    // id/gunman_btn_ok rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
