/*
 * Binds the activity_tip_store layout, a ConstraintLayout root holding one ImageView and one
 * WebView. inflate hands the new tree to bind, which requires both ids. If either is absent, bind
 * throws a NullPointerException naming the first absent one; refresh_icon is checked before
 * tip_store_web_view.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ActivityTipStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final WebView tipStoreWebView;

  private ActivityTipStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView refreshIcon, @NonNull WebView tipStoreWebView) {
    this.rootView = rootView;
    this.refreshIcon = refreshIcon;
    this.tipStoreWebView = tipStoreWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tip_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipStoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both views were
      // found.
      return new ActivityTipStoreBinding((ConstraintLayout) rootView, refreshIcon, tipStoreWebView);
    }
    // Reached only after a break; turns the id that broke out into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
