/*
 * Gives typed access to the seven required child views of the list_messenger layout. The inflate
 * overloads create the tree and pass its root to bind, which looks up each child by id and builds
 * the binding through the private constructor. The first child not found makes bind throw an
 * exception naming its resource, so a returned binding has no null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListMessengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout messengerListBack;

  @NonNull
  public final TextView messengerListDate;

  @NonNull
  public final ImageView messengerListHasMessage;

  @NonNull
  public final CircleImageView messengerListImage;

  @NonNull
  public final ImageView messengerListImageBack;

  @NonNull
  public final ImageView messengerListIsAdmin;

  @NonNull
  public final TextView messengerListName;

  /**
   * Only bind calls this. Three ImageView parameters sit in a row, so bind's argument order must
   * match this list or views would land in the wrong fields without a compile error.
   */
  private ListMessengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout messengerListBack, @NonNull TextView messengerListDate,
      @NonNull ImageView messengerListHasMessage, @NonNull CircleImageView messengerListImage,
      @NonNull ImageView messengerListImageBack, @NonNull ImageView messengerListIsAdmin,
      @NonNull TextView messengerListName) {
    this.rootView = rootView;
    this.messengerListBack = messengerListBack;
    this.messengerListDate = messengerListDate;
    this.messengerListHasMessage = messengerListHasMessage;
    this.messengerListImage = messengerListImage;
    this.messengerListImageBack = messengerListImageBack;
    this.messengerListIsAdmin = messengerListIsAdmin;
    this.messengerListName = messengerListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached, with its XML layout params
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the layout's own root comes back rather than
    // parent; it is added by hand below.
    View root = inflater.inflate(R.layout.list_messenger, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMessengerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to the failing id; completing the block means all
    // seven children were found.
    missingId: {
      id = R.id.messenger_list_back;
      LinearLayout messengerListBack = ViewBindings.findChildViewById(rootView, id);
      if (messengerListBack == null) {
        break missingId;
      }

      id = R.id.messenger_list_date;
      TextView messengerListDate = ViewBindings.findChildViewById(rootView, id);
      if (messengerListDate == null) {
        break missingId;
      }

      id = R.id.messenger_list_has_message;
      ImageView messengerListHasMessage = ViewBindings.findChildViewById(rootView, id);
      if (messengerListHasMessage == null) {
        break missingId;
      }

      id = R.id.messenger_list_image;
      // Must be a CircleImageView; a view of another class under this id fails the implicit cast
      // with ClassCastException.
      CircleImageView messengerListImage = ViewBindings.findChildViewById(rootView, id);
      if (messengerListImage == null) {
        break missingId;
      }

      id = R.id.messenger_list_image_back;
      ImageView messengerListImageBack = ViewBindings.findChildViewById(rootView, id);
      if (messengerListImageBack == null) {
        break missingId;
      }

      id = R.id.messenger_list_is_admin;
      ImageView messengerListIsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (messengerListIsAdmin == null) {
        break missingId;
      }

      id = R.id.messenger_list_name;
      TextView messengerListName = ViewBindings.findChildViewById(rootView, id);
      if (messengerListName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups succeeded.
      return new ListMessengerBinding((ConstraintLayout) rootView, messengerListBack,
          messengerListDate, messengerListHasMessage, messengerListImage, messengerListImageBack,
          messengerListIsAdmin, messengerListName);
    }
    // id here is always the one whose lookup failed; getResourceName turns it into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
