/*
 * Binds the gun-picker dialog layout, a LinearLayout root holding a RecyclerView and a title text
 * view. inflate creates the tree and bind looks up both ids, throwing a NullPointerException that
 * names the first one missing. The RecyclerView is only located; the caller still needs to set its
 * adapter and layout manager.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogGunPickerBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings here, the root is a LinearLayout, so getRoot returns that
   * type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGuns;

  @NonNull
  public final TextView txtTitle;

  private DialogGunPickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGuns,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rvGuns = rvGuns;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGunPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGunPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the LinearLayout root itself is returned.
    View root = inflater.inflate(R.layout.dialog_gun_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGunPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_guns;
      RecyclerView rvGuns = ViewBindings.findChildViewById(rootView, id);
      if (rvGuns == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout throws ClassCastException here, even when both
      // child views were found.
      return new DialogGunPickerBinding((LinearLayout) rootView, rvGuns, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
