/*
 * Holds typed references to the views of the dialog_convert_bucks layout, which has a
 * RelativeLayout root. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up eight child views by id in a fixed order and constructs the binding only when all
 * eight are found. If any is absent, bind throws a NullPointerException naming the first id that
 * failed, so an existing binding always has every field set.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

/**
 * The constructor is private, so instances come only from the static factories, and each final
 * field is set once.
 */
public final class DialogConvertBucksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertConvertCoin;

  @NonNull
  public final Button btnConvertCoin;

  @NonNull
  public final TextView bucksCoinsText;

  @NonNull
  public final ImageView bucksImage;

  @NonNull
  public final ImageView coinsImage;

  @NonNull
  public final JustifiedTextView convertCoinText;

  @NonNull
  public final TextView convertCoinTitle;

  @NonNull
  public final EditText inputNumCoin;

  /**
   * Stores views that bind has already checked for null; it does no checks of its own.
   */
  private DialogConvertBucksBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertConvertCoin, @NonNull Button btnConvertCoin,
      @NonNull TextView bucksCoinsText, @NonNull ImageView bucksImage,
      @NonNull ImageView coinsImage, @NonNull JustifiedTextView convertCoinText,
      @NonNull TextView convertCoinTitle, @NonNull EditText inputNumCoin) {
    this.rootView = rootView;
    this.alertConvertCoin = alertConvertCoin;
    this.btnConvertCoin = btnConvertCoin;
    this.bucksCoinsText = bucksCoinsText;
    this.bucksImage = bucksImage;
    this.coinsImage = coinsImage;
    this.convertCoinText = convertCoinText;
    this.convertCoinTitle = convertCoinTitle;
    this.inputNumCoin = inputNumCoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertBucksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertBucksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new view rather than the parent. A
    // non-null parent still supplies the root's layout params, and attaching is handled in the
    // branch below.
    View root = inflater.inflate(R.layout.dialog_convert_bucks, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertBucksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest
      // one here, for example alert_convert_coin before btn_convert_coin.
      id = R.id.alert_convert_coin;
      TextView alertConvertCoin = ViewBindings.findChildViewById(rootView, id);
      if (alertConvertCoin == null) {
        break missingId;
      }

      id = R.id.btn_convert_coin;
      Button btnConvertCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertCoin == null) {
        break missingId;
      }

      id = R.id.bucks_coins_text;
      TextView bucksCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (bucksCoinsText == null) {
        break missingId;
      }

      id = R.id.bucks_image;
      ImageView bucksImage = ViewBindings.findChildViewById(rootView, id);
      if (bucksImage == null) {
        break missingId;
      }

      id = R.id.coins_image;
      ImageView coinsImage = ViewBindings.findChildViewById(rootView, id);
      if (coinsImage == null) {
        break missingId;
      }

      id = R.id.convert_coin_text;
      JustifiedTextView convertCoinText = ViewBindings.findChildViewById(rootView, id);
      if (convertCoinText == null) {
        break missingId;
      }

      id = R.id.convertCoinTitle;
      TextView convertCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (convertCoinTitle == null) {
        break missingId;
      }

      id = R.id.input_num_coin;
      EditText inputNumCoin = ViewBindings.findChildViewById(rootView, id);
      if (inputNumCoin == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other view type throws
      // ClassCastException here, even after all eight children were found.
      return new DialogConvertBucksBinding((RelativeLayout) rootView, alertConvertCoin,
          btnConvertCoin, bucksCoinsText, bucksImage, coinsImage, convertCoinText,
          convertCoinTitle, inputNumCoin);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing input_num_coin gives a message ending in
    // id/input_num_coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
