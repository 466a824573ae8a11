/*
 * Binds the dialog_hacker layout, which has a RecyclerView, two title texts, an alert text and an
 * OK button, and exposes these views as final fields. inflate loads the layout and hands its root
 * to bind. bind resolves the five ids in order and either constructs the binding or throws, naming
 * the first id it could not find.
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

public final class DialogHackerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound only as a RecyclerView; this class sets no adapter or layout manager, so the caller must
   * supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView dialogHackerList;

  @NonNull
  public final TextView dialogHackerListTitle;

  @NonNull
  public final Button hackerBtnOk;

  @NonNull
  public final TextView hackerListAlert;

  @NonNull
  public final TextView hackerListTitleText;

  private DialogHackerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogHackerList, @NonNull TextView dialogHackerListTitle,
      @NonNull Button hackerBtnOk, @NonNull TextView hackerListAlert,
      @NonNull TextView hackerListTitleText) {
    this.rootView = rootView;
    this.dialogHackerList = dialogHackerList;
    this.dialogHackerListTitle = dialogHackerListTitle;
    this.hackerBtnOk = hackerBtnOk;
    this.hackerListAlert = hackerListAlert;
    this.hackerListTitleText = hackerListTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and the view is attached by hand, so bind always
    // receives the dialog_hacker root and not the parent.
    View root = inflater.inflate(R.layout.dialog_hacker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHackerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the exception names: with dialog_hacker_list and hacker_btn_ok
    // both absent, bind stops at dialog_hacker_list and checks nothing after it.
    missingId: {
      id = R.id.dialog_hacker_list;
      RecyclerView dialogHackerList = ViewBindings.findChildViewById(rootView, id);
      if (dialogHackerList == null) {
        break missingId;
      }

      id = R.id.dialog_hacker_list_title;
      TextView dialogHackerListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHackerListTitle == null) {
        break missingId;
      }

      id = R.id.hacker_btn_ok;
      Button hackerBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (hackerBtnOk == null) {
        break missingId;
      }

      id = R.id.hacker_list_alert;
      TextView hackerListAlert = ViewBindings.findChildViewById(rootView, id);
      if (hackerListAlert == null) {
        break missingId;
      }

      id = R.id.hacker_list_title_text;
      TextView hackerListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (hackerListTitleText == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new DialogHackerBinding((RelativeLayout) rootView, dialogHackerList,
          dialogHackerListTitle, hackerBtnOk, hackerListAlert, hackerListTitleText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
