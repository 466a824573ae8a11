/*
 * Wraps the four views of the genius-result dialog (an image, a button and two text views) in one
 * object. inflate creates the view tree from R.layout.dialog_genius_result and passes its root to
 * bind. bind resolves the views once, checking ids in a fixed order; the first one missing
 * produces a NullPointerException carrying its resource name. Callers then read the public fields
 * directly, and getRoot returns the RelativeLayout root.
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

public final class DialogGeniusResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView geniusResultImage;

  /**
   * The field is typed as Button, so the view under genius_result_ok_btn must be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button geniusResultOkBtn;

  @NonNull
  public final TextView geniusResultText;

  @NonNull
  public final TextView geniusResultTitle;

  private DialogGeniusResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView geniusResultImage, @NonNull Button geniusResultOkBtn,
      @NonNull TextView geniusResultText, @NonNull TextView geniusResultTitle) {
    this.rootView = rootView;
    this.geniusResultImage = geniusResultImage;
    this.geniusResultOkBtn = geniusResultOkBtn;
    this.geniusResultText = geniusResultText;
    this.geniusResultTitle = geniusResultTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeniusResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeniusResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachment is false; adding it to parent
    // is done separately below.
    View root = inflater.inflate(R.layout.dialog_genius_result, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeniusResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids in this layout mix camelCase and snake_case. Each constant must match the layout's
      // spelling exactly, or the lookup returns null and bind throws.
      id = R.id.geniusResultImage;
      ImageView geniusResultImage = ViewBindings.findChildViewById(rootView, id);
      if (geniusResultImage == null) {
        break missingId;
      }

      id = R.id.genius_result_ok_btn;
      Button geniusResultOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (geniusResultOkBtn == null) {
        break missingId;
      }

      id = R.id.geniusResultText;
      TextView geniusResultText = ViewBindings.findChildViewById(rootView, id);
      if (geniusResultText == null) {
        break missingId;
      }

      id = R.id.geniusResultTitle;
      TextView geniusResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (geniusResultTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogGeniusResultBinding((RelativeLayout) rootView, geniusResultImage,
          geniusResultOkBtn, geniusResultText, geniusResultTitle);
    }
    // For example, if only geniusResultTitle is absent, the three earlier lookups succeed and the
    // message names geniusResultTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
