/*
 * Binds the dialog_joker layout, which has a RecyclerView, two title texts, an alert text and an
 * OK button, and follows the same steps as the hacker dialog binding. inflate loads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the ids in order and
 * returns the populated binding, or throws with the resource name of the first missing view.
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

public final class DialogJokerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The caller must attach an adapter and a layout manager; this class only holds the reference.
   */
  @NonNull
  public final RecyclerView dialogJokerList;

  @NonNull
  public final TextView dialogJokerListTitle;

  @NonNull
  public final Button jokerBtnOk;

  @NonNull
  public final TextView jokerListAlert;

  @NonNull
  public final TextView jokerListTitleText;

  private DialogJokerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogJokerList, @NonNull TextView dialogJokerListTitle,
      @NonNull Button jokerBtnOk, @NonNull TextView jokerListAlert,
      @NonNull TextView jokerListTitleText) {
    this.rootView = rootView;
    this.dialogJokerList = dialogJokerList;
    this.dialogJokerListTitle = dialogJokerListTitle;
    this.jokerBtnOk = jokerBtnOk;
    this.jokerListAlert = jokerListAlert;
    this.jokerListTitleText = jokerListTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJokerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container until the
    // caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the dialog_joker root, which is what
    // bind expects; attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_joker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJokerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the view that was not found; for example, a layout
    // without joker_list_alert stops here after three successful lookups.
    missingId: {
      id = R.id.dialog_joker_list;
      RecyclerView dialogJokerList = ViewBindings.findChildViewById(rootView, id);
      if (dialogJokerList == null) {
        break missingId;
      }

      id = R.id.dialog_joker_list_title;
      TextView dialogJokerListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogJokerListTitle == null) {
        break missingId;
      }

      id = R.id.joker_btn_ok;
      Button jokerBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (jokerBtnOk == null) {
        break missingId;
      }

      id = R.id.joker_list_alert;
      TextView jokerListAlert = ViewBindings.findChildViewById(rootView, id);
      if (jokerListAlert == null) {
        break missingId;
      }

      id = R.id.joker_list_title_text;
      TextView jokerListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jokerListTitleText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of dialog_joker is not a
      // RelativeLayout.
      return new DialogJokerBinding((RelativeLayout) rootView, dialogJokerList, dialogJokerListTitle,
          jokerBtnOk, jokerListAlert, jokerListTitleText);
    }
    // getResourceName gives the package:id/entry form of the failed id, so the exception text
    // names the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
