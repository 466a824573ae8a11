/*
 * Binds the trophy layout by looking up four child views by id and reusing the ConstraintLayout
 * root itself as trophyMainView. The binding is constructed only when all four lookups succeed;
 * otherwise bind throws a NullPointerException naming the first missing id. The inflate methods
 * create the root and delegate to bind.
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

public final class ActivityTrophyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spliterTrophyTitle;

  @NonNull
  public final TextView titleTrophyActivity;

  @NonNull
  public final TextView trophyBanner;

  @NonNull
  public final RecyclerView trophyList;

  /**
   * The same object as rootView, not a separate child; bind fills it from the cast root.
   */
  @NonNull
  public final ConstraintLayout trophyMainView;

  private ActivityTrophyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spliterTrophyTitle, @NonNull TextView titleTrophyActivity,
      @NonNull TextView trophyBanner, @NonNull RecyclerView trophyList,
      @NonNull ConstraintLayout trophyMainView) {
    this.rootView = rootView;
    this.spliterTrophyTitle = spliterTrophyTitle;
    this.titleTrophyActivity = titleTrophyActivity;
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
  public static ActivityTrophyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrophyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params while false leaves attaching to the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trophy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrophyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.spliter_trophy_title;
      TextView spliterTrophyTitle = ViewBindings.findChildViewById(rootView, id);
      if (spliterTrophyTitle == null) {
        break missingId;
      }

      id = R.id.title_trophy_activity;
      TextView titleTrophyActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleTrophyActivity == null) {
        break missingId;
      }

      id = R.id.trophy_banner;
      TextView trophyBanner = ViewBindings.findChildViewById(rootView, id);
      if (trophyBanner == null) {
        break missingId;
      }

      id = R.id.trophy_list;
      // The list is only located here; this binding sets no adapter or layout manager on it.
      RecyclerView trophyList = ViewBindings.findChildViewById(rootView, id);
      if (trophyList == null) {
        break missingId;
      }

      // Needs no null check since rootView itself is the value; the cast fails with
      // ClassCastException if the root is another layout type.
      ConstraintLayout trophyMainView = (ConstraintLayout) rootView;

      // rootView fills both the root and trophyMainView, so getRoot() and trophyMainView are the
      // same object.
      return new ActivityTrophyBinding((ConstraintLayout) rootView, spliterTrophyTitle,
          titleTrophyActivity, trophyBanner, trophyList, trophyMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
