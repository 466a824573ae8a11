/*
 * Wraps the item_star_picker layout: a FrameLayout root with two ImageViews, img_star and
 * img_tick. Either inflate overload builds the tree and passes it to bind. bind resolves img_star
 * first, then img_tick, and builds the binding only when both are present. Otherwise it throws a
 * NullPointerException naming whichever id was missing first.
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

public final class ItemStarPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgTick;

  private ItemStarPickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgStar,
      @NonNull ImageView imgTick) {
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.imgTick = imgTick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, the parent must not be null, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.item_star_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // Reached only after img_star was found; if both views are absent, the error names img_star
      // because it is checked first.
      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemStarPickerBinding((FrameLayout) rootView, imgStar, imgTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
