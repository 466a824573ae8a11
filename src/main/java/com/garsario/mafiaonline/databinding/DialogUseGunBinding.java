/*
 * Binds the views of the dialog_use_gun layout to typed fields so callers can reach a RecyclerView
 * list, a confirm Button, a JustifiedTextView body, a title and an alert text without doing their
 * own lookups. An instance comes either from inflate, which builds the layout and passes its root
 * to bind, or from bind on a root that is already inflated. bind looks up each required child in a
 * fixed order and returns a binding with every field filled, or throws naming the first ID it
 * could not find.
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

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

public final class DialogUseGunBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it is given to RelativeLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogGunList;

  @NonNull
  public final Button dialogGunOk;

  @NonNull
  public final JustifiedTextView dialogGunText;

  @NonNull
  public final TextView dialogGunTitle;

  @NonNull
  public final TextView useGunAlert;

  private DialogUseGunBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogGunList, @NonNull Button dialogGunOk,
      @NonNull JustifiedTextView dialogGunText, @NonNull TextView dialogGunTitle,
      @NonNull TextView useGunAlert) {
    this.rootView = rootView;
    this.dialogGunList = dialogGunList;
    this.dialogGunOk = dialogGunOk;
    this.dialogGunText = dialogGunText;
    this.dialogGunTitle = dialogGunTitle;
    this.useGunAlert = useGunAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseGunBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which is what bind
    // expects; the parent only supplies layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_use_gun, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseGunBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.dialog_gun_list;
      RecyclerView dialogGunList = ViewBindings.findChildViewById(rootView, id);
      if (dialogGunList == null) {
        break missingId;
      }

      id = R.id.dialog_gun_ok;
      Button dialogGunOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogGunOk == null) {
        break missingId;
      }

      id = R.id.dialog_gun_text;
      JustifiedTextView dialogGunText = ViewBindings.findChildViewById(rootView, id);
      if (dialogGunText == null) {
        break missingId;
      }

      id = R.id.dialog_gun_title;
      TextView dialogGunTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogGunTitle == null) {
        break missingId;
      }

      id = R.id.use_gun_alert;
      TextView useGunAlert = ViewBindings.findChildViewById(rootView, id);
      if (useGunAlert == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new DialogUseGunBinding((RelativeLayout) rootView, dialogGunList, dialogGunOk,
          dialogGunText, dialogGunTitle, useGunAlert);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.garsario.mafiaonline:id/dialog_gun_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
