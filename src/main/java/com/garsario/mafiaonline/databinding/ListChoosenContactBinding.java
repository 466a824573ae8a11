/*
 * Binds the R.layout.list_choosen_contact layout, a LinearLayout root holding an ImageView and a
 * TextView, to typed fields. It uses the same ids, action and contact_name, and the same field
 * names as ListContactBinding, but each class's inflate overloads inflate its own layout. bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ListChoosenContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as ImageView, so the view found under id action must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView action;

  @NonNull
  public final TextView contactName;

  private ListChoosenContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView action,
      @NonNull TextView contactName) {
    this.rootView = rootView;
    this.action = action;
    this.contactName = contactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChoosenContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChoosenContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind receives the inflated root itself. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_choosen_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChoosenContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // action is checked first, then contact_name, so with both missing the message names action.
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      return new ListChoosenContactBinding((LinearLayout) rootView, action, contactName);
    }
    // Runs only after a break. id then holds the failing lookup's id, which getResourceName
    // renders as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
