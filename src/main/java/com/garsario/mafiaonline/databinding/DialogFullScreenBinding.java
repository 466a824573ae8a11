/*
 * Binds the full-screen dialog layout, whose root RelativeLayout must contain one TouchImageView
 * with id fullScreenImageView. inflate creates the view tree and hands it to bind, which wraps
 * both views. If the image view is missing, bind throws a NullPointerException naming the id; a
 * root of another type fails at the cast.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.helper.TouchImageView;

public final class DialogFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is typed as the app's TouchImageView, so the view under this id must be that class.
   */
  @NonNull
  public final TouchImageView fullScreenImageView;

  private DialogFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView fullScreenImageView) {
    this.rootView = rootView;
    this.fullScreenImageView = fullScreenImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the layout's own root is returned even when a
    // parent is given.
    View root = inflater.inflate(R.layout.dialog_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fullScreenImageView;
      TouchImageView fullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageView == null) {
        break missingId;
      }

      return new DialogFullScreenBinding((RelativeLayout) rootView, fullScreenImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
