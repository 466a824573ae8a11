/*
 * Turns an inflated right-side chat row into a binding whose public fields give typed access to
 * its twenty-five child views and its root. inflate builds the layout and passes the root to bind.
 * bind looks up each child once in a fixed order, stops at the first absent one and throws naming
 * it, so a returned binding never holds a null field. The row itself is reachable both through
 * getRoot and through the room field, and both refer to the same ConstraintLayout.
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

public final class ListRightChatBinding implements ViewBinding {
  /**
   * Root of the row, exposed through getRoot. It is the same object that room holds.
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

  /**
   * The lookup for this id must find a CircleImageView, not just any ImageView. Otherwise bind
   * throws ClassCastException at the assignment.
   */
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

  /**
   * As with imageOfChatBox, the layout must declare a LottieAnimationView at this id for the typed
   * lookup in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lavVoiceSpeaking;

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
   * A Guideline is a ConstraintLayout helper view. It is still looked up and null-checked like
   * every other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline rightMessageGuideline;

  /**
   * Not a child: bind fills this by casting the root itself, so room and getRoot return the same
   * object.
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
   * Arguments are positional, and many adjacent ones share the ImageView type. Swapping two of
   * them still compiles but binds fields to the wrong views, so the order must match the call in
   * bind.
   */
  private ListRightChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bloodHoletOfChatBox, @NonNull TextView counterOfChatBox,
      @NonNull ImageView dynamite, @NonNull ImageView endStatusBigOfChatBox,
      @NonNull ImageView endStatusSmallOfChatBox, @NonNull ImageView gunOfChatBox,
      @NonNull ImageView imageBackOfChatBox, @NonNull ImageView imageLevelOfChatBox,
      @NonNull CircleImageView imageOfChatBox, @NonNull ImageView imageOfChatBoxBack,
      @NonNull ImageView imageOfChatDeletedUser, @NonNull ImageView imgVerifiedBadge,
      @NonNull ImageView inquiryOfChatBox, @NonNull LottieAnimationView lavVoiceSpeaking,
      @NonNull TextView masonOfChatBox, @NonNull TextView nameOfChatBox,
      @NonNull TextView numberOfChatBox, @NonNull ImageView poison,
      @NonNull ImageView reputationOfChatBox, @NonNull ImageView requestOfChatBox,
      @NonNull Guideline rightMessageGuideline, @NonNull ConstraintLayout room,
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
    this.masonOfChatBox = masonOfChatBox;
    this.nameOfChatBox = nameOfChatBox;
    this.numberOfChatBox = numberOfChatBox;
    this.poison = poison;
    this.reputationOfChatBox = reputationOfChatBox;
    this.requestOfChatBox = requestOfChatBox;
    this.rightMessageGuideline = rightMessageGuideline;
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
  public static ListRightChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are not turned into layout params,
    // and the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRightChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent resolve layout params without attaching. The explicit addView
    // below runs only on request, so true with a null parent throws there.
    View root = inflater.inflate(R.layout.list_right_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRightChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups search below the root, not the root itself. A root that is not a ViewGroup returns
      // null here, so the very first check fails and reports bloodHoletOfChatBox.
      id = R.id.bloodHoletOfChatBox;
      // The generic lookup casts at this assignment. A view with this id but a different class
      // throws ClassCastException rather than taking the missing-view path.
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

      id = R.id.right_message_guideline;
      Guideline rightMessageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightMessageGuideline == null) {
        break missingId;
      }

      // room needs no lookup because it is the root. The cast follows twenty-one successful child
      // lookups, so a ViewGroup root of another class passes those and fails here with
      // ClassCastException, while any earlier missing child is reported first.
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

      // The root is cast again for the constructor's first argument, so rootView and room end up
      // as one object. Argument order must follow the constructor's parameter list exactly.
      return new ListRightChatBinding((ConstraintLayout) rootView, bloodHoletOfChatBox,
          counterOfChatBox, dynamite, endStatusBigOfChatBox, endStatusSmallOfChatBox, gunOfChatBox,
          imageBackOfChatBox, imageLevelOfChatBox, imageOfChatBox, imageOfChatBoxBack,
          imageOfChatDeletedUser, imgVerifiedBadge, inquiryOfChatBox, lavVoiceSpeaking,
          masonOfChatBox, nameOfChatBox, numberOfChatBox, poison, reputationOfChatBox,
          requestOfChatBox, rightMessageGuideline, room, shootingTargetOfChatBox, stopVoiceOfChatBox,
          textOfChatBox, voiceOfChatBox);
    }
    // Reached only through a break. If every child up to imageOfChatDeletedUser is found but
    // img_verified_badge is absent, id holds R.id.img_verified_badge. The remaining thirteen
    // lookups and the room cast are skipped, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
