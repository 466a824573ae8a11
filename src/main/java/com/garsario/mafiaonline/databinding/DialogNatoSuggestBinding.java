/*
 * Holds the views of the dialog_nato_suggest layout: two buttons, a title text and a justified
 * text, which bind finds by id. Both inflate overloads create the tree from the layout resource
 * and then delegate to bind, so every path runs the same checks. bind returns a binding only when
 * all four views exist, and otherwise throws a NullPointerException that names the first missing
 * id.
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

public final class DialogNatoSuggestBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to RelativeLayout, so the layout must use one at its
   * top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogNatoBtnNo;

  @NonNull
  public final Button dialogNatoBtnYes;

  @NonNull
  public final TextView dialogNatoTitle;

  @NonNull
  public final JustifiedTextView dialogNatoTxt;

  private DialogNatoSuggestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogNatoBtnNo, @NonNull Button dialogNatoBtnYes,
      @NonNull TextView dialogNatoTitle, @NonNull JustifiedTextView dialogNatoTxt) {
    this.rootView = rootView;
    this.dialogNatoBtnNo = dialogNatoBtnNo;
    this.dialogNatoBtnYes = dialogNatoBtnYes;
    this.dialogNatoTitle = dialogNatoTitle;
    this.dialogNatoTxt = dialogNatoTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNatoSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNatoSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but still not attaching lets the inflater build the root's layout parameters
    // from parent; the view joins parent through addView only when asked.
    View root = inflater.inflate(R.layout.dialog_nato_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNatoSuggestBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks to the error path after it and skips the constructor
    // entirely.
    missingId: {
      id = R.id.dialog_nato_btn_no;
      Button dialogNatoBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNatoBtnNo == null) {
        break missingId;
      }

      id = R.id.dialog_nato_btn_yes;
      Button dialogNatoBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogNatoBtnYes == null) {
        break missingId;
      }

      id = R.id.dialog_nato_title;
      TextView dialogNatoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNatoTitle == null) {
        break missingId;
      }

      id = R.id.dialog_nato_txt;
      JustifiedTextView dialogNatoTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogNatoTxt == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views, so every @NonNull field holds
      // a real view.
      return new DialogNatoSuggestBinding((RelativeLayout) rootView, dialogNatoBtnNo,
          dialogNatoBtnYes, dialogNatoTitle, dialogNatoTxt);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
