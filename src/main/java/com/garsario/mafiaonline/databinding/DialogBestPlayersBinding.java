/*
 * Binds the views of the dialog_best_players layout: a JustifiedTextView banner, a LinearLayout
 * frame, a ListView and a TextView. inflate creates the tree from the layout and passes its root
 * to bind. bind looks up each child by id in a fixed order and builds the binding through the
 * private constructor only when all four are found. The fields are final and assigned once, so
 * callers can use them without null checks.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogBestPlayersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JustifiedTextView bannerLeadersBest;

  @NonNull
  public final LinearLayout leaderBestFrame;

  @NonNull
  public final ListView leadersBestList;

  @NonNull
  public final TextView txtDia;

  private DialogBestPlayersBinding(@NonNull RelativeLayout rootView,
      @NonNull JustifiedTextView bannerLeadersBest, @NonNull LinearLayout leaderBestFrame,
      @NonNull ListView leadersBestList, @NonNull TextView txtDia) {
    this.rootView = rootView;
    this.bannerLeadersBest = bannerLeadersBest;
    this.leaderBestFrame = leaderBestFrame;
    this.leadersBestList = leadersBestList;
    this.txtDia = txtDia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the view a dialog or container should display.
    return rootView;
  }

  @NonNull
  public static DialogBestPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBestPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false, and the root is added below
    // instead. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_best_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBestPlayersBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.banner_leaders_best;
      JustifiedTextView bannerLeadersBest = ViewBindings.findChildViewById(rootView, id);
      if (bannerLeadersBest == null) {
        // A failed lookup stops the checks at this id, so the views after it are never searched
        // for.
        break missingId;
      }

      id = R.id.leader_best_frame;
      LinearLayout leaderBestFrame = ViewBindings.findChildViewById(rootView, id);
      if (leaderBestFrame == null) {
        break missingId;
      }

      id = R.id.leaders_best_list;
      ListView leadersBestList = ViewBindings.findChildViewById(rootView, id);
      if (leadersBestList == null) {
        break missingId;
      }

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogBestPlayersBinding((RelativeLayout) rootView, bannerLeadersBest,
          leaderBestFrame, leadersBestList, txtDia);
    }
    // The id still held is the first one not found. It is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
