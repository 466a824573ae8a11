/*
 * Gives typed access to the views of the fragment_leaders_2week layout. Both inflate overloads end
 * in bind, which looks up ten children by id in field order and throws at the first one absent, so
 * a returned binding has every looked-up field set. The root view fills both rootView and refresh,
 * and getRoot returns it.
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

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class FragmentLeaders2weekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerLeaders;

  /**
   * Typed as JustifiedTextView from the com.codesgood.views library; a view with this id of
   * another class makes the assignment in bind throw a ClassCastException rather than reach the
   * missing-view error.
   */
  @NonNull
  public final JustifiedTextView bannerLeadersLastTwoWeek;

  @NonNull
  public final ImageView guidLeadersTwoWeek;

  @NonNull
  public final LinearLayout guidLeadersTwoWeekLayout;

  @NonNull
  public final LinearLayout leaderTwoWeekFrame;

  @NonNull
  public final ListView leadersLastTwoWeekList;

  @NonNull
  public final ListView leadersTwoWeekList;

  /**
   * Not found by id: it is the same object as the root, so refresh == getRoot() holds for each
   * instance.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final TextView yourScore;

  @NonNull
  public final LinearLayout yourScoreTwoWeekBack;

  @NonNull
  public final TextView yourScoreTxt;

  private FragmentLeaders2weekBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerLeaders, @NonNull JustifiedTextView bannerLeadersLastTwoWeek,
      @NonNull ImageView guidLeadersTwoWeek, @NonNull LinearLayout guidLeadersTwoWeekLayout,
      @NonNull LinearLayout leaderTwoWeekFrame, @NonNull ListView leadersLastTwoWeekList,
      @NonNull ListView leadersTwoWeekList, @NonNull ConstraintLayout refresh,
      @NonNull TextView yourScore, @NonNull LinearLayout yourScoreTwoWeekBack,
      @NonNull TextView yourScoreTxt) {
    this.rootView = rootView;
    this.bannerLeaders = bannerLeaders;
    this.bannerLeadersLastTwoWeek = bannerLeadersLastTwoWeek;
    this.guidLeadersTwoWeek = guidLeadersTwoWeek;
    this.guidLeadersTwoWeekLayout = guidLeadersTwoWeekLayout;
    this.leaderTwoWeekFrame = leaderTwoWeekFrame;
    this.leadersLastTwoWeekList = leadersLastTwoWeekList;
    this.leadersTwoWeekList = leadersTwoWeekList;
    this.refresh = refresh;
    this.yourScore = yourScore;
    this.yourScoreTwoWeekBack = yourScoreTwoWeekBack;
    this.yourScoreTxt = yourScoreTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaders2weekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaders2weekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only sets the root's layout params; attaching
    // happens below and needs a non-null parent when attachToParent is true, else addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_leaders_2week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaders2weekBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A break skips the return and falls to the throw with id left on the failed lookup; e.g. if
    // the first six lookups succeed but leaders_two_week_list is absent, id is
    // R.id.leaders_two_week_list.
    missingId: {
      // R.id.banner_leaders, like your_score and your_score_txt, is the same constant the day and
      // week layouts use; lookups stay under this root, so ids shared with other layouts pick this
      // layout's views.
      id = R.id.banner_leaders;
      TextView bannerLeaders = ViewBindings.findChildViewById(rootView, id);
      if (bannerLeaders == null) {
        break missingId;
      }

      id = R.id.banner_leaders_last_two_week;
      JustifiedTextView bannerLeadersLastTwoWeek = ViewBindings.findChildViewById(rootView, id);
      if (bannerLeadersLastTwoWeek == null) {
        break missingId;
      }

      id = R.id.guid_leaders_two_week;
      ImageView guidLeadersTwoWeek = ViewBindings.findChildViewById(rootView, id);
      if (guidLeadersTwoWeek == null) {
        break missingId;
      }

      id = R.id.guid_leaders_two_week_layout;
      LinearLayout guidLeadersTwoWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidLeadersTwoWeekLayout == null) {
        break missingId;
      }

      id = R.id.leader_two_week_frame;
      LinearLayout leaderTwoWeekFrame = ViewBindings.findChildViewById(rootView, id);
      if (leaderTwoWeekFrame == null) {
        break missingId;
      }

      id = R.id.leaders_last_two_week_list;
      ListView leadersLastTwoWeekList = ViewBindings.findChildViewById(rootView, id);
      if (leadersLastTwoWeekList == null) {
        break missingId;
      }

      id = R.id.leaders_two_week_list;
      ListView leadersTwoWeekList = ViewBindings.findChildViewById(rootView, id);
      if (leadersTwoWeekList == null) {
        break missingId;
      }

      // No id lookup: the root itself is reused, and a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      id = R.id.your_score;
      TextView yourScore = ViewBindings.findChildViewById(rootView, id);
      if (yourScore == null) {
        break missingId;
      }

      id = R.id.your_score_two_week_back;
      LinearLayout yourScoreTwoWeekBack = ViewBindings.findChildViewById(rootView, id);
      if (yourScoreTwoWeekBack == null) {
        break missingId;
      }

      id = R.id.your_score_txt;
      TextView yourScoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourScoreTxt == null) {
        break missingId;
      }

      return new FragmentLeaders2weekBinding((ConstraintLayout) rootView, bannerLeaders,
          bannerLeadersLastTwoWeek, guidLeadersTwoWeek, guidLeadersTwoWeekLayout,
          leaderTwoWeekFrame, leadersLastTwoWeekList, leadersTwoWeekList, refresh, yourScore,
          yourScoreTwoWeekBack, yourScoreTxt);
    }
    // getResourceName gives the package:type/entry form, so the message ends in
    // id/leaders_two_week_list for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
