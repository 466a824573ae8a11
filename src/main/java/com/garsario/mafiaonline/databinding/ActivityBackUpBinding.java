/*
 * Holds typed references to the views of the backup activity layout: a ConstraintLayout root with
 * a back button, a title text, a title row, a web view and a refresh icon. inflate creates the
 * layout and passes its root to bind, which resolves each child by id and throws when one is
 * missing.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ActivityBackUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backupBackBtn;

  @NonNull
  public final TextView backupTitle;

  @NonNull
  public final LinearLayout backupTitleLayout;

  @NonNull
  public final WebView backupWebView;

  @NonNull
  public final ImageView refreshIcon;

  private ActivityBackUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backupBackBtn, @NonNull TextView backupTitle,
      @NonNull LinearLayout backupTitleLayout, @NonNull WebView backupWebView,
      @NonNull ImageView refreshIcon) {
    this.rootView = rootView;
    this.backupBackBtn = backupBackBtn;
    this.backupTitle = backupTitle;
    this.backupTitleLayout = backupTitleLayout;
    this.backupWebView = backupWebView;
    this.refreshIcon = refreshIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, or parent.addView throws. Inflation
   * itself never attaches, so the view is added to parent exactly once.
   */
  @NonNull
  public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_back_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the five children in a fixed order and stops at the first missing one, keeping its id
   * for the error below.
   */
  @NonNull
  public static ActivityBackUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backup_back_btn;
      ImageView backupBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (backupBackBtn == null) {
        break missingId;
      }

      id = R.id.backup_title;
      TextView backupTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupTitle == null) {
        break missingId;
      }

      id = R.id.backup_title_layout;
      LinearLayout backupTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupTitleLayout == null) {
        break missingId;
      }

      id = R.id.backup_web_view;
      WebView backupWebView = ViewBindings.findChildViewById(rootView, id);
      if (backupWebView == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityBackUpBinding((ConstraintLayout) rootView, backupBackBtn, backupTitle,
          backupTitleLayout, backupWebView, refreshIcon);
    }
    // Turns the id left by the break into its resource name, so the exception names the first view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
