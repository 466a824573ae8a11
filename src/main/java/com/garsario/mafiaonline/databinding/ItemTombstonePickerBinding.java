/*
 * Binds the item_tombstone_picker layout, a FrameLayout root with img_tick and img_tomb
 * ImageViews. It follows the same shape as the star picker binding, with img_tomb in place of
 * img_star. Here, though, img_tick is looked up first, so when both views are absent the error
 * names img_tick. inflate produces the tree, and bind validates it before any field becomes
 * reachable.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ItemTombstonePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ImageView imgTomb;

  private ItemTombstonePickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTick,
      @NonNull ImageView imgTomb) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.imgTomb = imgTomb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTombstonePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTombstonePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then optionally added by hand; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_tombstone_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTombstonePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so it is the id reported whenever it is missing, whatever the state of
      // img_tomb.
      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.img_tomb;
      // Reached only after img_tick was found; a null here leaves id as R.id.img_tomb for the
      // message.
      ImageView imgTomb = ViewBindings.findChildViewById(rootView, id);
      if (imgTomb == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemTombstonePickerBinding((FrameLayout) rootView, imgTick, imgTomb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
