/*
 * Binds the list_roles_guid layout: a CardView root with two Buttons, two ImageViews and a
 * TextView. It shares field names with ListRolesBinding, but explainOfRolesList and
 * linkOfRolesList are Buttons here, so code written for one binding does not fit the other.
 * inflate leads to bind, which finds the four child views, takes the root as listRolesBack and
 * calls the private constructor; getRoot and listRolesBack return the same CardView.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListRolesGuidBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button explainOfRolesList;

  @NonNull
  public final ImageView iconOfRolesList;

  @NonNull
  public final ImageView iconOfRolesListBack;

  @NonNull
  public final Button linkOfRolesList;

  /**
   * Not found by id: bind stores the root itself here, so listRolesBack == getRoot().
   */
  @NonNull
  public final CardView listRolesBack;

  @NonNull
  public final TextView nameOfRolesList;

  /**
   * Private so only bind builds instances; the parameter order must match bind's argument list,
   * where the two Buttons and two ImageViews could be swapped without a compile error.
   */
  private ListRolesGuidBinding(@NonNull CardView rootView, @NonNull Button explainOfRolesList,
      @NonNull ImageView iconOfRolesList, @NonNull ImageView iconOfRolesListBack,
      @NonNull Button linkOfRolesList, @NonNull CardView listRolesBack,
      @NonNull TextView nameOfRolesList) {
    this.rootView = rootView;
    this.explainOfRolesList = explainOfRolesList;
    this.iconOfRolesList = iconOfRolesList;
    this.iconOfRolesListBack = iconOfRolesListBack;
    this.linkOfRolesList = linkOfRolesList;
    this.listRolesBack = listRolesBack;
    this.nameOfRolesList = nameOfRolesList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRolesGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRolesGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params; addView below
    // attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_roles_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRolesGuidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.explainOfRolesList;
      // The view under this id must be a Button; a plain TextView there throws ClassCastException
      // at this assignment.
      Button explainOfRolesList = ViewBindings.findChildViewById(rootView, id);
      if (explainOfRolesList == null) {
        break missingId;
      }

      id = R.id.iconOfRolesList;
      ImageView iconOfRolesList = ViewBindings.findChildViewById(rootView, id);
      if (iconOfRolesList == null) {
        break missingId;
      }

      id = R.id.iconOfRolesListBack;
      ImageView iconOfRolesListBack = ViewBindings.findChildViewById(rootView, id);
      if (iconOfRolesListBack == null) {
        break missingId;
      }

      id = R.id.linkOfRolesList;
      Button linkOfRolesList = ViewBindings.findChildViewById(rootView, id);
      if (linkOfRolesList == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot lead to the missing-view path; a root that is not a
      // CardView throws ClassCastException after the first four lookups pass.
      CardView listRolesBack = (CardView) rootView;

      id = R.id.nameOfRolesList;
      TextView nameOfRolesList = ViewBindings.findChildViewById(rootView, id);
      if (nameOfRolesList == null) {
        break missingId;
      }

      return new ListRolesGuidBinding((CardView) rootView, explainOfRolesList, iconOfRolesList,
          iconOfRolesListBack, linkOfRolesList, listRolesBack, nameOfRolesList);
    }
    // Reached only by a break; id holds the first absent id, so a missing nameOfRolesList is
    // reported as com.garsario.mafiaonline:id/nameOfRolesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
