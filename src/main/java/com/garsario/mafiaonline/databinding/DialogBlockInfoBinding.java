/*
 * Binds the views of the dialog_block_info layout: two JustifiedTextViews, a Button and a
 * TextView. inflate builds the tree from the layout and hands its root to bind. bind finds each
 * child by id and constructs the binding only when all four exist, otherwise it throws a
 * NullPointerException naming the first missing id. Fields are public, final and non-null, so
 * callers read them directly.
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

public final class DialogBlockInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JustifiedTextView blockInfoAlert;

  @NonNull
  public final Button blockInfoOkBtn;

  @NonNull
  public final TextView blockInfoTitle;

  @NonNull
  public final JustifiedTextView blockInfoTxtMessage;

  private DialogBlockInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull JustifiedTextView blockInfoAlert, @NonNull Button blockInfoOkBtn,
      @NonNull TextView blockInfoTitle, @NonNull JustifiedTextView blockInfoTxtMessage) {
    this.rootView = rootView;
    this.blockInfoAlert = blockInfoAlert;
    this.blockInfoOkBtn = blockInfoOkBtn;
    this.blockInfoTitle = blockInfoTitle;
    this.blockInfoTxtMessage = blockInfoTxtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller adds getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only shapes the layout params, and
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_block_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.block_info_alert;
      JustifiedTextView blockInfoAlert = ViewBindings.findChildViewById(rootView, id);
      if (blockInfoAlert == null) {
        break missingId;
      }

      id = R.id.block_info_ok_btn;
      Button blockInfoOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockInfoOkBtn == null) {
        break missingId;
      }

      // The layout gives this view the camel-case id blockInfoTitle, unlike the snake-case ids
      // around it. Renaming either side breaks this lookup.
      id = R.id.blockInfoTitle;
      TextView blockInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockInfoTitle == null) {
        break missingId;
      }

      id = R.id.block_info_txt_message;
      JustifiedTextView blockInfoTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (blockInfoTxtMessage == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a RelativeLayout, which getRoot then returns.
      return new DialogBlockInfoBinding((RelativeLayout) rootView, blockInfoAlert, blockInfoOkBtn,
          blockInfoTitle, blockInfoTxtMessage);
    }
    // The id variable holds the first id that was not found. Its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
