/*
 * Binds the small dialog_last_move layout, an image and a name text under a ConstraintLayout root,
 * to final fields. Both inflate methods end in bind, which looks up the two ids in order and
 * throws naming the first one it could not find.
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

/**
 * Unlike the RelativeLayout-rooted dialogs, this root and the return type of getRoot are
 * ConstraintLayout.
 */
public final class DialogLastMoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lastMoveImage;

  @NonNull
  public final TextView lastMoveName;

  private DialogLastMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lastMoveImage, @NonNull TextView lastMoveName) {
    this.rootView = rootView;
    this.lastMoveImage = lastMoveImage;
    this.lastMoveName = lastMoveName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLastMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root; addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.dialog_last_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastMoveBinding bind(@NonNull View rootView) {
    int id;
    // If last_move_image is missing, the block is left before last_move_name is checked, so only
    // the image id is reported.
    missingId: {
      id = R.id.last_move_image;
      ImageView lastMoveImage = ViewBindings.findChildViewById(rootView, id);
      if (lastMoveImage == null) {
        break missingId;
      }

      id = R.id.last_move_name;
      TextView lastMoveName = ViewBindings.findChildViewById(rootView, id);
      if (lastMoveName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // view.
      return new DialogLastMoveBinding((ConstraintLayout) rootView, lastMoveImage, lastMoveName);
    }
    // id holds the failed lookup, so the message names either last_move_image or last_move_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
