/*
 * Binds the activity_leaders_base layout. inflate builds the tree and bind pulls out a frame and a
 * recycler by id, stopping at the first one that is absent. bind also exposes the root itself a
 * second time as leaderMainLayout.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ActivityLeadersBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout leaderFrame;

  /**
   * Same object as rootView, not a separate child; bind takes it from the root instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout leaderMainLayout;

  @NonNull
  public final RecyclerView leadersTabsRecycler;

  private ActivityLeadersBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout leaderFrame, @NonNull ConstraintLayout leaderMainLayout,
      @NonNull RecyclerView leadersTabsRecycler) {
    this.rootView = rootView;
    this.leaderFrame = leaderFrame;
    this.leaderMainLayout = leaderMainLayout;
    this.leadersTabsRecycler = leadersTabsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadersBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadersBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached through addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_leaders_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadersBaseBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.leader_frame;
      FrameLayout leaderFrame = ViewBindings.findChildViewById(rootView, id);
      if (leaderFrame == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is the view itself, so this step can never trigger
      // the missing-view break.
      ConstraintLayout leaderMainLayout = (ConstraintLayout) rootView;

      id = R.id.leaders_tabs_recycler;
      RecyclerView leadersTabsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leadersTabsRecycler == null) {
        break missingId;
      }

      return new ActivityLeadersBaseBinding((ConstraintLayout) rootView, leaderFrame,
          leaderMainLayout, leadersTabsRecycler);
    }
    // Only leader_frame or leaders_tabs_recycler can reach this line, because those two lookups
    // are the only ones that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
