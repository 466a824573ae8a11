/*
 * Binds the dialog_especial_user layout, a RelativeLayout root with two TextViews, to typed
 * fields. The inflate overloads delegate to bind, which resolves both ids and throws a
 * NullPointerException naming the first one missing. An existing binding therefore always holds
 * both views.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogEspecialUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named exactly as the id EspecialUserTitle that bind looks up, capital letter included.
   */
  @NonNull
  public final TextView EspecialUserTitle;

  @NonNull
  public final TextView especialUserTxtMessage;

  private DialogEspecialUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView EspecialUserTitle, @NonNull TextView especialUserTxtMessage) {
    this.rootView = rootView;
    this.EspecialUserTitle = EspecialUserTitle;
    this.especialUserTxtMessage = especialUserTxtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEspecialUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEspecialUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_especial_user, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEspecialUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first, so if both text views are absent the message names EspecialUserTitle.
      id = R.id.EspecialUserTitle;
      TextView EspecialUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (EspecialUserTitle == null) {
        break missingId;
      }

      id = R.id.especial_user_txt_message;
      TextView especialUserTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (especialUserTxtMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogEspecialUserBinding((RelativeLayout) rootView, EspecialUserTitle,
          especialUserTxtMessage);
    }
    // The message ends with the id's resource name, such as id/especial_user_txt_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
