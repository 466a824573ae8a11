/*
 * Gives typed access to the ten named views of the activity_splash_screen layout, three of which
 * are ConstraintLayout Guideline objects rather than visible widgets. inflate builds the tree and
 * passes it to bind, which looks up each id in turn. bind then either calls the private
 * constructor with every view found or throws an exception naming the first id that is absent. The
 * root must be a ConstraintLayout, because both the constructor call and getRoot rely on that
 * type.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boardObject;

  /**
   * Guidelines are required like any other view here, so a layout that drops one fails binding
   * even though nothing visible is missing.
   */
  @NonNull
  public final Guideline bottomFrameGuidline;

  @NonNull
  public final Guideline bottomTableGuidline;

  @NonNull
  public final Button enterRegisterBtn;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final FrameLayout fragmentLogin;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView splashHat;

  @NonNull
  public final ImageView splashLamp;

  @NonNull
  public final Guideline topFrameGuidline;

  /**
   * Argument order must match the call at the end of bind. The three Guideline and five ImageView
   * parameters are interchangeable to the compiler, so a swap would compile and bind the wrong
   * view.
   */
  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boardObject, @NonNull Guideline bottomFrameGuidline,
      @NonNull Guideline bottomTableGuidline, @NonNull Button enterRegisterBtn,
      @NonNull ImageView firstImageView, @NonNull FrameLayout fragmentLogin,
      @NonNull ImageView logoImage, @NonNull ImageView splashHat, @NonNull ImageView splashLamp,
      @NonNull Guideline topFrameGuidline) {
    this.rootView = rootView;
    this.boardObject = boardObject;
    this.bottomFrameGuidline = bottomFrameGuidline;
    this.bottomTableGuidline = bottomTableGuidline;
    this.enterRegisterBtn = enterRegisterBtn;
    this.firstImageView = firstImageView;
    this.fragmentLogin = fragmentLogin;
    this.logoImage = logoImage;
    this.splashHat = splashHat;
    this.splashLamp = splashLamp;
    this.topFrameGuidline = topFrameGuidline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation; attaching is done by hand
   * afterwards. That keeps root as the layout's own ConstraintLayout, and attachToParent true then
   * requires a non-null parent.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    // With several ids absent, only the first in this order is reported; for example, board_object
    // is named before top_frame_guidline when both are missing.
    missingId: {
      id = R.id.board_object;
      ImageView boardObject = ViewBindings.findChildViewById(rootView, id);
      if (boardObject == null) {
        break missingId;
      }

      id = R.id.bottom_frame_guidline;
      Guideline bottomFrameGuidline = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameGuidline == null) {
        break missingId;
      }

      id = R.id.bottom_table_guidline;
      Guideline bottomTableGuidline = ViewBindings.findChildViewById(rootView, id);
      if (bottomTableGuidline == null) {
        break missingId;
      }

      id = R.id.enter_register_btn;
      Button enterRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterRegisterBtn == null) {
        break missingId;
      }

      // This id is in camelCase, unlike most ids here, and must be written exactly so in the
      // layout.
      id = R.id.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.fragment_login;
      FrameLayout fragmentLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogin == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.splash_hat;
      ImageView splashHat = ViewBindings.findChildViewById(rootView, id);
      if (splashHat == null) {
        break missingId;
      }

      id = R.id.splash_lamp;
      ImageView splashLamp = ViewBindings.findChildViewById(rootView, id);
      if (splashLamp == null) {
        break missingId;
      }

      id = R.id.top_frame_guidline;
      Guideline topFrameGuidline = ViewBindings.findChildViewById(rootView, id);
      if (topFrameGuidline == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even though every
      // child lookup succeeded.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, boardObject,
          bottomFrameGuidline, bottomTableGuidline, enterRegisterBtn, firstImageView, fragmentLogin,
          logoImage, splashHat, splashLamp, topFrameGuidline);
    }
    // Converts the numeric id left by the break into its resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
