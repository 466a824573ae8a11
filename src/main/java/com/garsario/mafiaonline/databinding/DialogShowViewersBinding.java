/*
 * Binds the dialog_show_viewers layout, exposing a JustifiedTextView banner, a LinearLayout frame,
 * a title text and a ListView as typed final fields. inflate creates the tree and hands it to
 * bind. bind looks up each child by ID and builds the binding only when all four are present. If
 * one is absent, the exception names the first ID that failed.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogShowViewersBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so the layout root must be of
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JustifiedTextView bannerShowViewers;

  @NonNull
  public final LinearLayout showViewersFrame;

  @NonNull
  public final TextView showViewersTitle;

  @NonNull
  public final ListView viewersList;

  private DialogShowViewersBinding(@NonNull RelativeLayout rootView,
      @NonNull JustifiedTextView bannerShowViewers, @NonNull LinearLayout showViewersFrame,
      @NonNull TextView showViewersTitle, @NonNull ListView viewersList) {
    this.rootView = rootView;
    this.bannerShowViewers = bannerShowViewers;
    this.showViewersFrame = showViewersFrame;
    this.showViewersTitle = showViewersTitle;
    this.viewersList = viewersList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowViewersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowViewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only, because attach is false during inflation. The root
    // is added afterwards when attachToParent is true, and a null parent in that case makes
    // addView throw.
    View root = inflater.inflate(R.layout.dialog_show_viewers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowViewersBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a null result breaks out with id naming the missing view.
    // For example, if show_viewers_frame is missing, the exception names it and the title and list
    // are never looked up.
    missingId: {
      id = R.id.banner_show_viewers;
      JustifiedTextView bannerShowViewers = ViewBindings.findChildViewById(rootView, id);
      if (bannerShowViewers == null) {
        break missingId;
      }

      id = R.id.show_viewers_frame;
      LinearLayout showViewersFrame = ViewBindings.findChildViewById(rootView, id);
      if (showViewersFrame == null) {
        break missingId;
      }

      id = R.id.show_viewers_title;
      TextView showViewersTitle = ViewBindings.findChildViewById(rootView, id);
      if (showViewersTitle == null) {
        break missingId;
      }

      id = R.id.viewers_list;
      ListView viewersList = ViewBindings.findChildViewById(rootView, id);
      if (viewersList == null) {
        break missingId;
      }

      // Runs only when every view was found. The root is cast to RelativeLayout here.
      return new DialogShowViewersBinding((RelativeLayout) rootView, bannerShowViewers,
          showViewersFrame, showViewersTitle, viewersList);
    }
    // Reached only after a break. It turns the failing ID into its resource name so the error
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
