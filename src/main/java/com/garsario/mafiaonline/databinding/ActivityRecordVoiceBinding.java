/*
 * Binds the record-voice layout, whose root is a ConstraintLayout, to six Button fields. inflate
 * creates the root and passes it to bind, which looks up each button by id. bind builds the
 * binding only if all six are found, and otherwise throws a NullPointerException naming the first
 * missing id. Fields are final and fixed at construction.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ActivityRecordVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnReadAndWrite;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnRecord1;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final Button btnStop1;

  /**
   * Private, so the only instances are those bind creates after checking every argument for null.
   */
  private ActivityRecordVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPlay,
      @NonNull Button btnReadAndWrite, @NonNull Button btnRecord, @NonNull Button btnRecord1,
      @NonNull Button btnStop, @NonNull Button btnStop1) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnReadAndWrite = btnReadAndWrite;
    this.btnRecord = btnRecord;
    this.btnRecord1 = btnRecord1;
    this.btnStop = btnStop;
    this.btnStop1 = btnStop1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false defers attaching to the explicit addView
    // below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Buttons are checked in declaration order, so if both btn_record1 and btn_stop are absent, id
    // still holds R.id.btn_record1 when the block is left and only that name is reported.
    missingId: {
      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_readAndWrite;
      Button btnReadAndWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnReadAndWrite == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_record1;
      Button btnRecord1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord1 == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btn_stop1;
      Button btnStop1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStop1 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityRecordVoiceBinding((ConstraintLayout) rootView, btnPlay, btnReadAndWrite,
          btnRecord, btnRecord1, btnStop, btnStop1);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
