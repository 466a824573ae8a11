/*
 * Gives typed access to the dialog_doctor_mafia layout: a RecyclerView, a Button and three
 * TextViews under a RelativeLayout root. The inflate overloads create the view tree and delegate
 * to bind. bind checks each of the five ids in turn and either returns a fully populated binding
 * or throws a NullPointerException naming the first id it could not find. Callers reach the
 * top-level view through getRoot.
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

/**
 * Only bind constructs instances, and it checks every view first, so no field is ever null.
 */
public final class DialogDoctorMafiaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogDoctorList;

  @NonNull
  public final TextView dialogDoctorListTitle;

  @NonNull
  public final Button doctorBtnOk;

  @NonNull
  public final TextView doctorListAlert;

  @NonNull
  public final TextView doctorListTitleText;

  private DialogDoctorMafiaBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogDoctorList, @NonNull TextView dialogDoctorListTitle,
      @NonNull Button doctorBtnOk, @NonNull TextView doctorListAlert,
      @NonNull TextView doctorListTitleText) {
    this.rootView = rootView;
    this.dialogDoctorList = dialogDoctorList;
    this.dialogDoctorListTitle = dialogDoctorListTitle;
    this.doctorBtnOk = doctorBtnOk;
    this.doctorListAlert = doctorListAlert;
    this.doctorListTitleText = doctorListTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoctorMafiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoctorMafiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // that parent without adding the view yet; the branch below does the adding.
    View root = inflater.inflate(R.layout.dialog_doctor_mafia, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. The one-argument inflate always passes false, so it
      // never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoctorMafiaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup returns null when no view with that id exists under the root, and the break
      // then skips the constructor call.
      id = R.id.dialog_doctor_list;
      RecyclerView dialogDoctorList = ViewBindings.findChildViewById(rootView, id);
      if (dialogDoctorList == null) {
        break missingId;
      }

      id = R.id.dialog_doctor_list_title;
      TextView dialogDoctorListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDoctorListTitle == null) {
        break missingId;
      }

      id = R.id.doctor_btn_ok;
      Button doctorBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (doctorBtnOk == null) {
        break missingId;
      }

      id = R.id.doctor_list_alert;
      TextView doctorListAlert = ViewBindings.findChildViewById(rootView, id);
      if (doctorListAlert == null) {
        break missingId;
      }

      id = R.id.doctor_list_title_text;
      TextView doctorListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (doctorListTitleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must be given the layout's own RelativeLayout
      // root, not a child or wrapper.
      return new DialogDoctorMafiaBinding((RelativeLayout) rootView, dialogDoctorList,
          dialogDoctorListTitle, doctorBtnOk, doctorListAlert, doctorListTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
