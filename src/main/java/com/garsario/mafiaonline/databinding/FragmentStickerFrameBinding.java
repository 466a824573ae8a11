/*
 * Wraps the fragment_sticker_frame layout, a FrameLayout root holding two RecyclerViews. inflate
 * builds the layout unattached and gives its root to bind. bind uses the root itself as the
 * fragmentContainer field and looks up the two lists by id. It throws an exception naming the
 * first id not found.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class FragmentStickerFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Assigned the root view in bind, so it and getRoot() are the same FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView purchasedRecyclerView;

  @NonNull
  public final RecyclerView storeRecyclerView;

  private FragmentStickerFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView purchasedRecyclerView,
      @NonNull RecyclerView storeRecyclerView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.purchasedRecyclerView = purchasedRecyclerView;
    this.storeRecyclerView = storeRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the root itself rather than the parent. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sticker_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerFrameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a FrameLayout throws ClassCastException
      // before either list is looked up.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.purchased_recycler_view;
      RecyclerView purchasedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (purchasedRecyclerView == null) {
        break missingId;
      }

      id = R.id.store_recycler_view;
      RecyclerView storeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storeRecyclerView == null) {
        break missingId;
      }

      return new FragmentStickerFrameBinding((FrameLayout) rootView, fragmentContainer,
          purchasedRecyclerView, storeRecyclerView);
    }
    // id names the list that was not found. If purchased_recycler_view is missing,
    // store_recycler_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
