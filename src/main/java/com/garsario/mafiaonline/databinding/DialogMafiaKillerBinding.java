/*
 * Turns the dialog_mafia_killer layout into a typed holder for its views. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up seven child views by id
 * in a fixed order and stores them, with the root, in final fields, so callers can use the list,
 * spinner, button and texts without searching by id themselves. At the first id that is not found,
 * bind stops and throws a NullPointerException naming that id, so a partly filled binding is never
 * returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogMafiaKillerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogKillerList;

  @NonNull
  public final TextView dialogKillerListTitle;

  @NonNull
  public final Button killerBtnOk;

  @NonNull
  public final TextView killerListAlert;

  @NonNull
  public final JustifiedTextView killerListTitleText;

  @NonNull
  public final Spinner killerUsersChoice;

  @NonNull
  public final TextView killerUsersChoiceTxt;

  private DialogMafiaKillerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogKillerList, @NonNull TextView dialogKillerListTitle,
      @NonNull Button killerBtnOk, @NonNull TextView killerListAlert,
      @NonNull JustifiedTextView killerListTitleText, @NonNull Spinner killerUsersChoice,
      @NonNull TextView killerUsersChoiceTxt) {
    this.rootView = rootView;
    this.dialogKillerList = dialogKillerList;
    this.dialogKillerListTitle = dialogKillerListTitle;
    this.killerBtnOk = killerBtnOk;
    this.killerListAlert = killerListAlert;
    this.killerListTitleText = killerListTitleText;
    this.killerUsersChoice = killerUsersChoice;
    this.killerUsersChoiceTxt = killerUsersChoiceTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMafiaKillerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and without attaching, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMafiaKillerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached (third argument false) and adds the root with addView only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mafia_killer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMafiaKillerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.dialog_killer_list;
      // The assignment casts the found view to RecyclerView, so a view of another type under this
      // id throws ClassCastException instead of taking the missing-id path.
      RecyclerView dialogKillerList = ViewBindings.findChildViewById(rootView, id);
      if (dialogKillerList == null) {
        break missingId;
      }

      id = R.id.dialog_killer_list_title;
      TextView dialogKillerListTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogKillerListTitle == null) {
        break missingId;
      }

      id = R.id.killer_btn_ok;
      Button killerBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (killerBtnOk == null) {
        break missingId;
      }

      id = R.id.killer_list_alert;
      TextView killerListAlert = ViewBindings.findChildViewById(rootView, id);
      if (killerListAlert == null) {
        break missingId;
      }

      id = R.id.killer_list_title_text;
      JustifiedTextView killerListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (killerListTitleText == null) {
        break missingId;
      }

      id = R.id.killer_users_choice;
      Spinner killerUsersChoice = ViewBindings.findChildViewById(rootView, id);
      if (killerUsersChoice == null) {
        break missingId;
      }

      id = R.id.killer_users_choice_txt;
      TextView killerUsersChoiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (killerUsersChoiceTxt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new DialogMafiaKillerBinding((RelativeLayout) rootView, dialogKillerList,
          dialogKillerListTitle, killerBtnOk, killerListAlert, killerListTitleText,
          killerUsersChoice, killerUsersChoiceTxt);
    }
    // Reached only through a break. For example, if dialog_killer_list and
    // dialog_killer_list_title are found but killer_btn_ok is not, id still equals
    // R.id.killer_btn_ok and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
