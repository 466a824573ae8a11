/*
 * Gives typed access to the fragment_leaders_cup layout: bind looks up its one required child, the
 * list leadersCupList, and throws if it is absent, while the root itself serves as rootView,
 * refresh and the value of getRoot(). Both inflate overloads end in bind.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class FragmentLeadersCupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView leadersCupList;

  @NonNull
  public final ConstraintLayout refresh;

  private FragmentLeadersCupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView leadersCupList, @NonNull ConstraintLayout refresh) {
    this.rootView = rootView;
    this.leadersCupList = leadersCupList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadersCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadersCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it sets only the root's layout params; with
    // attachToParent true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_leaders_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadersCupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.leaders_cup_list;
      ListView leadersCupList = ViewBindings.findChildViewById(rootView, id);
      if (leadersCupList == null) {
        break missingId;
      }

      // No lookup: refresh is the root cast again, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      return new FragmentLeadersCupBinding((ConstraintLayout) rootView, leadersCupList, refresh);
    }
    // Reached only when leaders_cup_list is absent, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
