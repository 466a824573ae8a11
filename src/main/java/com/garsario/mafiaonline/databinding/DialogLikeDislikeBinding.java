/*
 * Binds the dialog_like_dislike layout, which has two image views, a title and a text, to typed
 * final fields. inflate loads the layout and passes its root to bind. bind finds each id in order
 * and either builds the binding or throws with the name of the first missing id. The binding only
 * holds view references; any behaviour on those views is set by the caller.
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

public final class DialogLikeDislikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both dialogDislike and dialogLike are plain ImageViews; click handling, if any, is attached by
   * the caller.
   */
  @NonNull
  public final ImageView dialogDislike;

  @NonNull
  public final TextView dialogHistoryText;

  @NonNull
  public final TextView dialogHistoryTitle;

  @NonNull
  public final ImageView dialogLike;

  private DialogLikeDislikeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogDislike, @NonNull TextView dialogHistoryText,
      @NonNull TextView dialogHistoryTitle, @NonNull ImageView dialogLike) {
    this.rootView = rootView;
    this.dialogDislike = dialogDislike;
    this.dialogHistoryText = dialogHistoryText;
    this.dialogHistoryTitle = dialogHistoryTitle;
    this.dialogLike = dialogLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLikeDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLikeDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the dialog root, not the parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.dialog_like_dislike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLikeDislikeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order dialog_dislike, dialog_history_text, dialog_history_title,
    // dialog_like; with the first and last both missing, the message names dialog_dislike.
    missingId: {
      id = R.id.dialog_dislike;
      ImageView dialogDislike = ViewBindings.findChildViewById(rootView, id);
      if (dialogDislike == null) {
        break missingId;
      }

      id = R.id.dialog_history_text;
      TextView dialogHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (dialogHistoryText == null) {
        break missingId;
      }

      id = R.id.dialog_history_title;
      TextView dialogHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHistoryTitle == null) {
        break missingId;
      }

      id = R.id.dialog_like;
      ImageView dialogLike = ViewBindings.findChildViewById(rootView, id);
      if (dialogLike == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new DialogLikeDislikeBinding((RelativeLayout) rootView, dialogDislike,
          dialogHistoryText, dialogHistoryTitle, dialogLike);
    }
    // Converts the integer id left by the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
