/*
 * Binds the list_roles layout: a LinearLayout root holding a JustifiedTextView, two ImageViews and
 * two TextViews. inflate builds the view and hands it to bind, which finds the five children by id
 * and only then calls the private constructor, so every public field is non-null. Instances hold
 * nothing beyond these final references.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class ListRolesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JustifiedTextView explainOfRolesList;

  @NonNull
  public final ImageView iconOfRolesList;

  @NonNull
  public final ImageView iconOfRolesListBack;

  @NonNull
  public final TextView linkOfRolesList;

  @NonNull
  public final TextView nameOfRolesList;

  /**
   * Private so that only bind constructs instances, after all five lookups have passed.
   */
  private ListRolesBinding(@NonNull LinearLayout rootView,
      @NonNull JustifiedTextView explainOfRolesList, @NonNull ImageView iconOfRolesList,
      @NonNull ImageView iconOfRolesListBack, @NonNull TextView linkOfRolesList,
      @NonNull TextView nameOfRolesList) {
    this.rootView = rootView;
    this.explainOfRolesList = explainOfRolesList;
    this.iconOfRolesList = iconOfRolesList;
    this.iconOfRolesListBack = iconOfRolesListBack;
    this.linkOfRolesList = linkOfRolesList;
    this.nameOfRolesList = nameOfRolesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only shapes the root's layout params; addView below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRolesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null: if both iconOfRolesList and
      // nameOfRolesList are absent, only iconOfRolesList is reported.
      id = R.id.explainOfRolesList;
      // Typed as the codesgood JustifiedTextView, so a plain TextView under this id throws
      // ClassCastException at this assignment.
      JustifiedTextView explainOfRolesList = ViewBindings.findChildViewById(rootView, id);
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
      TextView linkOfRolesList = ViewBindings.findChildViewById(rootView, id);
      if (linkOfRolesList == null) {
        break missingId;
      }

      id = R.id.nameOfRolesList;
      TextView nameOfRolesList = ViewBindings.findChildViewById(rootView, id);
      if (nameOfRolesList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after every lookup has succeeded and
      // throws ClassCastException otherwise.
      return new ListRolesBinding((LinearLayout) rootView, explainOfRolesList, iconOfRolesList,
          iconOfRolesListBack, linkOfRolesList, nameOfRolesList);
    }
    // Reached only by a break; the message carries the full resource name, such as
    // com.garsario.mafiaonline:id/linkOfRolesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
