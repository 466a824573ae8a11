/*
 * Binds the item_gun_picker layout: a FrameLayout root with two image views. inflate creates the
 * tree and can attach it to a parent, then bind looks up both children. bind throws, naming the
 * first missing id, unless both are present.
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

/**
 * A view binding class for the item_gun_picker layout.
 */
public final class ItemGunPickerBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgGun;

  @NonNull
  public final ImageView imgTick;

  private ItemGunPickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgGun,
      @NonNull ImageView imgTick) {
    this.rootView = rootView;
    this.imgGun = imgGun;
    this.imgTick = imgTick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGunPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGunPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. The parent only supplies layout params here, and
    // addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_gun_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGunPickerBinding bind(@NonNull View rootView) {
    int id;
    // If img_gun is missing, img_tick is never searched and id still holds R.id.img_gun.
    missingId: {
      id = R.id.img_gun;
      ImageView imgGun = ViewBindings.findChildViewById(rootView, id);
      if (imgGun == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      return new ItemGunPickerBinding((FrameLayout) rootView, imgGun, imgTick);
    }
    // Name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
