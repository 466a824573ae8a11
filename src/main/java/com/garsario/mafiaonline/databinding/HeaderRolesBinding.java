/*
 * Holds direct references to the views of the header_roles layout, so callers reach them without
 * repeated id lookups. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind, which looks up every required child by id and creates the binding only if all
 * of them are found. getRoot gives back the top LinearLayout for the caller to place on screen.
 * Each reference is final and set once in the private constructor, so one binding always points
 * into a single inflated tree.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.codesgood.views.JustifiedTextView;
import com.garsario.mafiaonline.R;

/**
 * A view binding class for the header_roles layout.
 */
public final class HeaderRolesBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it is given to LinearLayout, so a root of any other type
   * fails with a ClassCastException after the lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * guidExplain1 to guidExplain6 map to the ids guid_explain1 to guid_explain6. None of them can
   * be null once bind returns, because bind throws instead of storing a missing view.
   */
  @NonNull
  public final JustifiedTextView guidExplain1;

  @NonNull
  public final JustifiedTextView guidExplain2;

  @NonNull
  public final JustifiedTextView guidExplain3;

  @NonNull
  public final JustifiedTextView guidExplain4;

  @NonNull
  public final JustifiedTextView guidExplain5;

  @NonNull
  public final JustifiedTextView guidExplain6;

  @NonNull
  public final TextView guidGameExplain;

  @NonNull
  public final TextView guidRoles;

  @NonNull
  public final LinearLayout guideExplainLayout;

  @NonNull
  public final TextView statusDayNight;

  @NonNull
  public final LinearLayout statusDayNightLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HeaderRolesBinding(@NonNull LinearLayout rootView, @NonNull JustifiedTextView guidExplain1,
      @NonNull JustifiedTextView guidExplain2, @NonNull JustifiedTextView guidExplain3,
      @NonNull JustifiedTextView guidExplain4, @NonNull JustifiedTextView guidExplain5,
      @NonNull JustifiedTextView guidExplain6, @NonNull TextView guidGameExplain,
      @NonNull TextView guidRoles, @NonNull LinearLayout guideExplainLayout,
      @NonNull TextView statusDayNight, @NonNull LinearLayout statusDayNightLayout) {
    this.rootView = rootView;
    this.guidExplain1 = guidExplain1;
    this.guidExplain2 = guidExplain2;
    this.guidExplain3 = guidExplain3;
    this.guidExplain4 = guidExplain4;
    this.guidExplain5 = guidExplain5;
    this.guidExplain6 = guidExplain6;
    this.guidGameExplain = guidGameExplain;
    this.guidRoles = guidRoles;
    this.guideExplainLayout = guideExplainLayout;
    this.statusDayNight = statusDayNight;
    this.statusDayNightLayout = statusDayNightLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRolesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent is used only to produce layout params and
    // the view is added by hand below. With attachToParent true and a null parent, addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.header_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static HeaderRolesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup leaves this block at its first null. If guid_explain3 is missing, guid_explain4
    // onward are never searched and id still holds R.id.guid_explain3, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.guid_explain1;
      JustifiedTextView guidExplain1 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain1 == null) {
        break missingId;
      }

      id = R.id.guid_explain2;
      JustifiedTextView guidExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain2 == null) {
        break missingId;
      }

      id = R.id.guid_explain3;
      JustifiedTextView guidExplain3 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain3 == null) {
        break missingId;
      }

      id = R.id.guid_explain4;
      JustifiedTextView guidExplain4 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain4 == null) {
        break missingId;
      }

      id = R.id.guid_explain5;
      JustifiedTextView guidExplain5 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain5 == null) {
        break missingId;
      }

      id = R.id.guid_explain6;
      JustifiedTextView guidExplain6 = ViewBindings.findChildViewById(rootView, id);
      if (guidExplain6 == null) {
        break missingId;
      }

      id = R.id.guid_game_explain;
      TextView guidGameExplain = ViewBindings.findChildViewById(rootView, id);
      if (guidGameExplain == null) {
        break missingId;
      }

      id = R.id.guid_roles;
      TextView guidRoles = ViewBindings.findChildViewById(rootView, id);
      if (guidRoles == null) {
        break missingId;
      }

      id = R.id.guide_explain_layout;
      LinearLayout guideExplainLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideExplainLayout == null) {
        break missingId;
      }

      id = R.id.status_day_night;
      TextView statusDayNight = ViewBindings.findChildViewById(rootView, id);
      if (statusDayNight == null) {
        break missingId;
      }

      id = R.id.status_day_night_layout;
      LinearLayout statusDayNightLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusDayNightLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new HeaderRolesBinding((LinearLayout) rootView, guidExplain1, guidExplain2,
          guidExplain3, guidExplain4, guidExplain5, guidExplain6, guidGameExplain, guidRoles,
          guideExplainLayout, statusDayNight, statusDayNightLayout);
    }
    // Turns the numeric id into its resource name for a readable message, in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
