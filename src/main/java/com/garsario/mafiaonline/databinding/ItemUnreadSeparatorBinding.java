/*
 * Wraps the item_unread_separator layout, whose LinearLayout root has no child views bound, so the
 * binding exposes only getRoot().
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsario.mafiaonline.R;

public final class ItemUnreadSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemUnreadSeparatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnreadSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnreadSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.item_unread_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnreadSeparatorBinding bind(@NonNull View rootView) {
    // With no child ids to look up, bind's only checks are this null test and the LinearLayout
    // cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUnreadSeparatorBinding((LinearLayout) rootView);
  }
}
