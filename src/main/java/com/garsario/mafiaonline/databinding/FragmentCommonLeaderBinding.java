/*
 * Binds the fragment_common_leader layout, whose root is a ConstraintLayout, to typed fields: a
 * ListView, an ImageView, a LinearLayout and two TextViews. inflate builds the view tree and
 * passes its root to bind, which looks up those five children by ID and builds the binding. The
 * refresh field is not looked up; it is the root itself, so refresh and getRoot() return the same
 * object. A missing child ends in a NullPointerException naming its ID.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentCommonLeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView commonList;

  @NonNull
  public final ImageView guidHelp;

  /**
   * Same object as rootView; bind assigns both from the view it receives.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final LinearLayout topScoreLayout;

  @NonNull
  public final TextView userScoreLabel;

  @NonNull
  public final TextView userScoreValue;

  private FragmentCommonLeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView commonList, @NonNull ImageView guidHelp,
      @NonNull ConstraintLayout refresh, @NonNull LinearLayout topScoreLayout,
      @NonNull TextView userScoreLabel, @NonNull TextView userScoreValue) {
    this.rootView = rootView;
    this.commonList = commonList;
    this.guidHelp = guidHelp;
    this.refresh = refresh;
    this.topScoreLayout = topScoreLayout;
    this.userScoreLabel = userScoreLabel;
    this.userScoreValue = userScoreValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created detached and without layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than the parent.
    // Attaching is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonLeaderBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so the throw below can name the first child found
    // missing.
    int id;
    missingId: {
      id = R.id.common_list;
      ListView commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }

      id = R.id.guid_help;
      ImageView guidHelp = ViewBindings.findChildViewById(rootView, id);
      if (guidHelp == null) {
        break missingId;
      }

      // No lookup and no null check here: the root doubles as refresh, and the cast throws
      // ClassCastException if rootView is not a ConstraintLayout. id is not updated because
      // nothing is searched.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      id = R.id.top_score_layout;
      LinearLayout topScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (topScoreLayout == null) {
        break missingId;
      }

      id = R.id.user_score_label;
      TextView userScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (userScoreLabel == null) {
        break missingId;
      }

      id = R.id.user_score_value;
      TextView userScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (userScoreValue == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all six fields passed in are non-null.
      return new FragmentCommonLeaderBinding((ConstraintLayout) rootView, commonList, guidHelp,
          refresh, topScoreLayout, userScoreLabel, userScoreValue);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
