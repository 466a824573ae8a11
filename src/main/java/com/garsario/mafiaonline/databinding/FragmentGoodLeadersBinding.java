/*
 * Gives typed access to the views of the fragment_good_leaders layout. Both inflate overloads end
 * in bind, which looks up each required child by id and throws at the first one absent, so a
 * returned binding has every looked-up field set. The root serves both as getRoot() and as
 * refresh.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class FragmentGoodLeadersBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it gets to ConstraintLayout, so a root of any
   * other type ends in a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guidGood;

  @NonNull
  public final LinearLayout guidGoodLayout;

  @NonNull
  public final ListView leadersGoodList;

  /**
   * Not found by id: it is the same object as the root, so refresh == getRoot() holds for each
   * instance.
   */
  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final TextView yourNumber;

  @NonNull
  public final TextView yourNumberTxt;

  private FragmentGoodLeadersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guidGood, @NonNull LinearLayout guidGoodLayout,
      @NonNull ListView leadersGoodList, @NonNull ConstraintLayout refresh,
      @NonNull TextView yourNumber, @NonNull TextView yourNumberTxt) {
    this.rootView = rootView;
    this.guidGood = guidGood;
    this.guidGoodLayout = guidGoodLayout;
    this.leadersGoodList = leadersGoodList;
    this.refresh = refresh;
    this.yourNumber = yourNumber;
    this.yourNumberTxt = yourNumberTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the parent only sets the root's layout params;
    // attaching is done below and needs a non-null parent when attachToParent is true, else
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_good_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodLeadersBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A break skips the return and falls to the throw with id left on the failed lookup; e.g.
    // guid_good found but guid_good_layout absent leaves id at R.id.guid_good_layout.
    missingId: {
      id = R.id.guid_good;
      ImageView guidGood = ViewBindings.findChildViewById(rootView, id);
      if (guidGood == null) {
        break missingId;
      }

      id = R.id.guid_good_layout;
      LinearLayout guidGoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidGoodLayout == null) {
        break missingId;
      }

      id = R.id.leaders_good_list;
      ListView leadersGoodList = ViewBindings.findChildViewById(rootView, id);
      if (leadersGoodList == null) {
        break missingId;
      }

      ConstraintLayout refresh = (ConstraintLayout) rootView;

      id = R.id.your_number;
      TextView yourNumber = ViewBindings.findChildViewById(rootView, id);
      if (yourNumber == null) {
        break missingId;
      }

      id = R.id.your_number_txt;
      TextView yourNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourNumberTxt == null) {
        break missingId;
      }

      return new FragmentGoodLeadersBinding((ConstraintLayout) rootView, guidGood, guidGoodLayout,
          leadersGoodList, refresh, yourNumber, yourNumberTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
