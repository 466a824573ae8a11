/*
 * Binds the reputation screen: six required views from R.layout.activity_reputation are looked up
 * under a ConstraintLayout root and held in final public fields. Both inflate overloads end in
 * bind, which can also wrap a tree inflated elsewhere. The first id that bind cannot find aborts
 * it with a NullPointerException, so callers get either a full binding or none.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ActivityReputationBinding implements ViewBinding {
  /**
   * No public field here refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guidReputation;

  @NonNull
  public final ImageView reputationBackBtn;

  @NonNull
  public final ListView reputationListView;

  @NonNull
  public final ProgressBar reputationProgressBar;

  @NonNull
  public final LinearLayout reputationTitleLayout;

  @NonNull
  public final TextView reputationTitleTxt;

  private ActivityReputationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guidReputation, @NonNull ImageView reputationBackBtn,
      @NonNull ListView reputationListView, @NonNull ProgressBar reputationProgressBar,
      @NonNull LinearLayout reputationTitleLayout, @NonNull TextView reputationTitleTxt) {
    this.rootView = rootView;
    this.guidReputation = guidReputation;
    this.reputationBackBtn = reputationBackBtn;
    this.reputationListView = reputationListView;
    this.reputationProgressBar = reputationProgressBar;
    this.reputationTitleLayout = reputationTitleLayout;
    this.reputationTitleTxt = reputationTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReputationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReputationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attachment then happens through addView, and a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_reputation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReputationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; if reputation_list_view is missing, guid_reputation and
    // reputation_back_btn have already been found, and the break skips the remaining three so the
    // error names reputation_list_view.
    missingId: {
      id = R.id.guid_reputation;
      ImageView guidReputation = ViewBindings.findChildViewById(rootView, id);
      if (guidReputation == null) {
        break missingId;
      }

      id = R.id.reputation_back_btn;
      ImageView reputationBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (reputationBackBtn == null) {
        break missingId;
      }

      id = R.id.reputation_list_view;
      ListView reputationListView = ViewBindings.findChildViewById(rootView, id);
      if (reputationListView == null) {
        break missingId;
      }

      id = R.id.reputation_progress_bar;
      ProgressBar reputationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reputationProgressBar == null) {
        break missingId;
      }

      id = R.id.reputation_title_layout;
      LinearLayout reputationTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (reputationTitleLayout == null) {
        break missingId;
      }

      id = R.id.reputation_title_txt;
      TextView reputationTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (reputationTitleTxt == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails after all six
      // lookups have passed, with ClassCastException instead of the missing-view error.
      return new ActivityReputationBinding((ConstraintLayout) rootView, guidReputation,
          reputationBackBtn, reputationListView, reputationProgressBar, reputationTitleLayout,
          reputationTitleTxt);
    }
    // getResourceName expands the id left by the break into its package:type/entry form, which is
    // joined into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
