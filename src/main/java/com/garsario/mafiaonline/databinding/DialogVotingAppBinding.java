/*
 * Binds the views of the dialog_voting_app layout to typed fields: three Buttons (no, ok and tmp)
 * and two TextViews, a title and a body, inside a RelativeLayout root. Callers either inflate the
 * layout through inflate, which may add the root to a parent before binding, or call bind on a
 * root they already have. bind checks the five children in a fixed order and fails fast with a
 * NullPointerException naming the first ID not found, so a returned binding always has every field
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogVotingAppBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so the layout root must stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogVotingAppNo;

  @NonNull
  public final Button dialogVotingAppOk;

  @NonNull
  public final TextView dialogVotingAppTitle;

  /**
   * A third Button alongside no and ok; bind requires it just like the other two, so removing it
   * from the layout makes every bind throw.
   */
  @NonNull
  public final Button dialogVotingAppTmp;

  @NonNull
  public final TextView dialogVotingAppTxt;

  private DialogVotingAppBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogVotingAppNo, @NonNull Button dialogVotingAppOk,
      @NonNull TextView dialogVotingAppTitle, @NonNull Button dialogVotingAppTmp,
      @NonNull TextView dialogVotingAppTxt) {
    this.rootView = rootView;
    this.dialogVotingAppNo = dialogVotingAppNo;
    this.dialogVotingAppOk = dialogVotingAppOk;
    this.dialogVotingAppTitle = dialogVotingAppTitle;
    this.dialogVotingAppTmp = dialogVotingAppTmp;
    this.dialogVotingAppTxt = dialogVotingAppTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVotingAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVotingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // needs rather than the parent.
    View root = inflater.inflate(R.layout.dialog_voting_app, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVotingAppBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID is still in scope for the error message.
    int id;
    missingId: {
      id = R.id.dialog_voting_app_no;
      Button dialogVotingAppNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogVotingAppNo == null) {
        break missingId;
      }

      id = R.id.dialog_voting_app_ok;
      Button dialogVotingAppOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogVotingAppOk == null) {
        break missingId;
      }

      id = R.id.dialog_voting_app_title;
      TextView dialogVotingAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVotingAppTitle == null) {
        break missingId;
      }

      id = R.id.dialog_voting_app_tmp;
      Button dialogVotingAppTmp = ViewBindings.findChildViewById(rootView, id);
      if (dialogVotingAppTmp == null) {
        break missingId;
      }

      id = R.id.dialog_voting_app_txt;
      TextView dialogVotingAppTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogVotingAppTxt == null) {
        break missingId;
      }

      // All five children were found, so the binding is complete.
      return new DialogVotingAppBinding((RelativeLayout) rootView, dialogVotingAppNo,
          dialogVotingAppOk, dialogVotingAppTitle, dialogVotingAppTmp, dialogVotingAppTxt);
    }
    // For example "com.garsario.mafiaonline:id/dialog_voting_app_no" when the first button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
