/*
 * Binds a reputation card layout, exposing the card root plus a time label, a date label, a
 * details image, a more-details label and a difference label as typed fields. inflate builds the
 * layout and hands its root to bind. bind checks the root type first, then searches the five
 * children in a fixed order and throws naming the first one missing. Callers that already hold an
 * inflated card can call bind directly.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListReputationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView. The card root is exposed a second time under this name and is not
   * a separate child.
   */
  @NonNull
  public final CardView allReputationBack;

  @NonNull
  public final TextView clockOfReputation;

  @NonNull
  public final TextView dateOfReputation;

  @NonNull
  public final ImageView details;

  @NonNull
  public final TextView moreDetailsReputation;

  @NonNull
  public final TextView reputationDiff;

  private ListReputationBinding(@NonNull CardView rootView, @NonNull CardView allReputationBack,
      @NonNull TextView clockOfReputation, @NonNull TextView dateOfReputation,
      @NonNull ImageView details, @NonNull TextView moreDetailsReputation,
      @NonNull TextView reputationDiff) {
    this.rootView = rootView;
    this.allReputationBack = allReputationBack;
    this.clockOfReputation = clockOfReputation;
    this.dateOfReputation = dateOfReputation;
    this.details = details;
    this.moreDetailsReputation = moreDetailsReputation;
    this.reputationDiff = reputationDiff;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReputationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into layout params,
    // and the card is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReputationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent resolve the layout params without attaching. Attaching happens
    // below only on request, so true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.list_reputation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReputationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root of any other type therefore fails at once
      // with ClassCastException, even if children are also missing, and this field needs no null
      // check.
      CardView allReputationBack = (CardView) rootView;

      id = R.id.clock_of_reputation;
      // findChildViewById is generic, so the type cast happens at this assignment. A view with
      // this id but another class throws ClassCastException instead of the missing-view error.
      TextView clockOfReputation = ViewBindings.findChildViewById(rootView, id);
      if (clockOfReputation == null) {
        break missingId;
      }

      id = R.id.date_of_reputation;
      TextView dateOfReputation = ViewBindings.findChildViewById(rootView, id);
      if (dateOfReputation == null) {
        break missingId;
      }

      id = R.id.details;
      ImageView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.more_details_reputation;
      TextView moreDetailsReputation = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsReputation == null) {
        break missingId;
      }

      id = R.id.reputation_diff;
      TextView reputationDiff = ViewBindings.findChildViewById(rootView, id);
      if (reputationDiff == null) {
        break missingId;
      }

      return new ListReputationBinding((CardView) rootView, allReputationBack, clockOfReputation,
          dateOfReputation, details, moreDetailsReputation, reputationDiff);
    }
    // Reached only through a break. If the time and date labels exist but details does not, id
    // holds R.id.details, the last two lookups are skipped, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
