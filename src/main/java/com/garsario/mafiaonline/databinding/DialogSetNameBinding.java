/*
 * Gives callers typed references to the views of the dialog_set_name layout: a title, two text
 * labels, an edit box and an OK button, so they need not look each up by ID. Both inflate methods
 * build the view tree and pass it to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind finds every required child in a fixed order and builds the instance. All fields
 * are final and set once in the private constructor, so a binding stays tied to the one tree it
 * was built from.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogSetNameBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts its argument to
   * RelativeLayout, so a root of any other type fails there with ClassCastException and no binding
   * is made.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseNameDes;

  @NonNull
  public final TextView chooseNameDesText;

  @NonNull
  public final EditText chooseNameEditBox;

  @NonNull
  public final Button chooseNameOkBtn;

  @NonNull
  public final TextView chooseNameTitle;

  private DialogSetNameBinding(@NonNull RelativeLayout rootView, @NonNull TextView chooseNameDes,
      @NonNull TextView chooseNameDesText, @NonNull EditText chooseNameEditBox,
      @NonNull Button chooseNameOkBtn, @NonNull TextView chooseNameTitle) {
    this.rootView = rootView;
    this.chooseNameDes = chooseNameDes;
    this.chooseNameDesText = chooseNameDesText;
    this.chooseNameEditBox = chooseNameEditBox;
    this.chooseNameOkBtn = chooseNameOkBtn;
    this.chooseNameTitle = chooseNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies layout parameters.
    // The root is then added by hand. As a result, parent must be non-null whenever attachToParent
    // is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id naming the
    // first view not found. For example, if chooseNameDes is present but chooseNameDesText is
    // absent, the block exits at the second check and the message names chooseNameDesText, even if
    // later views are also missing.
    missingId: {
      id = R.id.chooseNameDes;
      TextView chooseNameDes = ViewBindings.findChildViewById(rootView, id);
      if (chooseNameDes == null) {
        break missingId;
      }

      id = R.id.chooseNameDesText;
      TextView chooseNameDesText = ViewBindings.findChildViewById(rootView, id);
      if (chooseNameDesText == null) {
        break missingId;
      }

      id = R.id.chooseNameEditBox;
      EditText chooseNameEditBox = ViewBindings.findChildViewById(rootView, id);
      if (chooseNameEditBox == null) {
        break missingId;
      }

      id = R.id.choose_name_ok_btn;
      Button chooseNameOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseNameOkBtn == null) {
        break missingId;
      }

      id = R.id.chooseNameTitle;
      TextView chooseNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseNameTitle == null) {
        break missingId;
      }

      return new DialogSetNameBinding((RelativeLayout) rootView, chooseNameDes, chooseNameDesText,
          chooseNameEditBox, chooseNameOkBtn, chooseNameTitle);
    }
    // Reached only through a break. It turns the numeric ID left in id into its resource name so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
