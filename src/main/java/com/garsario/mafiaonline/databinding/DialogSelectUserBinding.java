/*
 * Inflates or wraps the dialog_select_user layout and exposes ten child views of its
 * RelativeLayout root: four text views, two radio buttons, a button, a RecyclerView, a
 * LinearLayout and a RadioGroup. Both inflate overloads funnel into bind. bind resolves the ten
 * IDs in the order the fields are declared and builds the binding only when all are present;
 * otherwise it throws, naming the first missing ID. Callers then drive the list, the radio
 * selection and the OK button through the public fields.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogSelectUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogSelectUserTitle;

  /**
   * Both radio buttons are bound on their own as well as through selectWireRadioGroup, so callers
   * can check or read either one directly. bind does not check where they sit in the hierarchy.
   */
  @NonNull
  public final RadioButton radioBlue;

  @NonNull
  public final RadioButton radioRed;

  @NonNull
  public final TextView selectDynamiteColorTxt;

  @NonNull
  public final TextView selectUserAlert;

  @NonNull
  public final Button selectUserBtnOk;

  /**
   * bind only finds the list. It shows no rows until a caller sets a layout manager and an adapter
   * on it.
   */
  @NonNull
  public final RecyclerView selectUserList;

  @NonNull
  public final TextView selectUserTitleText;

  /**
   * selectWireLayout and selectWireRadioGroup are separate lookups, so each must carry its own ID
   * in the layout even if one contains the other.
   */
  @NonNull
  public final LinearLayout selectWireLayout;

  @NonNull
  public final RadioGroup selectWireRadioGroup;

  private DialogSelectUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogSelectUserTitle, @NonNull RadioButton radioBlue,
      @NonNull RadioButton radioRed, @NonNull TextView selectDynamiteColorTxt,
      @NonNull TextView selectUserAlert, @NonNull Button selectUserBtnOk,
      @NonNull RecyclerView selectUserList, @NonNull TextView selectUserTitleText,
      @NonNull LinearLayout selectWireLayout, @NonNull RadioGroup selectWireRadioGroup) {
    this.rootView = rootView;
    this.dialogSelectUserTitle = dialogSelectUserTitle;
    this.radioBlue = radioBlue;
    this.radioRed = radioRed;
    this.selectDynamiteColorTxt = selectDynamiteColorTxt;
    this.selectUserAlert = selectUserAlert;
    this.selectUserBtnOk = selectUserBtnOk;
    this.selectUserList = selectUserList;
    this.selectUserTitleText = selectUserTitleText;
    this.selectWireLayout = selectWireLayout;
    this.selectWireRadioGroup = selectWireRadioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false. The tree is returned detached, so the caller
    // decides where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView after an unattached inflate keeps the return value the inflated root
    // itself, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      id = R.id.dialog_select_user_title;
      TextView dialogSelectUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectUserTitle == null) {
        break missingId;
      }

      // The radio buttons are checked right after the title. A layout that lacks both radio_blue
      // and select_user_list reports only radio_blue.
      id = R.id.radio_blue;
      RadioButton radioBlue = ViewBindings.findChildViewById(rootView, id);
      if (radioBlue == null) {
        break missingId;
      }

      id = R.id.radio_red;
      RadioButton radioRed = ViewBindings.findChildViewById(rootView, id);
      if (radioRed == null) {
        break missingId;
      }

      id = R.id.select_dynamite_color_txt;
      TextView selectDynamiteColorTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectDynamiteColorTxt == null) {
        break missingId;
      }

      id = R.id.select_user_alert;
      TextView selectUserAlert = ViewBindings.findChildViewById(rootView, id);
      if (selectUserAlert == null) {
        break missingId;
      }

      id = R.id.select_user_btn_ok;
      Button selectUserBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (selectUserBtnOk == null) {
        break missingId;
      }

      id = R.id.select_user_list;
      // RecyclerView here is the androidx class. A layout that used a different list class under
      // this ID would fail with ClassCastException at this assignment, not with the missing-view
      // message.
      RecyclerView selectUserList = ViewBindings.findChildViewById(rootView, id);
      if (selectUserList == null) {
        break missingId;
      }

      id = R.id.select_user_title_text;
      TextView selectUserTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selectUserTitleText == null) {
        break missingId;
      }

      id = R.id.select_wire_layout;
      LinearLayout selectWireLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectWireLayout == null) {
        break missingId;
      }

      id = R.id.select_wire_radio_group;
      RadioGroup selectWireRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectWireRadioGroup == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups are non-null, so every @NonNull field on
      // the result holds a real view.
      return new DialogSelectUserBinding((RelativeLayout) rootView, dialogSelectUserTitle,
          radioBlue, radioRed, selectDynamiteColorTxt, selectUserAlert, selectUserBtnOk,
          selectUserList, selectUserTitleText, selectWireLayout, selectWireRadioGroup);
    }
    // getResourceName turns the int ID back into a name like
    // "com.garsario.mafiaonline:id/radio_red", so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
