/*
 * Binds the messenger list screen: inflate turns R.layout.activity_messenger_list into a view
 * tree, and bind pulls five required children out of it by id, plus the root itself, into final
 * public fields. A missing child stops bind with a NullPointerException carrying that view's
 * resource name, so no half-filled binding is ever returned.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garsario.mafiaonline.R;

public final class ActivityMessengerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton messengerAddButton;

  @NonNull
  public final ImageView messengerBackBtn;

  @NonNull
  public final ListView messengerList;

  /**
   * Shares its object with rootView; bind fills it from the root rather than by an id search.
   */
  @NonNull
  public final ConstraintLayout messengerListLayout;

  @NonNull
  public final TextView messengerTitle;

  @NonNull
  public final LinearLayout messengerTitleLayout;

  private ActivityMessengerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton messengerAddButton, @NonNull ImageView messengerBackBtn,
      @NonNull ListView messengerList, @NonNull ConstraintLayout messengerListLayout,
      @NonNull TextView messengerTitle, @NonNull LinearLayout messengerTitleLayout) {
    this.rootView = rootView;
    this.messengerAddButton = messengerAddButton;
    this.messengerBackBtn = messengerBackBtn;
    this.messengerList = messengerList;
    this.messengerListLayout = messengerListLayout;
    this.messengerTitle = messengerTitle;
    this.messengerTitleLayout = messengerTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessengerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below only when attachToParent is true; if
    // the flag is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_messenger_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessengerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so after a break, id identifies the view that
    // failed; for example, if messenger_list is missing, the first two lookups pass and the
    // message names messenger_list.
    missingId: {
      id = R.id.messenger_add_button;
      FloatingActionButton messengerAddButton = ViewBindings.findChildViewById(rootView, id);
      if (messengerAddButton == null) {
        break missingId;
      }

      id = R.id.messenger_back_btn;
      ImageView messengerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (messengerBackBtn == null) {
        break missingId;
      }

      id = R.id.messenger_list;
      ListView messengerList = ViewBindings.findChildViewById(rootView, id);
      if (messengerList == null) {
        break missingId;
      }

      // Taken by cast, not by lookup; a root of another type throws ClassCastException here, after
      // the first three lookups have already passed.
      ConstraintLayout messengerListLayout = (ConstraintLayout) rootView;

      id = R.id.messenger_title;
      TextView messengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (messengerTitle == null) {
        break missingId;
      }

      id = R.id.messenger_title_layout;
      LinearLayout messengerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (messengerTitleLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root appears twice, as rootView
      // and as messengerListLayout.
      return new ActivityMessengerListBinding((ConstraintLayout) rootView, messengerAddButton,
          messengerBackBtn, messengerList, messengerListLayout, messengerTitle,
          messengerTitleLayout);
    }
    // Only a break leads here; the value left in id is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
