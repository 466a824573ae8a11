/*
 * Binds the dialog_star_picker layout, a LinearLayout holding a RecyclerView and a title TextView,
 * to typed fields. The inflate overloads inflate the layout and hand the root to bind. bind checks
 * that both children exist and throws, naming the first missing ID, if either is absent.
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

public final class DialogStarPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStars;

  @NonNull
  public final TextView txtTitle;

  private DialogStarPickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvStars,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rvStars = rvStars;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root. When attaching
    // is requested, addView does it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_star_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rv_stars is searched before txt_title, so if both are missing the error reports rv_stars.
    missingId: {
      id = R.id.rv_stars;
      RecyclerView rvStars = ViewBindings.findChildViewById(rootView, id);
      if (rvStars == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The lookups search only under this root. A txt_title ID used in other layouts does not
      // clash here, but a non-LinearLayout root fails the cast.
      return new DialogStarPickerBinding((LinearLayout) rootView, rvStars, txtTitle);
    }
    // Resolves the failing ID to its resource name, for example package:id/txt_title, so the
    // exception message names it readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
