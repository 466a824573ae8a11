/*
 * Holds typed references to the views of the all-games activity layout: a ConstraintLayout root
 * with a back button, a list view, a progress bar, a title row and a title text. inflate builds
 * the layout and hands its root to bind, which looks up each child by id and throws if any is
 * missing. Callers then use the public fields instead of finding views themselves.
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

public final class ActivityAllGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allGameBackBtn;

  @NonNull
  public final ListView allGameListView;

  @NonNull
  public final ProgressBar allGameProgressBar;

  @NonNull
  public final LinearLayout allGameTitleLayout;

  @NonNull
  public final TextView messengerTitle;

  /**
   * Not a child view: bind sets it to the root layout itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout refresh;

  private ActivityAllGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allGameBackBtn, @NonNull ListView allGameListView,
      @NonNull ProgressBar allGameProgressBar, @NonNull LinearLayout allGameTitleLayout,
      @NonNull TextView messengerTitle, @NonNull ConstraintLayout refresh) {
    this.rootView = rootView;
    this.allGameBackBtn = allGameBackBtn;
    this.allGameListView = allGameListView;
    this.allGameProgressBar = allGameProgressBar;
    this.allGameTitleLayout = allGameTitleLayout;
    this.messengerTitle = messengerTitle;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The layout is always inflated unattached
   * and then added by hand, so during inflation parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityAllGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five child views in a fixed order; the first absent one breaks out of the
   * labelled block with id still holding its resource id, which the code after the block turns
   * into the error message.
   */
  @NonNull
  public static ActivityAllGamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_game_back_btn;
      ImageView allGameBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (allGameBackBtn == null) {
        break missingId;
      }

      id = R.id.all_game_list_view;
      ListView allGameListView = ViewBindings.findChildViewById(rootView, id);
      if (allGameListView == null) {
        break missingId;
      }

      id = R.id.all_game_progress_bar;
      ProgressBar allGameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (allGameProgressBar == null) {
        break missingId;
      }

      id = R.id.all_game_title_layout;
      LinearLayout allGameTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (allGameTitleLayout == null) {
        break missingId;
      }

      id = R.id.messenger_title;
      TextView messengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (messengerTitle == null) {
        break missingId;
      }

      // No lookup is made for refresh; it is the root cast to ConstraintLayout, and a root of any
      // other type throws ClassCastException.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      return new ActivityAllGamesBinding((ConstraintLayout) rootView, allGameBackBtn,
          allGameListView, allGameProgressBar, allGameTitleLayout, messengerTitle, refresh);
    }
    // Reached only through a break; reports the full resource name of the first missing view, so
    // if only the list view is absent, its id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
