/*
 * Binds the views of the dialog_all_roles layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up a RecyclerView, two TextViews and a Button by id and
 * passes them to the private constructor. Instances come only from bind, so each field is set once
 * and is never null. Callers use the fields to fill the dialog and place getRoot() where it is
 * shown.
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

public final class DialogAllRolesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView allRolesList;

  @NonNull
  public final TextView allRolesText;

  @NonNull
  public final Button dialogAllRolesOk;

  @NonNull
  public final TextView dialogAllRolesTitle;

  /**
   * Private so that a binding exists only after bind has found every view.
   */
  private DialogAllRolesBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView allRolesList,
      @NonNull TextView allRolesText, @NonNull Button dialogAllRolesOk,
      @NonNull TextView dialogAllRolesTitle) {
    this.rootView = rootView;
    this.allRolesList = allRolesList;
    this.allRolesText = allRolesText;
    this.dialogAllRolesOk = dialogAllRolesOk;
    this.dialogAllRolesTitle = dialogAllRolesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllRolesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, and attaching
    // is done by hand below. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_all_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllRolesBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.all_roles_list;
      RecyclerView allRolesList = ViewBindings.findChildViewById(rootView, id);
      if (allRolesList == null) {
        break missingId;
      }

      id = R.id.all_roles_text;
      TextView allRolesText = ViewBindings.findChildViewById(rootView, id);
      if (allRolesText == null) {
        break missingId;
      }

      id = R.id.dialog_all_roles_ok;
      Button dialogAllRolesOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogAllRolesOk == null) {
        break missingId;
      }

      id = R.id.dialog_all_roles_title;
      TextView dialogAllRolesTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAllRolesTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout's root to be a
      // RelativeLayout.
      return new DialogAllRolesBinding((RelativeLayout) rootView, allRolesList, allRolesText,
          dialogAllRolesOk, dialogAllRolesTitle);
    }
    // The full resource name is reported, e.g.
    // "com.garsario.mafiaonline:id/all_roles_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
