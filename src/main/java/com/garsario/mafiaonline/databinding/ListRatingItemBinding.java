/*
 * Wraps a rating list row so its name label, seek bar and rating label are typed fields instead of
 * repeated id lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each child once and throws as soon as one is absent, so a returned binding never holds a
 * null field.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListRatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final SeekBar ratingSeekBar;

  @NonNull
  public final TextView ratingTextView;

  private ListRatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextView, @NonNull SeekBar ratingSeekBar,
      @NonNull TextView ratingTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.ratingSeekBar = ratingSeekBar;
    this.ratingTextView = ratingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params. The view is added only on request, so
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.list_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRatingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup searches below the root. A root that is not a ViewGroup finds nothing, so it is
    // reported as missing nameTextView.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.ratingSeekBar;
      SeekBar ratingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingSeekBar == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      // The root is cast without a check. A ViewGroup root of another class passes every lookup
      // and then fails here with ClassCastException.
      return new ListRatingItemBinding((ConstraintLayout) rootView, nameTextView, ratingSeekBar,
          ratingTextView);
    }
    // Reached only through a break. If ratingSeekBar is absent, id still holds R.id.ratingSeekBar,
    // ratingTextView is never searched, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
