/*
 * Binds the fragment_ekips layout, a ConstraintLayout root containing an EditText, two ImageViews,
 * two LinearLayouts, a TextView and a ListView, to typed public fields. inflate creates the tree
 * and hands the root to bind. bind fetches seven children by ID in a fixed order and passes them,
 * plus the root, to the private constructor. refresh is not a separate child: bind assigns it the
 * root, so it and getRoot() are the same view. The first missing ID aborts binding with a
 * NullPointerException that names it.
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

public final class FragmentEkipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerSearch;

  @NonNull
  public final ListView ekipsList;

  @NonNull
  public final ImageView guidSearch;

  @NonNull
  public final LinearLayout guidSearchLayout;

  /**
   * Declared as EditText, so the view with ID people_name must be one; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText peopleName;

  @NonNull
  public final ImageView peopleSearch;

  /**
   * Aliases rootView; bind sets both from the same view.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final LinearLayout searchBarBack;

  private FragmentEkipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bannerSearch,
      @NonNull ListView ekipsList, @NonNull ImageView guidSearch,
      @NonNull LinearLayout guidSearchLayout, @NonNull EditText peopleName,
      @NonNull ImageView peopleSearch, @NonNull ConstraintLayout refresh,
      @NonNull LinearLayout searchBarBack) {
    this.rootView = rootView;
    this.bannerSearch = bannerSearch;
    this.ekipsList = ekipsList;
    this.guidSearch = guidSearch;
    this.guidSearchLayout = guidSearchLayout;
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
  public static FragmentEkipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created detached and without layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEkipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. Attaching is
    // then done manually, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ekips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEkipsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path can report it.
    int id;
    // A break out of this block skips the constructor. id then still names the child whose lookup
    // returned null, so with both ekips_list and search_bar_back missing, ekips_list is reported.
    missingId: {
      id = R.id.banner_search;
      TextView bannerSearch = ViewBindings.findChildViewById(rootView, id);
      if (bannerSearch == null) {
        break missingId;
      }

      id = R.id.ekips_list;
      ListView ekipsList = ViewBindings.findChildViewById(rootView, id);
      if (ekipsList == null) {
        break missingId;
      }

      id = R.id.guid_search;
      ImageView guidSearch = ViewBindings.findChildViewById(rootView, id);
      if (guidSearch == null) {
        break missingId;
      }

      id = R.id.guid_search_layout;
      LinearLayout guidSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidSearchLayout == null) {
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

      // Cast without a lookup: rootView must be a ConstraintLayout, or this throws
      // ClassCastException before search_bar_back is ever checked.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      id = R.id.search_bar_back;
      LinearLayout searchBarBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBack == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned non-null views.
      return new FragmentEkipsBinding((ConstraintLayout) rootView, bannerSearch, ekipsList,
          guidSearch, guidSearchLayout, peopleName, peopleSearch, refresh, searchBarBack);
    }
    // getResourceName converts the failed numeric ID to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
