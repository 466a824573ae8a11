/*
 * Inflates or wraps the dialog_set_bio layout and exposes its RelativeLayout root, three text
 * views, an edit text and a button as final fields. inflate creates the tree and hands it to bind.
 * bind looks up the five children in order and either builds the binding or throws with the first
 * missing ID's resource name.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogSetBioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseBioDes;

  @NonNull
  public final TextView chooseBioDesText;

  @NonNull
  public final EditText chooseBioEditBox;

  @NonNull
  public final Button chooseBioOkBtn;

  @NonNull
  public final TextView chooseBioTitle;

  /**
   * The constructor is private and only stores references. Instances exist only after bind has
   * found every view.
   */
  private DialogSetBioBinding(@NonNull RelativeLayout rootView, @NonNull TextView chooseBioDes,
      @NonNull TextView chooseBioDesText, @NonNull EditText chooseBioEditBox,
      @NonNull Button chooseBioOkBtn, @NonNull TextView chooseBioTitle) {
    this.rootView = rootView;
    this.chooseBioDes = chooseBioDes;
    this.chooseBioDesText = chooseBioDesText;
    this.chooseBioEditBox = chooseBioEditBox;
    this.chooseBioOkBtn = chooseBioOkBtn;
    this.chooseBioTitle = chooseBioTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetBioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent-derived layout params until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the true branch calls addView
    // on it.
    View root = inflater.inflate(R.layout.dialog_set_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetBioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      // The R.id names mix camelCase and underscores, for example chooseBioDes against
      // choose_bio_ok_btn, while every field is camelCase. Each lookup must use the ID exactly as
      // the layout declares it.
      id = R.id.chooseBioDes;
      TextView chooseBioDes = ViewBindings.findChildViewById(rootView, id);
      if (chooseBioDes == null) {
        break missingId;
      }

      id = R.id.chooseBioDesText;
      TextView chooseBioDesText = ViewBindings.findChildViewById(rootView, id);
      if (chooseBioDesText == null) {
        break missingId;
      }

      id = R.id.chooseBioEditBox;
      // This is the input view, typed EditText. If the layout used a plain TextView under this ID,
      // the assignment would throw ClassCastException.
      EditText chooseBioEditBox = ViewBindings.findChildViewById(rootView, id);
      if (chooseBioEditBox == null) {
        break missingId;
      }

      id = R.id.choose_bio_ok_btn;
      Button chooseBioOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBioOkBtn == null) {
        break missingId;
      }

      id = R.id.chooseBioTitle;
      TextView chooseBioTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseBioTitle == null) {
        break missingId;
      }

      // All five lookups succeeded, and the root must be a RelativeLayout for this cast to pass.
      return new DialogSetBioBinding((RelativeLayout) rootView, chooseBioDes, chooseBioDesText,
          chooseBioEditBox, chooseBioOkBtn, chooseBioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
