/*
 * Binds the item_frame layout: a RelativeLayout root holding two image views. inflate builds the
 * tree and optionally adds it to a parent, and bind finds both children by id or throws, naming
 * the first one missing.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

/**
 * A view binding class for the item_frame layout.
 */
public final class ItemFrameBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView selectedTick;

  private ItemFrameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView frameImage,
      @NonNull ImageView selectedTick) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.selectedTick = selectedTick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The attach step happens separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed. If frame_image is missing, selected_tick is not searched and id
    // still holds R.id.frame_image for the message.
    missingId: {
      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.selected_tick;
      ImageView selectedTick = ViewBindings.findChildViewById(rootView, id);
      if (selectedTick == null) {
        break missingId;
      }

      return new ItemFrameBinding((RelativeLayout) rootView, frameImage, selectedTick);
    }
    // Resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
