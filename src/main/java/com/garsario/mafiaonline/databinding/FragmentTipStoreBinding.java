/*
 * Wraps the fragment_tip_store layout, a FrameLayout root holding an image view and a web view, as
 * public final fields. Both inflate overloads build the layout unattached and pass its root to
 * bind. bind looks up the two children by id, in order. It returns a holder with both views set or
 * throws an exception naming the first missing id.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class FragmentTipStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final WebView tipStoreWebView;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private FragmentTipStoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView refreshIcon,
      @NonNull WebView tipStoreWebView) {
    this.rootView = rootView;
    this.refreshIcon = refreshIcon;
    this.tipStoreWebView = tipStoreWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the root rather than the parent, which bind
    // needs. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tip_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipStoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.tip_store_web_view;
      WebView tipStoreWebView = ViewBindings.findChildViewById(rootView, id);
      if (tipStoreWebView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException here
      // instead of the missing-view exception.
      return new FragmentTipStoreBinding((FrameLayout) rootView, refreshIcon, tipStoreWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
