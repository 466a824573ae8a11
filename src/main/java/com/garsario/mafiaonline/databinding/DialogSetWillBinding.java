/*
 * Exposes the views of the dialog_set_will layout as typed final fields: a LinearLayout footer, an
 * edit box, two buttons and three text views. The inflate overloads create the tree and delegate
 * to bind. bind can also wrap a tree that was inflated elsewhere. bind fetches each child by ID in
 * the order written and either builds the binding or throws naming the first view it could not
 * find.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class DialogSetWillBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the view passed to bind after a cast to RelativeLayout, so other
   * root types fail at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout profileFooter;

  @NonNull
  public final EditText setWillEditBox;

  @NonNull
  public final TextView willAlert;

  @NonNull
  public final Button willCancelBtn;

  @NonNull
  public final Button willSendBtn;

  @NonNull
  public final TextView willTimer;

  @NonNull
  public final TextView willVotedPeople;

  /**
   * Called only from bind, which passes the views in this parameter order. The two Button
   * parameters and the three TextView parameters could be swapped without a compile error, so
   * argument order must stay aligned.
   */
  private DialogSetWillBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout profileFooter, @NonNull EditText setWillEditBox,
      @NonNull TextView willAlert, @NonNull Button willCancelBtn, @NonNull Button willSendBtn,
      @NonNull TextView willTimer, @NonNull TextView willVotedPeople) {
    this.rootView = rootView;
    this.profileFooter = profileFooter;
    this.setWillEditBox = setWillEditBox;
    this.willAlert = willAlert;
    this.willCancelBtn = willCancelBtn;
    this.willSendBtn = willSendBtn;
    this.willTimer = willTimer;
    this.willVotedPeople = willVotedPeople;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Parent is used only for layout parameters, and the root
    // is added afterwards when attachToParent is true. That case therefore needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_set_will, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWillBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break carries out the ID that returned
    // null. Only the first gap is reported. If willAlert is missing while profile_footer and
    // setWillEditBox are found, the message names willAlert and will_cancel_btn onward are never
    // looked up.
    missingId: {
      id = R.id.profile_footer;
      LinearLayout profileFooter = ViewBindings.findChildViewById(rootView, id);
      if (profileFooter == null) {
        break missingId;
      }

      id = R.id.setWillEditBox;
      EditText setWillEditBox = ViewBindings.findChildViewById(rootView, id);
      if (setWillEditBox == null) {
        break missingId;
      }

      id = R.id.willAlert;
      TextView willAlert = ViewBindings.findChildViewById(rootView, id);
      if (willAlert == null) {
        break missingId;
      }

      id = R.id.will_cancel_btn;
      Button willCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (willCancelBtn == null) {
        break missingId;
      }

      id = R.id.will_send_btn;
      Button willSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (willSendBtn == null) {
        break missingId;
      }

      id = R.id.willTimer;
      TextView willTimer = ViewBindings.findChildViewById(rootView, id);
      if (willTimer == null) {
        break missingId;
      }

      id = R.id.willVotedPeople;
      TextView willVotedPeople = ViewBindings.findChildViewById(rootView, id);
      if (willVotedPeople == null) {
        break missingId;
      }

      // Every required view was found. The root cast happens here.
      return new DialogSetWillBinding((RelativeLayout) rootView, profileFooter, setWillEditBox,
          willAlert, willCancelBtn, willSendBtn, willTimer, willVotedPeople);
    }
    // Entered only via break. It uses the resource name of the failing ID so the error says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
