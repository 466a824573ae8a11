/*
 * Holds typed references to the item_leader_tab layout: a RelativeLayout root containing two
 * ImageViews and a TextView. Both inflate overloads end in bind. bind looks up each child by id
 * and builds the instance only when all three exist; otherwise it throws a NullPointerException
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so callers read them directly instead of repeating findViewById.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ItemLeaderTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and points into the same tree that
   * getRoot returns.
   */
  @NonNull
  public final ImageView tabBack;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabText;

  private ItemLeaderTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabBack,
      @NonNull ImageView tabIcon, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabBack = tabBack;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the inflated root takes no layout params from a parent
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, and the add to the parent happens separately below;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_leader_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_back;
      ImageView tabBack = ViewBindings.findChildViewById(rootView, id);
      if (tabBack == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout, even after
      // all three lookups have passed.
      return new ItemLeaderTabBinding((RelativeLayout) rootView, tabBack, tabIcon, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tab_icon is absent, tab_back was found first and id still holds
    // R.id.tab_icon, so the message ends with that resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
