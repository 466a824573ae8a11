/*
 * Binds the R.layout.list_all_roles layout, whose root is a ConstraintLayout, to four typed child
 * fields. inflate inflates the layout without attaching it and then calls bind. bind finds each
 * child by id in a fixed order and either returns a filled instance or throws a
 * NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListAllRolesBinding implements ViewBinding {
  /**
   * The root is not searched for by id; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allRolesImage;

  @NonNull
  public final ImageView allRolesImageBack;

  @NonNull
  public final LinearLayout allRolesListBack;

  @NonNull
  public final TextView allRolesName;

  private ListAllRolesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView allRolesImage,
      @NonNull ImageView allRolesImageBack, @NonNull LinearLayout allRolesListBack,
      @NonNull TextView allRolesName) {
    this.rootView = rootView;
    this.allRolesImage = allRolesImage;
    this.allRolesImageBack = allRolesImageBack;
    this.allRolesListBack = allRolesListBack;
    this.allRolesName = allRolesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAllRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAllRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root, which bind needs.
    // Attaching then happens only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_all_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAllRolesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order sets which id the exception names: if both all_roles_image and all_roles_name are
      // missing, the message names all_roles_image.
      id = R.id.all_roles_image;
      ImageView allRolesImage = ViewBindings.findChildViewById(rootView, id);
      if (allRolesImage == null) {
        break missingId;
      }

      id = R.id.all_roles_image_back;
      ImageView allRolesImageBack = ViewBindings.findChildViewById(rootView, id);
      if (allRolesImageBack == null) {
        break missingId;
      }

      id = R.id.all_roles_list_back;
      LinearLayout allRolesListBack = ViewBindings.findChildViewById(rootView, id);
      if (allRolesListBack == null) {
        break missingId;
      }

      id = R.id.all_roles_name;
      TextView allRolesName = ViewBindings.findChildViewById(rootView, id);
      if (allRolesName == null) {
        break missingId;
      }

      // The root cast happens only here, after all four children were found. A root of another
      // class therefore surfaces as ClassCastException, not as a missing-view error.
      return new ListAllRolesBinding((ConstraintLayout) rootView, allRolesImage, allRolesImageBack,
          allRolesListBack, allRolesName);
    }
    // Builds the message from the resource name of the id the break left in id. For example, the
    // name ends in id/all_roles_name when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
