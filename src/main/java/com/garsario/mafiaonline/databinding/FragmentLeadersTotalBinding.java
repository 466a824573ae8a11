/*
 * Gives typed access to the views of the fragment_leaders_total layout. Both inflate overloads end
 * in bind, which looks up four children by id and throws at the first one absent; the root itself
 * fills rootView and refresh.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class FragmentLeadersTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout leaderTotalYourLevel;

  @NonNull
  public final ListView leadersTotalList;

  /**
   * Not found by id: it is the same object as the root, so refresh == getRoot() holds for each
   * instance.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final TextView yourNumber;

  @NonNull
  public final TextView yourNumberTxt;

  private FragmentLeadersTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leaderTotalYourLevel, @NonNull ListView leadersTotalList,
      @NonNull ConstraintLayout refresh, @NonNull TextView yourNumber,
      @NonNull TextView yourNumberTxt) {
    this.rootView = rootView;
    this.leaderTotalYourLevel = leaderTotalYourLevel;
    this.leadersTotalList = leadersTotalList;
    this.refresh = refresh;
    this.yourNumber = yourNumber;
    this.yourNumberTxt = yourNumberTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadersTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadersTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only sets the root's layout params; attaching
    // happens below and needs a non-null parent when attachToParent is true, else addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_leaders_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadersTotalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A break skips the return and falls to the throw with id on the failed lookup; e.g. if the
    // list is found but your_number is absent, id is R.id.your_number, not the list's id.
    missingId: {
      id = R.id.leader_total_your_level;
      LinearLayout leaderTotalYourLevel = ViewBindings.findChildViewById(rootView, id);
      if (leaderTotalYourLevel == null) {
        break missingId;
      }

      id = R.id.leaders_total_list;
      ListView leadersTotalList = ViewBindings.findChildViewById(rootView, id);
      if (leadersTotalList == null) {
        break missingId;
      }

      // No id lookup: the root itself is reused, and a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      id = R.id.your_number;
      TextView yourNumber = ViewBindings.findChildViewById(rootView, id);
      if (yourNumber == null) {
        break missingId;
      }

      id = R.id.your_number_txt;
      TextView yourNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourNumberTxt == null) {
        break missingId;
      }

      return new FragmentLeadersTotalBinding((ConstraintLayout) rootView, leaderTotalYourLevel,
          leadersTotalList, refresh, yourNumber, yourNumberTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
