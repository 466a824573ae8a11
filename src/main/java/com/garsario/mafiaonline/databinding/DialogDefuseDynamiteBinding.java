/*
 * Binds the dialog_defuse_dynamite layout to typed fields: two ImageViews, a TextView and a
 * JustifiedTextView under a RelativeLayout root. Both inflate overloads end in bind, which
 * resolves the four ids one after another and returns a binding only if every one is present.
 * Otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Only bind calls the private constructor, so every field of an instance is non-null.
 */
public final class DialogDefuseDynamiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dynamiteBlueButton;

  @NonNull
  public final ImageView dynamiteRedButton;

  @NonNull
  public final TextView dynamiteTxtDia;

  @NonNull
  public final JustifiedTextView dynamiteTxtMessage;

  private DialogDefuseDynamiteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dynamiteBlueButton, @NonNull ImageView dynamiteRedButton,
      @NonNull TextView dynamiteTxtDia, @NonNull JustifiedTextView dynamiteTxtMessage) {
    this.rootView = rootView;
    this.dynamiteBlueButton = dynamiteBlueButton;
    this.dynamiteRedButton = dynamiteRedButton;
    this.dynamiteTxtDia = dynamiteTxtDia;
    this.dynamiteTxtMessage = dynamiteTxtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefuseDynamiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefuseDynamiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root rather than the
    // parent; attaching is decided separately below.
    View root = inflater.inflate(R.layout.dialog_defuse_dynamite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefuseDynamiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order matters for the error report: if both image views are missing, the error names
      // dynamite_blue_button.
      id = R.id.dynamite_blue_button;
      ImageView dynamiteBlueButton = ViewBindings.findChildViewById(rootView, id);
      if (dynamiteBlueButton == null) {
        break missingId;
      }

      id = R.id.dynamite_red_button;
      ImageView dynamiteRedButton = ViewBindings.findChildViewById(rootView, id);
      if (dynamiteRedButton == null) {
        break missingId;
      }

      id = R.id.dynamite_txt_dia;
      TextView dynamiteTxtDia = ViewBindings.findChildViewById(rootView, id);
      if (dynamiteTxtDia == null) {
        break missingId;
      }

      id = R.id.dynamite_txt_message;
      JustifiedTextView dynamiteTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dynamiteTxtMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new DialogDefuseDynamiteBinding((RelativeLayout) rootView, dynamiteBlueButton,
          dynamiteRedButton, dynamiteTxtDia, dynamiteTxtMessage);
    }
    // The message uses the id's resource name, for example one ending in id/dynamite_txt_message
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
