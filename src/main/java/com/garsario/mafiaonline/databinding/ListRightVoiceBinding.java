/*
 * Holds typed references to the views of the list_right_voice layout, a RelativeLayout row of
 * chat-box images, texts, two ImageButtons and a LottieAnimationView. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and passes them all to the private
 * constructor. A caller therefore only receives an instance whose every field is non-null. The
 * fields are final and set once, the instance keeps no other state, and the root view itself also
 * serves as the room field.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRightVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bloodHoletOfChatBox;

  @NonNull
  public final TextView counterOfChatBox;

  @NonNull
  public final ImageView dynamite;

  @NonNull
  public final ImageView endStatusSmallOfChatBox;

  @NonNull
  public final ImageView gunOfChatBox;

  @NonNull
  public final ImageView imageBackOfChatBox;

  @NonNull
  public final ImageView imageLevelOfChatBox;

  /**
   * Typed as the hdodenhof CircleImageView, so bind's assignment needs the layout to declare that
   * class under this id, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView imageOfChatBox;

  @NonNull
  public final ImageView imageOfChatBoxBack;

  @NonNull
  public final ImageView imageOfChatDeletedUser;

  @NonNull
  public final ImageView imgVerifiedBadge;

  /**
   * A LottieAnimationView from the Lottie library, held like the other children and not started or
   * stopped by this class.
   */
  @NonNull
  public final LottieAnimationView lavVoiceSpeaking;

  @NonNull
  public final TextView masonOfChatBox;

  @NonNull
  public final TextView nameOfChatBox;

  @NonNull
  public final ImageView nextOneOfChatBox;

  @NonNull
  public final TextView numberOfChatBox;

  @NonNull
  public final ImageView poison;

  @NonNull
  public final ImageView reputationOfChatBox;

  @NonNull
  public final ImageView requestOfChatBox;

  /**
   * Not looked up by id: bind casts the root to RelativeLayout and stores it here, so room ==
   * getRoot() always holds.
   */
  @NonNull
  public final RelativeLayout room;

  @NonNull
  public final ImageView shootingTargetOfChatBox;

  @NonNull
  public final ImageView speakOfChatBox;

  @NonNull
  public final ImageButton stopVoiceOfChatBox;

  @NonNull
  public final TextView textOfChatBox;

  @NonNull
  public final ImageButton voiceOfChatBox;

  @NonNull
  public final ImageView waitSpeaking;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null promise on
   * every field. The parameter order must match the argument list in bind exactly; many parameters
   * share the type ImageView or TextView, so swapping two would still compile but wire the wrong
   * views.
   */
  private ListRightVoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bloodHoletOfChatBox,
      @NonNull TextView counterOfChatBox, @NonNull ImageView dynamite,
      @NonNull ImageView endStatusSmallOfChatBox, @NonNull ImageView gunOfChatBox,
      @NonNull ImageView imageBackOfChatBox, @NonNull ImageView imageLevelOfChatBox,
      @NonNull CircleImageView imageOfChatBox, @NonNull ImageView imageOfChatBoxBack,
      @NonNull ImageView imageOfChatDeletedUser, @NonNull ImageView imgVerifiedBadge,
      @NonNull LottieAnimationView lavVoiceSpeaking, @NonNull TextView masonOfChatBox,
      @NonNull TextView nameOfChatBox, @NonNull ImageView nextOneOfChatBox,
      @NonNull TextView numberOfChatBox, @NonNull ImageView poison,
      @NonNull ImageView reputationOfChatBox, @NonNull ImageView requestOfChatBox,
      @NonNull RelativeLayout room, @NonNull ImageView shootingTargetOfChatBox,
      @NonNull ImageView speakOfChatBox, @NonNull ImageButton stopVoiceOfChatBox,
      @NonNull TextView textOfChatBox, @NonNull ImageButton voiceOfChatBox,
      @NonNull ImageView waitSpeaking) {
    this.rootView = rootView;
    this.bloodHoletOfChatBox = bloodHoletOfChatBox;
    this.counterOfChatBox = counterOfChatBox;
    this.dynamite = dynamite;
    this.endStatusSmallOfChatBox = endStatusSmallOfChatBox;
    this.gunOfChatBox = gunOfChatBox;
    this.imageBackOfChatBox = imageBackOfChatBox;
    this.imageLevelOfChatBox = imageLevelOfChatBox;
    this.imageOfChatBox = imageOfChatBox;
    this.imageOfChatBoxBack = imageOfChatBoxBack;
    this.imageOfChatDeletedUser = imageOfChatDeletedUser;
    this.imgVerifiedBadge = imgVerifiedBadge;
    this.lavVoiceSpeaking = lavVoiceSpeaking;
    this.masonOfChatBox = masonOfChatBox;
    this.nameOfChatBox = nameOfChatBox;
    this.nextOneOfChatBox = nextOneOfChatBox;
    this.numberOfChatBox = numberOfChatBox;
    this.poison = poison;
    this.reputationOfChatBox = reputationOfChatBox;
    this.requestOfChatBox = requestOfChatBox;
    this.room = room;
    this.shootingTargetOfChatBox = shootingTargetOfChatBox;
    this.speakOfChatBox = speakOfChatBox;
    this.stopVoiceOfChatBox = stopVoiceOfChatBox;
    this.textOfChatBox = textOfChatBox;
    this.voiceOfChatBox = voiceOfChatBox;
    this.waitSpeaking = waitSpeaking;
  }

  /**
   * Declares RelativeLayout, a narrower return type than ViewBinding's View, so callers can use
   * layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout params from the root's layout_
   * attributes and the caller must add the view itself.
   */
  @NonNull
  public static ListRightVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ListRightVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the parent only supplies layout params for the root;
    // the attaching, if asked for, is done by addView below, after which bind runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.list_right_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout whose subtree holds every listed id with a view of the matching
   * class; otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static ListRightVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the fixed order below and the first absent one wins: if both dynamite
      // and poison are missing, the message names dynamite.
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
      // The assignment casts the found view to CircleImageView, so a plain ImageView under this id
      // throws ClassCastException here, not the missing-view exception.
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

      // The resource id is img_verified_badge while the field is imgVerifiedBadge; a rename in the
      // layout must be matched here, since the lookup uses the id alone.
      id = R.id.img_verified_badge;
      ImageView imgVerifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifiedBadge == null) {
        break missingId;
      }

      id = R.id.lavVoiceSpeaking;
      LottieAnimationView lavVoiceSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (lavVoiceSpeaking == null) {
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

      id = R.id.nextOneOfChatBox;
      ImageView nextOneOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (nextOneOfChatBox == null) {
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

      // A cast with no lookup, so it can never break out to the missing-view path. If the root is
      // not a RelativeLayout, ClassCastException is thrown here after the nineteen earlier lookups
      // have passed and before the six later ones are checked.
      RelativeLayout room = (RelativeLayout) rootView;

      id = R.id.shootingTargetOfChatBox;
      ImageView shootingTargetOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (shootingTargetOfChatBox == null) {
        break missingId;
      }

      id = R.id.speakOfChatBox;
      ImageView speakOfChatBox = ViewBindings.findChildViewById(rootView, id);
      if (speakOfChatBox == null) {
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

      id = R.id.waitSpeaking;
      ImageView waitSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (waitSpeaking == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already stored in room.
      return new ListRightVoiceBinding((RelativeLayout) rootView, bloodHoletOfChatBox,
          counterOfChatBox, dynamite, endStatusSmallOfChatBox, gunOfChatBox, imageBackOfChatBox,
          imageLevelOfChatBox, imageOfChatBox, imageOfChatBoxBack, imageOfChatDeletedUser,
          imgVerifiedBadge, lavVoiceSpeaking, masonOfChatBox, nameOfChatBox, nextOneOfChatBox,
          numberOfChatBox, poison, reputationOfChatBox, requestOfChatBox, room,
          shootingTargetOfChatBox, speakOfChatBox, stopVoiceOfChatBox, textOfChatBox,
          voiceOfChatBox, waitSpeaking);
    }
    // getResourceName returns the full package:type/entry form, so a missing poison view is
    // reported as com.garsario.mafiaonline:id/poison.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, because the block ends in a return; id still holds the last id
    // assigned, which is the one that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
