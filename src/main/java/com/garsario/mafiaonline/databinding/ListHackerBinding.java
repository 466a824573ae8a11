/*
 * Binds the R.layout.list_hacker layout, a ConstraintLayout root with a LinearLayout, a CheckBox
 * and a TextView below it, to typed fields. inflate delegates to bind, which finds the three
 * children by id in order. bind throws a NullPointerException naming the first one that is absent.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListHackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hackerListBack;

  /**
   * Any checked state lives in the CheckBox itself; this binding holds only the reference and
   * keeps no state of its own.
   */
  @NonNull
  public final CheckBox hackerListCheckBox;

  @NonNull
  public final TextView hackerListName;

  private ListHackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout hackerListBack, @NonNull CheckBox hackerListCheckBox,
      @NonNull TextView hackerListName) {
    this.rootView = rootView;
    this.hackerListBack = hackerListBack;
    this.hackerListCheckBox = hackerListCheckBox;
    this.hackerListName = hackerListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the return value the layout root for bind. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_hacker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHackerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order hacker_list_back, hacker_list_check_box, hacker_list_name decides which id the
      // exception reports when more than one is absent.
      id = R.id.hacker_list_back;
      LinearLayout hackerListBack = ViewBindings.findChildViewById(rootView, id);
      if (hackerListBack == null) {
        break missingId;
      }

      id = R.id.hacker_list_check_box;
      CheckBox hackerListCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (hackerListCheckBox == null) {
        break missingId;
      }

      id = R.id.hacker_list_name;
      TextView hackerListName = ViewBindings.findChildViewById(rootView, id);
      if (hackerListName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new ListHackerBinding((ConstraintLayout) rootView, hackerListBack, hackerListCheckBox,
          hackerListName);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
