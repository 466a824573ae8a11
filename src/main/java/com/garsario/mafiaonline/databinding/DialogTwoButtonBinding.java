/*
 * Binds the dialog_two_button layout to typed references for a yes button, a no button, a label
 * and a justified message text. inflate builds the view tree and hands the root to bind. bind
 * finds all four children in order and constructs the binding only when every one is present.
 * getRoot returns the RelativeLayout root, and click handling is left to the caller.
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

public final class DialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button twoButtonBtnNo;

  @NonNull
  public final Button twoButtonBtnYes;

  @NonNull
  public final TextView twoButtonTxtDia;

  @NonNull
  public final JustifiedTextView twoButtonTxtMessage;

  private DialogTwoButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button twoButtonBtnNo, @NonNull Button twoButtonBtnYes,
      @NonNull TextView twoButtonTxtDia, @NonNull JustifiedTextView twoButtonTxtMessage) {
    this.rootView = rootView;
    this.twoButtonBtnNo = twoButtonBtnNo;
    this.twoButtonBtnYes = twoButtonBtnYes;
    this.twoButtonTxtDia = twoButtonTxtDia;
    this.twoButtonTxtMessage = twoButtonTxtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflate time, so the return value is the layout's own root.
    // Attaching is a separate addView that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup lets the single exit after the block report exactly which view
    // was missing.
    missingId: {
      id = R.id.two_button_btn_no;
      Button twoButtonBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonBtnNo == null) {
        break missingId;
      }

      id = R.id.two_button_btn_yes;
      Button twoButtonBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonBtnYes == null) {
        break missingId;
      }

      // For example, if both buttons resolve but two_button_txt_dia does not, id holds that ID and
      // two_button_txt_message is never searched.
      id = R.id.two_button_txt_dia;
      TextView twoButtonTxtDia = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonTxtDia == null) {
        break missingId;
      }

      id = R.id.two_button_txt_message;
      JustifiedTextView twoButtonTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonTxtMessage == null) {
        break missingId;
      }

      // The no button comes before the yes button here and in the constructor, so the two orders
      // must stay matched. Both are Buttons, and swapping them would compile silently.
      return new DialogTwoButtonBinding((RelativeLayout) rootView, twoButtonBtnNo, twoButtonBtnYes,
          twoButtonTxtDia, twoButtonTxtMessage);
    }
    // Looks up the resource name for the failing ID so the exception names the layout entry, for
    // example package:id/two_button_btn_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
