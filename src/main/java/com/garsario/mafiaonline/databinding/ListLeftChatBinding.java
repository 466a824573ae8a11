/*
 * Gives typed access to the twenty-six views of one left-side chat message row whose root is a
 * ConstraintLayout, so code that fills a row reads fields rather than searching by id. The inflate
 * overloads build the row from its layout and pass the root to bind, which can also take a row
 * inflated elsewhere. bind looks up twenty-five children by id in field-name order, stopping at
 * the first absent one and throwing with its resource name, and takes the remaining field, room,
 * from the root itself. Only after every lookup succeeds does the private constructor store the
 * views, so each field of a returned binding is non-null.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListLeftChatBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, and the same object as room.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bloodHoletOfChatBox;

  @NonNull
  public final TextView counterOfChatBox;

  @NonNull
  public final ImageView dynamite;

  @NonNull
  public final ImageView endStatusBigOfChatBox;

  @NonNull
  public final ImageView endStatusSmallOfChatBox;

  @NonNull
  public final ImageView gunOfChatBox;

  @NonNull
  public final ImageView imageBackOfChatBox;

  @NonNull
  public final ImageView imageLevelOfChatBox;

  @NonNull
  public final CircleImageView imageOfChatBox;

  @NonNull
  public final ImageView imageOfChatBoxBack;

  @NonNull
  public final ImageView imageOfChatDeletedUser;

  @NonNull
  public final ImageView imgVerifiedBadge;

  @NonNull
  public final ImageView inquiryOfChatBox;

  @NonNull
  public final LottieAnimationView lavVoiceSpeaking;

  /**
   * A Guideline is a view inside the ConstraintLayout, so it is found by id and checked like the
   * visible children even though it draws nothing.
   */
  @NonNull
  public final Guideline leftMessageGuideline;

  @NonNull
  public final TextView masonOfChatBox;

  @NonNull
  public final TextView nameOfChatBox;

  @NonNull
  public final TextView numberOfChatBox;

  @NonNull
  public final ImageView poison;

  @NonNull
  public final ImageView reputationOfChatBox;

  @NonNull
  public final ImageView requestOfChatBox;

  /**
   * Unlike every other field, this one is not looked up: bind stores the cast root here, so it
   * cannot be reported missing and is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout room;

  @NonNull
  public final ImageView shootingTargetOfChatBox;

  @NonNull
  public final ImageButton stopVoiceOfChatBox;

  @NonNull
  public final TextView textOfChatBox;

  @NonNull
  public final ImageButton voiceOfChatBox;

  /**
   * Private so that bind is the only way to get an instance. Argument order matches the field
   * order bind uses, and getting two same-typed views swapped here would compile without error.
   */
  private ListLeftChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bloodHoletOfChatBox, @NonNull TextView counterOfChatBox,
      @NonNull ImageView dynamite, @NonNull ImageView endStatusBigOfChatBox,
      @NonNull ImageView endStatusSmallOfChatBox, @NonNull ImageView gunOfChatBox,
      @NonNull ImageView imageBackOfChatBox, @NonNull ImageView imageLevelOfChatBox,
      @NonNull CircleImageView imageOfChatBox, @NonNull ImageView imageOfChatBoxBack,
      @NonNull ImageView imageOfChatDeletedUser, @NonNull ImageView imgVerifiedBadge,
      @NonNull ImageView inquiryOfChatBox, @NonNull LottieAnimationView lavVoiceSpeaking,
      @NonNull Guideline leftMessageGuideline, @NonNull TextView masonOfChatBox,
      @NonNull TextView nameOfChatBox, @NonNull TextView numberOfChatBox,
      @NonNull ImageView poison, @NonNull ImageView reputationOfChatBox,
      @NonNull ImageView requestOfChatBox, @NonNull ConstraintLayout room,
      @NonNull ImageView shootingTargetOfChatBox, @NonNull ImageButton stopVoiceOfChatBox,
      @NonNull TextView textOfChatBox, @NonNull ImageButton voiceOfChatBox) {
    this.rootView = rootView;
    this.bloodHoletOfChatBox = bloodHoletOfChatBox;
    this.counterOfChatBox = counterOfChatBox;
    this.dynamite = dynamite;
    this.endStatusBigOfChatBox = endStatusBigOfChatBox;
    this.endStatusSmallOfChatBox = endStatusSmallOfChatBox;
    this.gunOfChatBox = gunOfChatBox;
    this.imageBackOfChatBox = imageBackOfChatBox;
    this.imageLevelOfChatBox = imageLevelOfChatBox;
    this.imageOfChatBox = imageOfChatBox;
    this.imageOfChatBoxBack = imageOfChatBoxBack;
    this.imageOfChatDeletedUser = imageOfChatDeletedUser;
    this.imgVerifiedBadge = imgVerifiedBadge;
    this.inquiryOfChatBox = inquiryOfChatBox;
    this.lavVoiceSpeaking = lavVoiceSpeaking;
    this.leftMessageGuideline = leftMessageGuideline;
    this.masonOfChatBox = masonOfChatBox;
    this.nameOfChatBox = nameOfChatBox;
    this.numberOfChatBox = numberOfChatBox;
    this.poison = poison;
    this.reputationOfChatBox = reputationOfChatBox;
    this.requestOfChatBox = requestOfChatBox;
    this.room = room;
    this.shootingTargetOfChatBox = shootingTargetOfChatBox;
    this.stopVoiceOfChatBox = stopVoiceOfChatBox;
    this.textOfChatBox = textOfChatBox;
    this.voiceOfChatBox = voiceOfChatBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLeftChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the row's layout parameters are not fitted
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLeftChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false builds layout parameters that suit parent while
    // returning the row itself, so bind always receives the row root and not parent.
    View root = inflater.inflate(R.layout.list_left_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLeftChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor call and falling
    // through to the exception code after it. With several ids absent, only the first in this
    // order is named.
    missingId: {
      id = R.id.bloodHoletOfChatBox;
      ImageView bloodHoletOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (bloodHoletOfChatBox == null) {
        break missingId;
      }

      id = R.id.counterOfChatBox;
      TextView counterOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (counterOfChatBox == null) {
        break missingId;
      }

      id = R.id.dynamite;
      ImageView dynamite = ViewBindings.findChildViewById(rootView, id);
      if (dynamite == null) {
        break missingId;
      }

      id = R.id.endStatusBigOfChatBox;
      ImageView endStatusBigOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (endStatusBigOfChatBox == null) {
        break missingId;
      }

      id = R.id.endStatusSmallOfChatBox;
      ImageView endStatusSmallOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (endStatusSmallOfChatBox == null) {
        break missingId;
      }

      id = R.id.gunOfChatBox;
      ImageView gunOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (gunOfChatBox == null) {
        break missingId;
      }

      id = R.id.imageBackOfChatBox;
      ImageView imageBackOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (imageBackOfChatBox == null) {
        break missingId;
      }

      id = R.id.imageLevelOfChatBox;
      ImageView imageLevelOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (imageLevelOfChatBox == null) {
        break missingId;
      }

      id = R.id.imageOfChatBox;
      CircleImageView imageOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (imageOfChatBox == null) {
        break missingId;
      }

      id = R.id.imageOfChatBoxBack;
      ImageView imageOfChatBoxBack = ViewBindings.findChildViewById(rootView, id);
      if (imageOfChatBoxBack == null) {
        break missingId;
      }

      id = R.id.imageOfChatDeletedUser;
      ImageView imageOfChatDeletedUser = ViewBindings.findChildViewById(rootView, id);
      if (imageOfChatDeletedUser == null) {
        break missingId;
      }

      // This id is written in snake_case in the layout, and its field drops the underscores to
      // become imgVerifiedBadge; most ids here are already camelCase and keep their exact spelling
      // as field names.
      id = R.id.img_verified_badge;
      ImageView imgVerifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifiedBadge == null) {
        break missingId;
      }

      id = R.id.inquiryOfChatBox;
      ImageView inquiryOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (inquiryOfChatBox == null) {
        break missingId;
      }

      id = R.id.lavVoiceSpeaking;
      // Lookup is by id and declared type alone, so an animation view counts as present even if it
      // has nothing loaded yet.
      LottieAnimationView lavVoiceSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (lavVoiceSpeaking == null) {
        break missingId;
      }

      id = R.id.left_message_guideline;
      Guideline leftMessageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageGuideline == null) {
        break missingId;
      }

      id = R.id.masonOfChatBox;
      TextView masonOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (masonOfChatBox == null) {
        break missingId;
      }

      id = R.id.nameOfChatBox;
      TextView nameOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (nameOfChatBox == null) {
        break missingId;
      }

      id = R.id.numberOfChatBox;
      TextView numberOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (numberOfChatBox == null) {
        break missingId;
      }

      id = R.id.poison;
      ImageView poison = ViewBindings.findChildViewById(rootView, id);
      if (poison == null) {
        break missingId;
      }

      id = R.id.reputationOfChatBox;
      ImageView reputationOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (reputationOfChatBox == null) {
        break missingId;
      }

      id = R.id.requestOfChatBox;
      ImageView requestOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (requestOfChatBox == null) {
        break missingId;
      }

      // The cast comes between two lookups because of field order, and it throws
      // ClassCastException right here, before the remaining lookups run, if the root is not a
      // ConstraintLayout.
      ConstraintLayout room = (ConstraintLayout) rootView;

      id = R.id.shootingTargetOfChatBox;
      ImageView shootingTargetOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (shootingTargetOfChatBox == null) {
        break missingId;
      }

      id = R.id.stopVoiceOfChatBox;
      ImageButton stopVoiceOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (stopVoiceOfChatBox == null) {
        break missingId;
      }

      id = R.id.textOfChatBox;
      TextView textOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (textOfChatBox == null) {
        break missingId;
      }

      id = R.id.voiceOfChatBox;
      ImageButton voiceOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (voiceOfChatBox == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups have returned views. The same cast root fills
      // both the rootView and room parameters, so the two fields always refer to one object.
      return new ListLeftChatBinding((ConstraintLayout) rootView, bloodHoletOfChatBox,
          counterOfChatBox, dynamite, endStatusBigOfChatBox, endStatusSmallOfChatBox, gunOfChatBox,
          imageBackOfChatBox, imageLevelOfChatBox, imageOfChatBox, imageOfChatBoxBack,
          imageOfChatDeletedUser, imgVerifiedBadge, inquiryOfChatBox, lavVoiceSpeaking,
          leftMessageGuideline, masonOfChatBox, nameOfChatBox, numberOfChatBox, poison,
          reputationOfChatBox, requestOfChatBox, room, shootingTargetOfChatBox, stopVoiceOfChatBox,
          textOfChatBox, voiceOfChatBox);
    }
    // The exception text names the id, for example "com.garsario.mafiaonline:id/poison".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name tells a maintainer which id the row's layout
    // no longer contains under the root, so a renamed or deleted view shows up here the first time
    // a row is bound rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
