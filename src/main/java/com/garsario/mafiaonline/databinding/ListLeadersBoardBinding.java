/*
 * Holds typed references to the eleven named child views of one leaderboard row whose root is a
 * ConstraintLayout, so callers reach them as fields instead of searching by id. Control enters
 * through either inflate overload, which inflates the row layout and hands its root to bind; bind
 * can also be called directly on a row that was inflated elsewhere. bind resolves every child
 * before the private constructor runs, so an instance exists only when all eleven were found, and
 * otherwise it throws with the name of the first id that failed.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListLeadersBoardBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, so getRoot hands back
   * exactly the view the lookups searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leaderBoardIsValid;

  @NonNull
  public final LinearLayout leadersBoardBack;

  @NonNull
  public final ImageView leadersBoardCup;

  @NonNull
  public final Button leadersBoardFollow;

  @NonNull
  public final CircleImageView leadersBoardImage;

  @NonNull
  public final ImageView leadersBoardImageBack;

  @NonNull
  public final TextView leadersBoardLevel;

  @NonNull
  public final ImageView leadersBoardLevelImg;

  @NonNull
  public final TextView leadersBoardName;

  @NonNull
  public final TextView leadersBoardNumber;

  @NonNull
  public final ImageButton leadersBoardReport;

  private ListLeadersBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leaderBoardIsValid, @NonNull LinearLayout leadersBoardBack,
      @NonNull ImageView leadersBoardCup, @NonNull Button leadersBoardFollow,
      @NonNull CircleImageView leadersBoardImage, @NonNull ImageView leadersBoardImageBack,
      @NonNull TextView leadersBoardLevel, @NonNull ImageView leadersBoardLevelImg,
      @NonNull TextView leadersBoardName, @NonNull TextView leadersBoardNumber,
      @NonNull ImageButton leadersBoardReport) {
    this.rootView = rootView;
    this.leaderBoardIsValid = leaderBoardIsValid;
    this.leadersBoardBack = leadersBoardBack;
    this.leadersBoardCup = leadersBoardCup;
    this.leadersBoardFollow = leadersBoardFollow;
    this.leadersBoardImage = leadersBoardImage;
    this.leadersBoardImageBack = leadersBoardImageBack;
    this.leadersBoardLevel = leadersBoardLevel;
    this.leadersBoardLevelImg = leadersBoardLevelImg;
    this.leadersBoardName = leadersBoardName;
    this.leadersBoardNumber = leadersBoardNumber;
    this.leadersBoardReport = leadersBoardReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLeadersBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLeadersBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent while
    // leaving attachment to the addView below, so root is the inflated row and not parent.
    View root = inflater.inflate(R.layout.list_leaders_board, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLeadersBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips construction and falls
    // through to the exception code after it. Lookups run in field order, so if several ids are
    // absent, the first in this sequence is the one reported.
    missingId: {
      id = R.id.leader_board_is_valid;
      ImageView leaderBoardIsValid = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardIsValid == null) {
        break missingId;
      }

      id = R.id.leaders_board_back;
      LinearLayout leadersBoardBack = ViewBindings.findChildViewById(rootView, id);
      if (leadersBoardBack == null) {
        break missingId;
      }

      id = R.id.leaders_board_cup;
      ImageView leadersBoardCup = ViewBindings.findChildViewById(rootView, id);
      if (leadersBoardCup == null) {
        break missingId;
      }

      id = R.id.leaders_board_follow;
      Button leadersBoardFollow = ViewBindings.findChildViewById(rootView, id);
      if (leadersBoardFollow == null) {
        break missingId;
      }

      id = R.id.leaders_board_image;
      CircleImageView leadersBoardImage = ViewBindings.findChildViewById(rootView, id);
      if (leadersBoardImage == null) {
        break missingId;
      }

      id = R.id.leaders_board_image_back;
      ImageView leadersBoardImageBack = ViewBindings.findChildViewById(rootView, id);
      if (leadersBoardImageBack == null) {
        break missingId;
      }

      id = R.id.leaders_board_level;
      TextView leadersBoardLevel = ViewBindings.findChildViewById(rootView, id);
      if (leadersBoardLevel == null) {
        break missingId;
      }

      id = R.id.leaders_board_level_img;
      ImageView leadersBoardLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (leadersBoardLevelImg == null) {
        break missingId;
      }

      id = R.id.leaders_board_name;
      TextView leadersBoardName = ViewBindings.findChildViewById(rootView, id);
      if (leadersBoardName == null) {
        break missingId;
      }

      id = R.id.leaders_board_number;
      TextView leadersBoardNumber = ViewBindings.findChildViewById(rootView, id);
      if (leadersBoardNumber == null) {
        break missingId;
      }

      id = R.id.leaders_board_report;
      ImageButton leadersBoardReport = ViewBindings.findChildViewById(rootView, id);
      if (leadersBoardReport == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and it throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new ListLeadersBoardBinding((ConstraintLayout) rootView, leaderBoardIsValid,
          leadersBoardBack, leadersBoardCup, leadersBoardFollow, leadersBoardImage,
          leadersBoardImageBack, leadersBoardLevel, leadersBoardLevelImg, leadersBoardName,
          leadersBoardNumber, leadersBoardReport);
    }
    // The exception text names the id, for example
    // "com.garsario.mafiaonline:id/leaders_board_cup".
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means the searched row has no view with that id, so a layout change that
    // drops an id shows up here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
