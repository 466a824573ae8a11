/*
 * Binds the privacy policy screen from R.layout.activity_privacy_policy, exposing its root and
 * three required children as final fields. inflate builds and optionally attaches the tree, and
 * bind checks the children in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view under another name: bind assigns the cast root here, so loginForm and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout loginForm;

  @NonNull
  public final Button privacyBtn;

  @NonNull
  public final TextView privacyTitle;

  @NonNull
  public final TextView privacyTxt;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginForm, @NonNull Button privacyBtn,
      @NonNull TextView privacyTitle, @NonNull TextView privacyTxt) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.privacyBtn = privacyBtn;
    this.privacyTitle = privacyTitle;
    this.privacyTxt = privacyTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so id is still unassigned at this point; it is definitely assigned
      // before every break below, which is what lets the code after the block read it.
      ConstraintLayout loginForm = (ConstraintLayout) rootView;

      id = R.id.privacy_btn;
      Button privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.privacy_title;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      id = R.id.privacy_txt;
      TextView privacyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyTxt == null) {
        break missingId;
      }

      // Returned only when privacy_btn, privacy_title and privacy_txt were all found.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, loginForm, privacyBtn,
          privacyTitle, privacyTxt);
    }
    // For example, with privacy_title absent, the break leaves id as R.id.privacy_title, and the
    // message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
