/*
 * Binds the dialog_win_coin layout: two ImageViews, a coin-count TextView and an OK Button inside
 * a RelativeLayout root. inflate builds the layout and forwards its root to bind, which finds the
 * four children in a fixed order and returns a binding only if all exist, otherwise throwing with
 * the first missing ID.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogWinCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView winCoinImage;

  /**
   * The only TextView in this layout; the count shown in it is set by the caller.
   */
  @NonNull
  public final TextView winCoinNumCoin;

  @NonNull
  public final Button winCoinOk;

  /**
   * Despite its name this is an ImageView, so callers set an image on it, not text.
   */
  @NonNull
  public final ImageView winCoinTitle;

  private DialogWinCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView winCoinImage, @NonNull TextView winCoinNumCoin,
      @NonNull Button winCoinOk, @NonNull ImageView winCoinTitle) {
    this.rootView = rootView;
    this.winCoinImage = winCoinImage;
    this.winCoinNumCoin = winCoinNumCoin;
    this.winCoinOk = winCoinOk;
    this.winCoinTitle = winCoinTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWinCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWinCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; the parent contributes
    // only layout parameters.
    View root = inflater.inflate(R.layout.dialog_win_coin, parent, false);
    // A true flag with a null parent makes addView throw, so callers attaching must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWinCoinBinding bind(@NonNull View rootView) {
    // After a break this still holds the ID that could not be found.
    int id;
    missingId: {
      // Lookups run image, count, button, title; the first absent one in that order is the one
      // reported.
      id = R.id.win_coin_image;
      ImageView winCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (winCoinImage == null) {
        break missingId;
      }

      id = R.id.win_coin_num_coin;
      TextView winCoinNumCoin = ViewBindings.findChildViewById(rootView, id);
      if (winCoinNumCoin == null) {
        break missingId;
      }

      id = R.id.win_coin_ok;
      Button winCoinOk = ViewBindings.findChildViewById(rootView, id);
      if (winCoinOk == null) {
        break missingId;
      }

      id = R.id.win_coin_title;
      ImageView winCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (winCoinTitle == null) {
        break missingId;
      }

      return new DialogWinCoinBinding((RelativeLayout) rootView, winCoinImage, winCoinNumCoin,
          winCoinOk, winCoinTitle);
    }
    // For example "com.garsario.mafiaonline:id/win_coin_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
