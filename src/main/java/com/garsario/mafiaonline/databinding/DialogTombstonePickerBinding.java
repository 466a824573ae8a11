/*
 * Binds the dialog_tombstone_picker layout, a LinearLayout holding a RecyclerView and a title
 * TextView, to typed fields. Both inflate overloads lead to bind, which checks the two children
 * exist before constructing the binding. If either is missing, bind throws with that child's
 * resource name.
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

public final class DialogTombstonePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView is bound without an adapter or layout manager, and the caller sets both.
   */
  @NonNull
  public final RecyclerView rvTombstones;

  @NonNull
  public final TextView txtTitle;

  private DialogTombstonePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTombstones, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rvTombstones = rvTombstones;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTombstonePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTombstonePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view. addView then
    // attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tombstone_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTombstonePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rv_tombstones is checked before txt_title, so if both are missing, rv_tombstones is the one
    // reported.
    missingId: {
      id = R.id.rv_tombstones;
      RecyclerView rvTombstones = ViewBindings.findChildViewById(rootView, id);
      if (rvTombstones == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout, even
      // though both children were found.
      return new DialogTombstonePickerBinding((LinearLayout) rootView, rvTombstones, txtTitle);
    }
    // For example, a layout missing only txt_title produces a message ending with its name in
    // package:id/txt_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
