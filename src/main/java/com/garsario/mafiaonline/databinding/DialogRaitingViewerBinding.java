/*
 * Binds the dialog_raiting_viewer layout: an OK button, a title, a message text and a
 * RecyclerView, which bind finds by id under a RelativeLayout root. inflate builds the tree from
 * the resource and delegates to bind. bind returns only a fully populated binding, or throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogRaitingViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogRateOk;

  @NonNull
  public final TextView dialogRateTitle;

  @NonNull
  public final TextView rateTxtMessage;

  /**
   * bind only finds the list; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView ratingRecyclerview;

  private DialogRaitingViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogRateOk, @NonNull TextView dialogRateTitle,
      @NonNull TextView rateTxtMessage, @NonNull RecyclerView ratingRecyclerview) {
    this.rootView = rootView;
    this.dialogRateOk = dialogRateOk;
    this.dialogRateTitle = dialogRateTitle;
    this.rateTxtMessage = rateTxtMessage;
    this.ratingRecyclerview = ratingRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRaitingViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRaitingViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_raiting_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRaitingViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here and skips the constructor, going to the error path.
    missingId: {
      id = R.id.dialog_rate_ok;
      Button dialogRateOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateOk == null) {
        break missingId;
      }

      // R.id.dialog_rate_title is the same id constant that DialogRaitingSupervisorBinding uses.
      // Each lookup is limited to the rootView passed in, so the two layouts do not interfere.
      id = R.id.dialog_rate_title;
      TextView dialogRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateTitle == null) {
        break missingId;
      }

      id = R.id.rate_txt_message;
      TextView rateTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (rateTxtMessage == null) {
        break missingId;
      }

      id = R.id.rating_recyclerview;
      RecyclerView ratingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ratingRecyclerview == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the root to be a
      // RelativeLayout.
      return new DialogRaitingViewerBinding((RelativeLayout) rootView, dialogRateOk, dialogRateTitle,
          rateTxtMessage, ratingRecyclerview);
    }
    // For example, if rate_txt_message is missing, id was last set to R.id.rate_txt_message and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
