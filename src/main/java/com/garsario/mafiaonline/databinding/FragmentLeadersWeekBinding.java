/*
 * Gives typed access to the views of the fragment_leaders_week layout. Both inflate overloads end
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

public final class FragmentLeadersWeekBinding implements ViewBinding {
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
  public final JustifiedTextView bannerLeadersLastWeek;

  @NonNull
  public final ImageView guidLeadersWeek;

  @NonNull
  public final LinearLayout guidLeadersWeekLayout;

  @NonNull
  public final LinearLayout leaderWeekFrame;

  @NonNull
  public final ListView leadersLastWeekList;

  @NonNull
  public final ListView leadersWeekList;

  /**
   * Not found by id: it is the same object as the root, so refresh == getRoot() holds for each
   * instance.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final TextView yourScore;

  @NonNull
  public final TextView yourScoreTxt;

  @NonNull
  public final LinearLayout yourScoreWeekBack;

  private FragmentLeadersWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerLeaders, @NonNull JustifiedTextView bannerLeadersLastWeek,
      @NonNull ImageView guidLeadersWeek, @NonNull LinearLayout guidLeadersWeekLayout,
      @NonNull LinearLayout leaderWeekFrame, @NonNull ListView leadersLastWeekList,
      @NonNull ListView leadersWeekList, @NonNull ConstraintLayout refresh,
      @NonNull TextView yourScore, @NonNull TextView yourScoreTxt,
      @NonNull LinearLayout yourScoreWeekBack) {
    this.rootView = rootView;
    this.bannerLeaders = bannerLeaders;
    this.bannerLeadersLastWeek = bannerLeadersLastWeek;
    this.guidLeadersWeek = guidLeadersWeek;
    this.guidLeadersWeekLayout = guidLeadersWeekLayout;
    this.leaderWeekFrame = leaderWeekFrame;
    this.leadersLastWeekList = leadersLastWeekList;
    this.leadersWeekList = leadersWeekList;
    this.refresh = refresh;
    this.yourScore = yourScore;
    this.yourScoreTxt = yourScoreTxt;
    this.yourScoreWeekBack = yourScoreWeekBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadersWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadersWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only sets the root's layout params; attaching
    // happens below and needs a non-null parent when attachToParent is true, else addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_leaders_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadersWeekBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A break skips the return and falls to the throw with id left on the failed lookup; e.g. if
    // all views but your_score_week_back are found, id is R.id.your_score_week_back, the last
    // lookup.
    missingId: {
      id = R.id.banner_leaders;
      TextView bannerLeaders = ViewBindings.findChildViewById(rootView, id);
      if (bannerLeaders == null) {
        break missingId;
      }

      id = R.id.banner_leaders_last_week;
      JustifiedTextView bannerLeadersLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (bannerLeadersLastWeek == null) {
        break missingId;
      }

      id = R.id.guid_leaders_week;
      ImageView guidLeadersWeek = ViewBindings.findChildViewById(rootView, id);
      if (guidLeadersWeek == null) {
        break missingId;
      }

      id = R.id.guid_leaders_week_layout;
      LinearLayout guidLeadersWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidLeadersWeekLayout == null) {
        break missingId;
      }

      id = R.id.leader_week_frame;
      LinearLayout leaderWeekFrame = ViewBindings.findChildViewById(rootView, id);
      if (leaderWeekFrame == null) {
        break missingId;
      }

      id = R.id.leaders_last_week_list;
      ListView leadersLastWeekList = ViewBindings.findChildViewById(rootView, id);
      if (leadersLastWeekList == null) {
        break missingId;
      }

      id = R.id.leaders_week_list;
      ListView leadersWeekList = ViewBindings.findChildViewById(rootView, id);
      if (leadersWeekList == null) {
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

      // Lookups run in field order, so yourScoreTxt is checked before yourScoreWeekBack; when both
      // are absent only your_score_txt is reported.
      id = R.id.your_score_txt;
      TextView yourScoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourScoreTxt == null) {
        break missingId;
      }

      id = R.id.your_score_week_back;
      LinearLayout yourScoreWeekBack = ViewBindings.findChildViewById(rootView, id);
      if (yourScoreWeekBack == null) {
        break missingId;
      }

      return new FragmentLeadersWeekBinding((ConstraintLayout) rootView, bannerLeaders,
          bannerLeadersLastWeek, guidLeadersWeek, guidLeadersWeekLayout, leaderWeekFrame,
          leadersLastWeekList, leadersWeekList, refresh, yourScore, yourScoreTxt,
          yourScoreWeekBack);
    }
    // getResourceName gives the package:type/entry form, so the example above ends the message in
    // id/your_score_week_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
