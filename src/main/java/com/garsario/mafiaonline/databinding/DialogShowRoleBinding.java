/*
 * Provides typed access to the dialog_show_role layout: a JustifiedTextView from an external
 * library, two ImageViews, a button and two text views. inflate produces the tree and passes it to
 * bind. bind resolves every required child in turn and builds the binding once all are found, or
 * throws naming the first one absent. Fields are final, so a binding always refers to the tree it
 * was built from.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogShowRoleBinding implements ViewBinding {
  /**
   * Root view for getRoot. bind casts its argument to RelativeLayout, so a root of another type
   * throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its declared type comes from the external view library, so the layout element with this ID
   * must be that class. Otherwise the typed assignment in bind fails.
   */
  @NonNull
  public final JustifiedTextView explainOfRolesDialog;

  @NonNull
  public final ImageView iconOfRolesDialog;

  @NonNull
  public final ImageView iconOfRolesDialogBack;

  @NonNull
  public final TextView nameOfRolesDialog;

  @NonNull
  public final Button okRolesDialog;

  @NonNull
  public final TextView titleRolesDialog;

  /**
   * Argument order in bind must match this list. Both ImageView parameters and both TextView
   * parameters could be exchanged without a compile error.
   */
  private DialogShowRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull JustifiedTextView explainOfRolesDialog, @NonNull ImageView iconOfRolesDialog,
      @NonNull ImageView iconOfRolesDialogBack, @NonNull TextView nameOfRolesDialog,
      @NonNull Button okRolesDialog, @NonNull TextView titleRolesDialog) {
    this.rootView = rootView;
    this.explainOfRolesDialog = explainOfRolesDialog;
    this.iconOfRolesDialog = iconOfRolesDialog;
    this.iconOfRolesDialogBack = iconOfRolesDialogBack;
    this.nameOfRolesDialog = nameOfRolesDialog;
    this.okRolesDialog = okRolesDialog;
    this.titleRolesDialog = titleRolesDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, then added explicitly if requested.
    // Therefore attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_show_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowRoleBinding bind(@NonNull View rootView) {
    int id;
    // Storing each ID in id before the lookup means a break leaves id pointing at the view that
    // was not found. Checks stop at the first failure. For example, if iconOfRolesDialogBack is
    // missing, the message names it, and nameOfRolesDialog and the later views are not checked.
    missingId: {
      id = R.id.explainOfRolesDialog;
      JustifiedTextView explainOfRolesDialog = ViewBindings.findChildViewById(rootView, id);
      if (explainOfRolesDialog == null) {
        break missingId;
      }

      id = R.id.iconOfRolesDialog;
      ImageView iconOfRolesDialog = ViewBindings.findChildViewById(rootView, id);
      if (iconOfRolesDialog == null) {
        break missingId;
      }

      id = R.id.iconOfRolesDialogBack;
      ImageView iconOfRolesDialogBack = ViewBindings.findChildViewById(rootView, id);
      if (iconOfRolesDialogBack == null) {
        break missingId;
      }

      id = R.id.nameOfRolesDialog;
      TextView nameOfRolesDialog = ViewBindings.findChildViewById(rootView, id);
      if (nameOfRolesDialog == null) {
        break missingId;
      }

      id = R.id.ok_roles_dialog;
      Button okRolesDialog = ViewBindings.findChildViewById(rootView, id);
      if (okRolesDialog == null) {
        break missingId;
      }

      id = R.id.title_roles_dialog;
      TextView titleRolesDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleRolesDialog == null) {
        break missingId;
      }

      // All six lookups succeeded. Arguments follow the constructor's parameter order.
      return new DialogShowRoleBinding((RelativeLayout) rootView, explainOfRolesDialog,
          iconOfRolesDialog, iconOfRolesDialogBack, nameOfRolesDialog, okRolesDialog,
          titleRolesDialog);
    }
    // Only reachable by break. It maps the failing ID to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
