/*
 * Binds the dialog_watch_video layout's two Buttons (no and yes), a title TextView and a
 * JustifiedTextView body under a RelativeLayout root. inflate creates the layout, optionally
 * attaches it to a parent and passes the root to bind; bind finds each child in order and returns
 * the binding, or throws naming the first ID it could not find.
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

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogWatchVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogVideoBtnNo;

  @NonNull
  public final Button dialogVideoBtnYes;

  @NonNull
  public final TextView dialogVideoTitle;

  /**
   * Typed as JustifiedTextView, so the layout must use that class for dialog_video_txt or the
   * lookup result will not fit this type.
   */
  @NonNull
  public final JustifiedTextView dialogVideoTxt;

  private DialogWatchVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogVideoBtnNo, @NonNull Button dialogVideoBtnYes,
      @NonNull TextView dialogVideoTitle, @NonNull JustifiedTextView dialogVideoTxt) {
    this.rootView = rootView;
    this.dialogVideoBtnNo = dialogVideoBtnNo;
    this.dialogVideoBtnYes = dialogVideoBtnYes;
    this.dialogVideoTitle = dialogVideoTitle;
    this.dialogVideoTxt = dialogVideoTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; attaching, if asked for, is the separate step below.
    View root = inflater.inflate(R.layout.dialog_watch_video, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The no button is checked first, so when several children are missing the message names
      // dialog_video_btn_no.
      id = R.id.dialog_video_btn_no;
      Button dialogVideoBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoBtnNo == null) {
        break missingId;
      }

      id = R.id.dialog_video_btn_yes;
      Button dialogVideoBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoBtnYes == null) {
        break missingId;
      }

      id = R.id.dialog_video_title;
      TextView dialogVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoTitle == null) {
        break missingId;
      }

      id = R.id.dialog_video_txt;
      JustifiedTextView dialogVideoTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogVideoTxt == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout.
      return new DialogWatchVideoBinding((RelativeLayout) rootView, dialogVideoBtnNo,
          dialogVideoBtnYes, dialogVideoTitle, dialogVideoTxt);
    }
    // For example "com.garsario.mafiaonline:id/dialog_video_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
