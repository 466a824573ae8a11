/*
 * Binds the R.layout.list_card layout, a ConstraintLayout root with one ImageView and one TextView
 * child, to typed fields. Inflation always goes through bind. bind returns an instance only when
 * both children are present and otherwise throws a NullPointerException naming the absent id.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listCardImage;

  @NonNull
  public final TextView listCardNumber;

  private ListCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView listCardImage,
      @NonNull TextView listCardNumber) {
    this.rootView = rootView;
    this.listCardImage = listCardImage;
    this.listCardNumber = listCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller adds the root
   * to a container itself.
   */
  @NonNull
  public static ListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent is used here only for layout params. With attachToParent true and a null
    // parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is looked up before the number, so if both are absent the exception names
      // list_card_image.
      id = R.id.list_card_image;
      ImageView listCardImage = ViewBindings.findChildViewById(rootView, id);
      if (listCardImage == null) {
        break missingId;
      }

      id = R.id.list_card_number;
      TextView listCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (listCardNumber == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ListCardBinding((ConstraintLayout) rootView, listCardImage, listCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
