/*
 * Wraps the fragment_requests layout, a ConstraintLayout root holding a text view, two image
 * views, two linear layouts, an edit field and a list view. inflate builds the layout unattached
 * and passes its root to bind. bind resolves seven children by id in a fixed order and assigns the
 * root itself to the refresh field. It throws an exception naming the first id it could not find.
 * The returned holder keeps those views in public final fields for the caller, and getRoot gives
 * back the top view.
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

public final class FragmentRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerRequests;

  @NonNull
  public final ImageView guidRequests;

  @NonNull
  public final LinearLayout guidRequestsLayout;

  @NonNull
  public final EditText peopleName;

  @NonNull
  public final ImageView peopleSearch;

  /**
   * Filled from the root, not by id lookup, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final ListView requestsList;

  @NonNull
  public final LinearLayout searchBarBack;

  /**
   * Private; bind is the sole caller and passes only views it has already found.
   */
  private FragmentRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerRequests, @NonNull ImageView guidRequests,
      @NonNull LinearLayout guidRequestsLayout, @NonNull EditText peopleName,
      @NonNull ImageView peopleSearch, @NonNull ConstraintLayout refresh,
      @NonNull ListView requestsList, @NonNull LinearLayout searchBarBack) {
    this.rootView = rootView;
    this.bannerRequests = bannerRequests;
    this.guidRequests = guidRequests;
    this.guidRequestsLayout = guidRequestsLayout;
    this.peopleName = peopleName;
    this.peopleSearch = peopleSearch;
    this.refresh = refresh;
    this.requestsList = requestsList;
    this.searchBarBack = searchBarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the inflater hands back the root itself, which bind must
    // receive. When attachToParent is true, the view is added explicitly, and the parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.banner_requests;
      TextView bannerRequests = ViewBindings.findChildViewById(rootView, id);
      if (bannerRequests == null) {
        break missingId;
      }

      id = R.id.guid_requests;
      ImageView guidRequests = ViewBindings.findChildViewById(rootView, id);
      if (guidRequests == null) {
        break missingId;
      }

      id = R.id.guid_requests_layout;
      LinearLayout guidRequestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidRequestsLayout == null) {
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

      // Uses the root as the refresh view. A root that is not a ConstraintLayout makes this cast
      // throw ClassCastException before requests_list and search_bar_back are checked.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      id = R.id.requests_list;
      ListView requestsList = ViewBindings.findChildViewById(rootView, id);
      if (requestsList == null) {
        break missingId;
      }

      id = R.id.search_bar_back;
      LinearLayout searchBarBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBack == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentRequestsBinding((ConstraintLayout) rootView, bannerRequests, guidRequests,
          guidRequestsLayout, peopleName, peopleSearch, refresh, requestsList, searchBarBack);
    }
    // id names the lookup that failed. For example, with banner_requests found but guid_requests
    // missing, the message names guid_requests and nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
