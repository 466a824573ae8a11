/*
 * Binds the fragment_following layout, a ConstraintLayout root containing an EditText, two
 * ImageViews, two LinearLayouts, a TextView and a ListView, to typed public fields. Inflation goes
 * through inflate into bind. bind searches for seven children by ID in a set order and constructs
 * the binding only when all are present. refresh is not searched for; bind assigns it the root
 * view, so refresh and getRoot() return the same ConstraintLayout. An absent child aborts with a
 * NullPointerException whose message carries the missing ID's resource name.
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

public final class FragmentFollowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerFollowing;

  @NonNull
  public final ListView followingList;

  @NonNull
  public final ImageView guidFollowing;

  @NonNull
  public final LinearLayout guidFollowingLayout;

  /**
   * Typed as EditText; the view under people_name must be an EditText or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final EditText peopleName;

  @NonNull
  public final ImageView peopleSearch;

  /**
   * Holds the root view, not a child; identical to rootView.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final LinearLayout searchBarBack;

  private FragmentFollowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerFollowing, @NonNull ListView followingList,
      @NonNull ImageView guidFollowing, @NonNull LinearLayout guidFollowingLayout,
      @NonNull EditText peopleName, @NonNull ImageView peopleSearch,
      @NonNull ConstraintLayout refresh, @NonNull LinearLayout searchBarBack) {
    this.rootView = rootView;
    this.bannerFollowing = bannerFollowing;
    this.followingList = followingList;
    this.guidFollowing = guidFollowing;
    this.guidFollowingLayout = guidFollowingLayout;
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
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. Attachment happens
    // afterward by hand and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View rootView) {
    // Remembers the ID being resolved so the throw below can name whichever lookup failed.
    int id;
    // Leaving this block through a break skips construction and reaches the throw. Since checks
    // run top to bottom, if following_list and people_name are both absent, following_list is
    // reported.
    missingId: {
      id = R.id.banner_following;
      TextView bannerFollowing = ViewBindings.findChildViewById(rootView, id);
      if (bannerFollowing == null) {
        break missingId;
      }

      id = R.id.following_list;
      ListView followingList = ViewBindings.findChildViewById(rootView, id);
      if (followingList == null) {
        break missingId;
      }

      id = R.id.guid_following;
      ImageView guidFollowing = ViewBindings.findChildViewById(rootView, id);
      if (guidFollowing == null) {
        break missingId;
      }

      id = R.id.guid_following_layout;
      LinearLayout guidFollowingLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidFollowingLayout == null) {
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

      // Root reused as refresh without a lookup. The cast fails with ClassCastException for any
      // root that is not a ConstraintLayout, and id is not reassigned because nothing is searched.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      id = R.id.search_bar_back;
      LinearLayout searchBarBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBack == null) {
        break missingId;
      }

      // Reached only when every one of the seven lookups returned a view.
      return new FragmentFollowingBinding((ConstraintLayout) rootView, bannerFollowing, followingList,
          guidFollowing, guidFollowingLayout, peopleName, peopleSearch, refresh, searchBarBack);
    }
    // Only a break reaches this point. getResourceName maps the failed int ID to its full name so
    // the exception points at the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
