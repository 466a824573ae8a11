/*
 * Inflates or wraps the dialog_rest_info layout and exposes its RelativeLayout root, one button
 * and two text views as final fields. Both inflate overloads end in bind, which looks up each
 * child by ID and builds the binding only when all three are found, so any instance it returns
 * holds three non-null views.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogRestInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button restSuggestOkBtn;

  @NonNull
  public final TextView restSuggestText;

  @NonNull
  public final TextView restSuggestTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private DialogRestInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button restSuggestOkBtn, @NonNull TextView restSuggestText,
      @NonNull TextView restSuggestTitle) {
    this.rootView = rootView;
    this.restSuggestOkBtn = restSuggestOkBtn;
    this.restSuggestText = restSuggestText;
    this.restSuggestTitle = restSuggestTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and it stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means parent only supplies layout params here. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_rest_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      id = R.id.rest_suggest_ok_btn;
      Button restSuggestOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (restSuggestOkBtn == null) {
        break missingId;
      }

      id = R.id.restSuggestText;
      TextView restSuggestText = ViewBindings.findChildViewById(rootView, id);
      if (restSuggestText == null) {
        break missingId;
      }

      id = R.id.restSuggestTitle;
      TextView restSuggestTitle = ViewBindings.findChildViewById(rootView, id);
      if (restSuggestTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new DialogRestInfoBinding((RelativeLayout) rootView, restSuggestOkBtn, restSuggestText,
          restSuggestTitle);
    }
    // Only the first missing ID is named, e.g.
    // "com.garsario.mafiaonline:id/restSuggestText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
