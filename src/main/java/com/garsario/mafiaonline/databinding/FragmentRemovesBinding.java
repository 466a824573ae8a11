/*
 * Wraps the fragment_removes layout, a ConstraintLayout root holding a text view, two image views,
 * two linear layouts, an edit field and a list view. inflate builds the layout unattached and
 * passes its root to bind. bind resolves seven children by id in a fixed order and takes the
 * refresh field from the root itself. It throws an exception naming the first id not found.
 * Callers then reach every view through the public final fields, and getRoot returns the top view
 * to hand to the fragment.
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

public final class FragmentRemovesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerRemoves;

  @NonNull
  public final ImageView guidRemoves;

  @NonNull
  public final LinearLayout guidRemovesLayout;

  @NonNull
  public final EditText peopleName;

  @NonNull
  public final ImageView peopleSearch;

  /**
   * Not found by id: bind assigns the root ConstraintLayout here, so this field and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final ListView removesList;

  @NonNull
  public final LinearLayout searchBarBack;

  /**
   * Private, so the only way in is bind, which checks every argument for null before calling it.
   */
  private FragmentRemovesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerRemoves, @NonNull ImageView guidRemoves,
      @NonNull LinearLayout guidRemovesLayout, @NonNull EditText peopleName,
      @NonNull ImageView peopleSearch, @NonNull ConstraintLayout refresh,
      @NonNull ListView removesList, @NonNull LinearLayout searchBarBack) {
    this.rootView = rootView;
    this.bannerRemoves = bannerRemoves;
    this.guidRemoves = guidRemoves;
    this.guidRemovesLayout = guidRemovesLayout;
    this.peopleName = peopleName;
    this.peopleSearch = peopleSearch;
    this.refresh = refresh;
    this.removesList = removesList;
    this.searchBarBack = searchBarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemovesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemovesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are made for it. Attach stays
    // false so the returned view is the root, which bind requires. A true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_removes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemovesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.banner_removes;
      TextView bannerRemoves = ViewBindings.findChildViewById(rootView, id);
      if (bannerRemoves == null) {
        break missingId;
      }

      id = R.id.guid_removes;
      ImageView guidRemoves = ViewBindings.findChildViewById(rootView, id);
      if (guidRemoves == null) {
        break missingId;
      }

      id = R.id.guid_removes_layout;
      LinearLayout guidRemovesLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidRemovesLayout == null) {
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

      // The root stands in as the refresh view. If the layout root is not a ConstraintLayout, the
      // cast throws ClassCastException here, before the last two lookups run.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      id = R.id.removes_list;
      ListView removesList = ViewBindings.findChildViewById(rootView, id);
      if (removesList == null) {
        break missingId;
      }

      id = R.id.search_bar_back;
      LinearLayout searchBarBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBack == null) {
        break missingId;
      }

      return new FragmentRemovesBinding((ConstraintLayout) rootView, bannerRemoves, guidRemoves,
          guidRemovesLayout, peopleName, peopleSearch, refresh, removesList, searchBarBack);
    }
    // id still holds the value set just before the failed lookup. For example, if people_name is
    // absent but the three ids before it were found, the message names people_name and the later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
