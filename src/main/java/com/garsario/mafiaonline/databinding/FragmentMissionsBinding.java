/*
 * Wraps the fragment_missions layout and exposes its image view and web view as public final
 * fields. Both inflate overloads build the layout unattached and pass its root to bind. bind looks
 * up each child by id in a fixed order. It either returns a holder whose fields are all non-null
 * or throws an exception naming the first id it could not find.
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

public final class FragmentMissionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView missionRefreshIcon;

  @NonNull
  public final WebView missionWebView;

  /**
   * Private, so instances come only from bind, which has already checked that both views exist.
   */
  private FragmentMissionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView missionRefreshIcon, @NonNull WebView missionWebView) {
    this.rootView = rootView;
    this.missionRefreshIcon = missionRefreshIcon;
    this.missionWebView = missionWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root itself rather than the parent.
    // bind needs that root, and any attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_missions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.mission_refresh_icon;
      ImageView missionRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (missionRefreshIcon == null) {
        break missingId;
      }

      id = R.id.mission_web_view;
      WebView missionWebView = ViewBindings.findChildViewById(rootView, id);
      if (missionWebView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails with
      // ClassCastException, not the missing-view exception.
      return new FragmentMissionsBinding((FrameLayout) rootView, missionRefreshIcon, missionWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
