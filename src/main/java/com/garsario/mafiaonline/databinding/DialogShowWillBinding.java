/*
 * Binds the dialog_show_will layout to typed references for its name and title labels, its
 * justified body text and its OK and report buttons. Both inflate overloads end in bind, which
 * confirms that all five child views exist before the private constructor stores them. getRoot
 * then gives back the RelativeLayout that holds them. All fields are final, so a binding always
 * points at the views found when it was built.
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

public final class DialogShowWillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView willName;

  @NonNull
  public final Button willOkBtn;

  @NonNull
  public final Button willReportBtn;

  @NonNull
  public final JustifiedTextView willText;

  @NonNull
  public final TextView willTitle;

  private DialogShowWillBinding(@NonNull RelativeLayout rootView, @NonNull TextView willName,
      @NonNull Button willOkBtn, @NonNull Button willReportBtn, @NonNull JustifiedTextView willText,
      @NonNull TextView willTitle) {
    this.rootView = rootView;
    this.willName = willName;
    this.willOkBtn = willOkBtn;
    this.willReportBtn = willReportBtn;
    this.willText = willText;
    this.willTitle = willTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowWillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowWillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false even when the caller wants it attached. Here
    // the parent only supplies layout params, so inflate returns the layout's own root rather than
    // the parent. Attaching happens explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_show_will, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowWillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the search. Breaking out on the first null therefore
    // leaves id naming the view that was missing, and the views after it are never searched.
    missingId: {
      id = R.id.willName;
      TextView willName = ViewBindings.findChildViewById(rootView, id);
      if (willName == null) {
        break missingId;
      }

      id = R.id.will_ok_btn;
      Button willOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (willOkBtn == null) {
        break missingId;
      }

      id = R.id.will_report_btn;
      Button willReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (willReportBtn == null) {
        break missingId;
      }

      id = R.id.willText;
      JustifiedTextView willText = ViewBindings.findChildViewById(rootView, id);
      if (willText == null) {
        break missingId;
      }

      id = R.id.willTitle;
      TextView willTitle = ViewBindings.findChildViewById(rootView, id);
      if (willTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is some other type throws
      // ClassCastException even when every child was found.
      return new DialogShowWillBinding((RelativeLayout) rootView, willName, willOkBtn,
          willReportBtn, willText, willTitle);
    }
    // For example, if willName and will_ok_btn are found but will_report_btn is not, id still
    // holds R.id.will_report_btn. The message then ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
