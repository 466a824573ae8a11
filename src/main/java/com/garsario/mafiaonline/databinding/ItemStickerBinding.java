/*
 * Gives typed access to the item_sticker layout: a pin ImageView, a ProgressBar, a sticker
 * ImageView and a price TextView inside a FrameLayout root. bind looks up the four child ids in a
 * fixed order and throws a NullPointerException naming the first one not found. The root is
 * exposed twice, through getRoot() and as stickerItemView, and both refer to the same FrameLayout
 * object.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView stickerImage;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and rootView are
   * one object.
   */
  @NonNull
  public final FrameLayout stickerItemView;

  @NonNull
  public final TextView stickerPrice;

  private ItemStickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView pinIcon,
      @NonNull ProgressBar progressBar, @NonNull ImageView stickerImage,
      @NonNull FrameLayout stickerItemView, @NonNull TextView stickerPrice) {
    this.rootView = rootView;
    this.pinIcon = pinIcon;
    this.progressBar = progressBar;
    this.stickerImage = stickerImage;
    this.stickerItemView = stickerItemView;
    this.stickerPrice = stickerPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true requires a non-null parent, because the add is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pin_icon;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      // The progress_bar id also appears in the item_loading binding; the lookup searches only
      // below this root, so only this layout's view is found.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sticker_image;
      ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }

      // Needs no null check because it is rootView itself; the cast throws ClassCastException for
      // a non-FrameLayout root before sticker_price is looked up.
      FrameLayout stickerItemView = (FrameLayout) rootView;

      id = R.id.sticker_price;
      TextView stickerPrice = ViewBindings.findChildViewById(rootView, id);
      if (stickerPrice == null) {
        break missingId;
      }

      return new ItemStickerBinding((FrameLayout) rootView, pinIcon, progressBar, stickerImage,
          stickerItemView, stickerPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with pin_icon, progress_bar and sticker_image present but sticker_price absent,
    // id holds R.id.sticker_price when the block is left, so that name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
