/*
 * Wraps the dialog_chance_circle layout in typed references to two buttons, a text view and two
 * images. The inflate methods build the tree and pass its root to bind, which looks up each child
 * by id and constructs the binding only if all five are present. Callers use the public fields for
 * the views and getRoot for the RelativeLayout root.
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

public final class DialogChanceCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogWheelBuy;

  @NonNull
  public final Button dialogWheelYes;

  @NonNull
  public final TextView rotateTimes;

  @NonNull
  public final ImageView wheelChance;

  @NonNull
  public final ImageView wheelChanceBack;

  /**
   * Called only from bind once every lookup is non-null. The two Button and two ImageView
   * parameters could be swapped without a compile error, so the argument order in bind must match
   * this list.
   */
  private DialogChanceCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogWheelBuy, @NonNull Button dialogWheelYes,
      @NonNull TextView rotateTimes, @NonNull ImageView wheelChance,
      @NonNull ImageView wheelChanceBack) {
    this.rootView = rootView;
    this.dialogWheelBuy = dialogWheelBuy;
    this.dialogWheelYes = dialogWheelYes;
    this.rotateTimes = rotateTimes;
    this.wheelChance = wheelChance;
    this.wheelChanceBack = wheelChanceBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChanceCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChanceCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. Attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chance_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChanceCircleBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, so when several views are missing, the error names the
    // earliest: dialog_wheel_buy before dialog_wheel_yes, and so on.
    missingId: {
      id = R.id.dialog_wheel_buy;
      Button dialogWheelBuy = ViewBindings.findChildViewById(rootView, id);
      if (dialogWheelBuy == null) {
        break missingId;
      }

      id = R.id.dialog_wheel_yes;
      Button dialogWheelYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogWheelYes == null) {
        break missingId;
      }

      id = R.id.rotate_times;
      TextView rotateTimes = ViewBindings.findChildViewById(rootView, id);
      if (rotateTimes == null) {
        break missingId;
      }

      id = R.id.wheel_chance;
      ImageView wheelChance = ViewBindings.findChildViewById(rootView, id);
      if (wheelChance == null) {
        break missingId;
      }

      id = R.id.wheel_chance_back;
      ImageView wheelChanceBack = ViewBindings.findChildViewById(rootView, id);
      if (wheelChanceBack == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws after all five lookups have
      // already succeeded.
      return new DialogChanceCircleBinding((RelativeLayout) rootView, dialogWheelBuy,
          dialogWheelYes, rotateTimes, wheelChance, wheelChanceBack);
    }
    // The message carries the package-qualified resource name of the first missing id, for example
    // one ending in id/rotate_times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
