/*
 * Wraps the dialog_frame_selection layout, a RelativeLayout holding a single RecyclerView, in a
 * typed binding. Inflation hands the root to bind, which looks up the one id and either returns
 * the binding or throws a NullPointerException naming it.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogFrameSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView framesRecyclerView;

  private DialogFrameSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView framesRecyclerView) {
    this.rootView = rootView;
    this.framesRecyclerView = framesRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrameSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrameSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_frame_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrameSelectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still name the id that failed.
    int id;
    missingId: {
      id = R.id.frames_recycler_view;
      RecyclerView framesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (framesRecyclerView == null) {
        break missingId;
      }

      // Reached only when the RecyclerView exists; the cast throws ClassCastException for any root
      // that is not a RelativeLayout.
      return new DialogFrameSelectionBinding((RelativeLayout) rootView, framesRecyclerView);
    }
    // With a single lookup, the only id this message can name is frames_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
