/*
 * Binds the dialog_raiting_supervisor layout: a cancel button, a confirm button, a seek bar and
 * three text views, all looked up by id under a RelativeLayout root. inflate creates the tree from
 * the resource and hands it to bind. bind checks each id in turn and returns a fully populated
 * binding, or throws a NullPointerException naming the first id it cannot find. Callers then use
 * the final fields directly.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogRaitingSupervisorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView currentRatingTextView;

  @NonNull
  public final TextView dialogRateTitle;

  /**
   * bind only finds this SeekBar; nothing here sets its range, progress or listener.
   */
  @NonNull
  public final SeekBar ratingSeekBar;

  @NonNull
  public final TextView supervisorInfoTextView;

  private DialogRaitingSupervisorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull TextView currentRatingTextView, @NonNull TextView dialogRateTitle,
      @NonNull SeekBar ratingSeekBar, @NonNull TextView supervisorInfoTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.currentRatingTextView = currentRatingTextView;
    this.dialogRateTitle = dialogRateTitle;
    this.ratingSeekBar = ratingSeekBar;
    this.supervisorInfoTextView = supervisorInfoTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRaitingSupervisorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRaitingSupervisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_raiting_supervisor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRaitingSupervisorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either stores a view or breaks here, so the constructor runs only with all
    // six views present.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.currentRatingTextView;
      TextView currentRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentRatingTextView == null) {
        break missingId;
      }

      id = R.id.dialog_rate_title;
      TextView dialogRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateTitle == null) {
        break missingId;
      }

      id = R.id.ratingSeekBar;
      // The typed assignment casts to SeekBar, so a different view class under ratingSeekBar
      // throws ClassCastException.
      SeekBar ratingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingSeekBar == null) {
        break missingId;
      }

      id = R.id.supervisorInfoTextView;
      TextView supervisorInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (supervisorInfoTextView == null) {
        break missingId;
      }

      return new DialogRaitingSupervisorBinding((RelativeLayout) rootView, cancelButton,
          confirmButton, currentRatingTextView, dialogRateTitle, ratingSeekBar,
          supervisorInfoTextView);
    }
    // For example, if cancelButton and confirmButton are found but currentRatingTextView is
    // missing, id equals R.id.currentRatingTextView and the message shows that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
