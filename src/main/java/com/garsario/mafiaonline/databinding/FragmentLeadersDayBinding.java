/*
 * Gives typed access to the views of the fragment_leaders_day layout. Both inflate overloads end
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

public final class FragmentLeadersDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerLeaders;

  /**
   * Typed as JustifiedTextView from com.codesgood.views; a view with this id of another class
   * makes the assignment in bind throw a ClassCastException instead of reaching the missing-view
   * error.
   */
  @NonNull
  public final JustifiedTextView bannerLeadersYesterday;

  @NonNull
  public final ImageView guidLeadersDay;

  @NonNull
  public final LinearLayout guidLeadersDayLayout;

  @NonNull
  public final LinearLayout leaderDayFrame;

  @NonNull
  public final ListView leadersDayList;

  @NonNull
  public final ListView leadersYesterdayList;

  /**
   * Not found by id: it is the same object as the root, so refresh == getRoot() holds for each
   * instance.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final TextView yourScore;

  @NonNull
  public final LinearLayout yourScoreBack;

  @NonNull
  public final TextView yourScoreTxt;

  private FragmentLeadersDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerLeaders, @NonNull JustifiedTextView bannerLeadersYesterday,
      @NonNull ImageView guidLeadersDay, @NonNull LinearLayout guidLeadersDayLayout,
      @NonNull LinearLayout leaderDayFrame, @NonNull ListView leadersDayList,
      @NonNull ListView leadersYesterdayList, @NonNull ConstraintLayout refresh,
      @NonNull TextView yourScore, @NonNull LinearLayout yourScoreBack,
      @NonNull TextView yourScoreTxt) {
    this.rootView = rootView;
    this.bannerLeaders = bannerLeaders;
    this.bannerLeadersYesterday = bannerLeadersYesterday;
    this.guidLeadersDay = guidLeadersDay;
    this.guidLeadersDayLayout = guidLeadersDayLayout;
    this.leaderDayFrame = leaderDayFrame;
    this.leadersDayList = leadersDayList;
    this.leadersYesterdayList = leadersYesterdayList;
    this.refresh = refresh;
    this.yourScore = yourScore;
    this.yourScoreBack = yourScoreBack;
    this.yourScoreTxt = yourScoreTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadersDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadersDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only sets the root's layout params; attaching
    // happens below and needs a non-null parent when attachToParent is true, else addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_leaders_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadersDayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A break skips the return and falls to the throw with id left on the failed lookup; e.g. if
    // banner_leaders is found but banner_leaders_yesterday is absent, id is
    // R.id.banner_leaders_yesterday.
    missingId: {
      id = R.id.banner_leaders;
      TextView bannerLeaders = ViewBindings.findChildViewById(rootView, id);
      if (bannerLeaders == null) {
        break missingId;
      }

      id = R.id.banner_leaders_yesterday;
      JustifiedTextView bannerLeadersYesterday = ViewBindings.findChildViewById(rootView, id);
      if (bannerLeadersYesterday == null) {
        break missingId;
      }

      id = R.id.guid_leaders_day;
      ImageView guidLeadersDay = ViewBindings.findChildViewById(rootView, id);
      if (guidLeadersDay == null) {
        break missingId;
      }

      id = R.id.guid_leaders_day_layout;
      LinearLayout guidLeadersDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidLeadersDayLayout == null) {
        break missingId;
      }

      id = R.id.leader_day_frame;
      LinearLayout leaderDayFrame = ViewBindings.findChildViewById(rootView, id);
      if (leaderDayFrame == null) {
        break missingId;
      }

      id = R.id.leaders_day_list;
      ListView leadersDayList = ViewBindings.findChildViewById(rootView, id);
      if (leadersDayList == null) {
        break missingId;
      }

      id = R.id.leaders_yesterday_list;
      ListView leadersYesterdayList = ViewBindings.findChildViewById(rootView, id);
      if (leadersYesterdayList == null) {
        break missingId;
      }

      // No id lookup: the root itself is reused, and a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout refresh = (ConstraintLayout) rootView;

      // R.id.your_score and R.id.your_score_txt are the same constants the week layouts use;
      // lookups stay under this root, so the shared ids pick this layout's views.
      id = R.id.your_score;
      TextView yourScore = ViewBindings.findChildViewById(rootView, id);
      if (yourScore == null) {
        break missingId;
      }

      id = R.id.your_score_back;
      LinearLayout yourScoreBack = ViewBindings.findChildViewById(rootView, id);
      if (yourScoreBack == null) {
        break missingId;
      }

      id = R.id.your_score_txt;
      TextView yourScoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourScoreTxt == null) {
        break missingId;
      }

      return new FragmentLeadersDayBinding((ConstraintLayout) rootView, bannerLeaders,
          bannerLeadersYesterday, guidLeadersDay, guidLeadersDayLayout, leaderDayFrame,
          leadersDayList, leadersYesterdayList, refresh, yourScore, yourScoreBack, yourScoreTxt);
    }
    // getResourceName gives the package:type/entry form, so the example above yields a message
    // ending in id/banner_leaders_yesterday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
