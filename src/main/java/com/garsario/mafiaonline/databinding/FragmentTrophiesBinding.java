/*
 * Wraps the fragment_trophies layout, a ConstraintLayout root holding two text views and a
 * RecyclerView. inflate builds the layout unattached and hands the root to bind. bind looks up the
 * three children by id in order and then assigns the root itself to the trophyMainView field. It
 * throws an exception naming the first id it could not find. Callers use the public final fields
 * and getRoot.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class FragmentTrophiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spliterTrophyTitle;

  @NonNull
  public final TextView trophyBanner;

  @NonNull
  public final RecyclerView trophyList;

  /**
   * Filled from the root in bind, not by id, so it and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout trophyMainView;

  /**
   * Private; bind calls it only after all three lookups have succeeded.
   */
  private FragmentTrophiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spliterTrophyTitle, @NonNull TextView trophyBanner,
      @NonNull RecyclerView trophyList, @NonNull ConstraintLayout trophyMainView) {
    this.rootView = rootView;
    this.spliterTrophyTitle = spliterTrophyTitle;
    this.trophyBanner = trophyBanner;
    this.trophyList = trophyList;
    this.trophyMainView = trophyMainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrophiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrophiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root, not the parent, and bind gets the view
    // it expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trophies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrophiesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.spliter_trophy_title;
      TextView spliterTrophyTitle = ViewBindings.findChildViewById(rootView, id);
      if (spliterTrophyTitle == null) {
        break missingId;
      }

      id = R.id.trophy_banner;
      TextView trophyBanner = ViewBindings.findChildViewById(rootView, id);
      if (trophyBanner == null) {
        break missingId;
      }

      id = R.id.trophy_list;
      RecyclerView trophyList = ViewBindings.findChildViewById(rootView, id);
      if (trophyList == null) {
        break missingId;
      }

      // Unlike the lookups above, this cast runs last. All three ids are checked before a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout trophyMainView = (ConstraintLayout) rootView;

      return new FragmentTrophiesBinding((ConstraintLayout) rootView, spliterTrophyTitle,
          trophyBanner, trophyList, trophyMainView);
    }
    // id names the failed lookup. For example, if spliter_trophy_title is found but trophy_banner
    // is missing, the message names trophy_banner and trophy_list is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
