/*
 * Binds the dialog_hacker_result layout, which has an image, a title, a result text, an extra text
 * and an OK button, to typed final fields. Callers get an instance either from inflate, which
 * loads the layout and passes its root on, or from bind with a view they already have. bind checks
 * the five ids one after another and throws on the first absent one, so no instance ever holds a
 * null field.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogHackerResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hackerExpText;

  /**
   * Typed as ImageView, so no image is set here; the caller assigns whatever drawable the result
   * needs.
   */
  @NonNull
  public final ImageView hackerResultImage;

  @NonNull
  public final Button hackerResultOkBtn;

  @NonNull
  public final TextView hackerResultText;

  @NonNull
  public final TextView hackerResultTitle;

  private DialogHackerResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hackerExpText, @NonNull ImageView hackerResultImage,
      @NonNull Button hackerResultOkBtn, @NonNull TextView hackerResultText,
      @NonNull TextView hackerResultTitle) {
    this.rootView = rootView;
    this.hackerExpText = hackerExpText;
    this.hackerResultImage = hackerResultImage;
    this.hackerResultOkBtn = hackerResultOkBtn;
    this.hackerResultText = hackerResultText;
    this.hackerResultTitle = hackerResultTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHackerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHackerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; with true it would
    // return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.dialog_hacker_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHackerResultBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the snake_case ids in the other layouts, four of these ids are camelCase
    // (hackerExpText, hackerResultImage, hackerResultText, hackerResultTitle), so the R.id names
    // must match that exact spelling.
    missingId: {
      id = R.id.hackerExpText;
      TextView hackerExpText = ViewBindings.findChildViewById(rootView, id);
      if (hackerExpText == null) {
        break missingId;
      }

      id = R.id.hackerResultImage;
      ImageView hackerResultImage = ViewBindings.findChildViewById(rootView, id);
      if (hackerResultImage == null) {
        break missingId;
      }

      id = R.id.hacker_result_ok_btn;
      Button hackerResultOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (hackerResultOkBtn == null) {
        break missingId;
      }

      id = R.id.hackerResultText;
      TextView hackerResultText = ViewBindings.findChildViewById(rootView, id);
      if (hackerResultText == null) {
        break missingId;
      }

      id = R.id.hackerResultTitle;
      TextView hackerResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (hackerResultTitle == null) {
        break missingId;
      }

      // Built only after all five views were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogHackerResultBinding((RelativeLayout) rootView, hackerExpText,
          hackerResultImage, hackerResultOkBtn, hackerResultText, hackerResultTitle);
    }
    // The name comes from the id of the failed lookup, so if hackerResultImage is missing, the
    // message names that id even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
