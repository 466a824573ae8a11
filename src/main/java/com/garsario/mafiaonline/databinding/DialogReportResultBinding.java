/*
 * Binds the dialog_report_result layout: an OK button and two text views, which bind finds by id
 * under a RelativeLayout root. inflate builds the tree from the resource and delegates to bind.
 * bind returns a binding only when all three views exist, and otherwise throws a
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogReportResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button restSuggestOkBtn;

  @NonNull
  public final TextView restSuggestText;

  @NonNull
  public final TextView restSuggestTitle;

  private DialogReportResultBinding(@NonNull RelativeLayout rootView,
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
  public static DialogReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_report_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportResultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.rest_suggest_ok_btn;
      Button restSuggestOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (restSuggestOkBtn == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase names; each lookup uses the R.id constant exactly as
      // declared.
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

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new DialogReportResultBinding((RelativeLayout) rootView, restSuggestOkBtn,
          restSuggestText, restSuggestTitle);
    }
    // For example, if rest_suggest_ok_btn is found but restSuggestText is not, id equals
    // R.id.restSuggestText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
