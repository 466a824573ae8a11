/*
 * Binds the fragment_followers layout, a ConstraintLayout root with an EditText, two ImageViews,
 * two LinearLayouts, a TextView and a ListView, to typed public fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind finds seven children by ID, stopping at
 * the first one that is absent, and otherwise hands them to the private constructor. The refresh
 * field is filled with the root view itself rather than a child, so refresh and getRoot() refer to
 * one object. A missing child produces a NullPointerException naming its resource.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class FragmentFollowersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerFollower;

  @NonNull
  public final ListView followersList;

  @NonNull
  public final ImageView guidFollower;

  @NonNull
  public final LinearLayout guidFollowersLayout;

  /**
   * Must be an EditText in the layout; a different view class under people_name makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final EditText peopleName;

  @NonNull
  public final ImageView peopleSearch;

  /**
   * The same view as rootView, taken directly from bind's argument.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final LinearLayout searchBarBack;

  private FragmentFollowersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerFollower, @NonNull ListView followersList,
      @NonNull ImageView guidFollower, @NonNull LinearLayout guidFollowersLayout,
      @NonNull EditText peopleName, @NonNull ImageView peopleSearch,
      @NonNull ConstraintLayout refresh, @NonNull LinearLayout searchBarBack) {
    this.rootView = rootView;
    this.bannerFollower = bannerFollower;
    this.followersList = followersList;
    this.guidFollower = guidFollower;
    this.guidFollowersLayout = guidFollowersLayout;
    this.peopleName = peopleName;
    this.peopleSearch = peopleSearch;
    this.refresh = refresh;
    this.searchBarBack = searchBarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout parameters from a parent; the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's root, which bind must
    // receive. When attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.fragment_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowersBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that was not found.
    int id;
    // Any break jumps past the constructor call to the throw below. Because lookups run in order,
    // the earliest missing ID is the one reported; banner_follower is checked first.
    missingId: {
      id = R.id.banner_follower;
      TextView bannerFollower = ViewBindings.findChildViewById(rootView, id);
      if (bannerFollower == null) {
        break missingId;
      }

      id = R.id.followers_list;
      ListView followersList = ViewBindings.findChildViewById(rootView, id);
      if (followersList == null) {
        break missingId;
      }

      id = R.id.guid_follower;
      ImageView guidFollower = ViewBindings.findChildViewById(rootView, id);
      if (guidFollower == null) {
        break missingId;
      }

      id = R.id.guid_followers_layout;
      LinearLayout guidFollowersLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidFollowersLayout == null) {
        break missingId;
      }

      id = R.id.people_name;
      EditText peopleName = ViewBindings.findChildViewById(rootView, id);
      if (peopleName == null) {
        break missingId;
      }

      id = R.id.people_search;
      ImageView peopleSearch = ViewBindings.findChildViewById(rootView, id);
      if (peopleSearch == null) {
        break missingId;
      }

      // No search and no null check: the root is reused as refresh. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout, and id keeps guid's last set
      // value since nothing is looked up.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      id = R.id.search_bar_back;
      LinearLayout searchBarBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBack == null) {
        break missingId;
      }

      // All seven children have been found by this point, so the non-null guarantee on the fields
      // holds.
      return new FragmentFollowersBinding((ConstraintLayout) rootView, bannerFollower, followersList,
          guidFollower, guidFollowersLayout, peopleName, peopleSearch, refresh, searchBarBack);
    }
    // Reached only through a break. getResourceName expands the failed ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
