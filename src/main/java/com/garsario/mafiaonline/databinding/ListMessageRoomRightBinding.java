/*
 * Gives typed access to the child views of the list_message_room_right layout, without repeated
 * findViewById calls by the caller. The layout has the same children as the one bound by
 * ListMessageRoomBinding plus one more ImageView, message_status_tick, for 23 in all. Both inflate
 * overloads create the tree and hand its root to bind. bind resolves each child by id, in a fixed
 * sequence, before the private constructor stores them. A child that is not found stops bind with
 * an exception naming its resource, so a returned binding never holds a null field.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and assigned only in the constructor, so one instance always refers to
 * exactly one inflated or bound view tree.
 */
public final class ListMessageRoomRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLinearLayout;

  @NonNull
  public final ProgressBar imgProgressBar;

  /**
   * Declared as CircleImageView, so the view with id message_list_image must be that class or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView messageListImage;

  @NonNull
  public final ImageView messageListImageBack;

  @NonNull
  public final RelativeLayout messageListImageLayout;

  @NonNull
  public final LinearLayout messageRoomBack;

  @NonNull
  public final TextView messageRoomCreatedAt;

  @NonNull
  public final ImageView messageRoomImg;

  @NonNull
  public final ImageView messageRoomImgBack;

  @NonNull
  public final TextView messageRoomManagerText;

  @NonNull
  public final TextView messageRoomMessage;

  @NonNull
  public final TextView messageRoomName;

  /**
   * The one required child that ListMessageRoomBinding lacks; it is looked up just after
   * message_room_name and before playVoiceLayout.
   */
  @NonNull
  public final ImageView messageStatusTick;

  @NonNull
  public final LinearLayout playVoiceLayout;

  @NonNull
  public final LinearLayout replyBubbleLayout;

  @NonNull
  public final TextView replyBubbleName;

  @NonNull
  public final TextView replyBubbleText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final ImageView voiceLoad;

  @NonNull
  public final ImageView voicePause;

  @NonNull
  public final ImageView voicePlay;

  @NonNull
  public final ProgressBar voiceProgressBar;

  /**
   * Only bind calls this, after all 23 lookups succeeded. Parameters of the same type sit next to
   * each other, such as the three ImageViews voiceLoad, voicePause and voicePlay, so the call in
   * bind must keep this exact order or fields get the wrong views without any compile error.
   */
  private ListMessageRoomRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLinearLayout, @NonNull ProgressBar imgProgressBar,
      @NonNull CircleImageView messageListImage, @NonNull ImageView messageListImageBack,
      @NonNull RelativeLayout messageListImageLayout, @NonNull LinearLayout messageRoomBack,
      @NonNull TextView messageRoomCreatedAt, @NonNull ImageView messageRoomImg,
      @NonNull ImageView messageRoomImgBack, @NonNull TextView messageRoomManagerText,
      @NonNull TextView messageRoomMessage, @NonNull TextView messageRoomName,
      @NonNull ImageView messageStatusTick, @NonNull LinearLayout playVoiceLayout,
      @NonNull LinearLayout replyBubbleLayout, @NonNull TextView replyBubbleName,
      @NonNull TextView replyBubbleText, @NonNull SeekBar seekBar, @NonNull TextView txtTime,
      @NonNull ImageView voiceLoad, @NonNull ImageView voicePause, @NonNull ImageView voicePlay,
      @NonNull ProgressBar voiceProgressBar) {
    this.rootView = rootView;
    this.containerLinearLayout = containerLinearLayout;
    this.imgProgressBar = imgProgressBar;
    this.messageListImage = messageListImage;
    this.messageListImageBack = messageListImageBack;
    this.messageListImageLayout = messageListImageLayout;
    this.messageRoomBack = messageRoomBack;
    this.messageRoomCreatedAt = messageRoomCreatedAt;
    this.messageRoomImg = messageRoomImg;
    this.messageRoomImgBack = messageRoomImgBack;
    this.messageRoomManagerText = messageRoomManagerText;
    this.messageRoomMessage = messageRoomMessage;
    this.messageRoomName = messageRoomName;
    this.messageStatusTick = messageStatusTick;
    this.playVoiceLayout = playVoiceLayout;
    this.replyBubbleLayout = replyBubbleLayout;
    this.replyBubbleName = replyBubbleName;
    this.replyBubbleText = replyBubbleText;
    this.seekBar = seekBar;
    this.txtTime = txtTime;
    this.voiceLoad = voiceLoad;
    this.voicePause = voicePause;
    this.voicePlay = voicePlay;
    this.voiceProgressBar = voiceProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMessageRoomRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the new root is detached and its XML layout params are not
    // applied against a parent; the caller places it in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMessageRoomRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root instead of parent;
    // parent only supplies layout params. Attaching by hand below keeps root as the view that bind
    // must receive.
    View root = inflater.inflate(R.layout.list_message_room_right, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException and no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMessageRoomRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id left at the value just tried; falling
    // through to the return means every child was present.
    missingId: {
      // Lookups run in this order and the first failure ends the search, so when several ids are
      // missing only the earliest one in this sequence is reported.
      id = R.id.containerLinearLayout;
      LinearLayout containerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgProgressBar;
      ProgressBar imgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBar == null) {
        break missingId;
      }

      id = R.id.message_list_image;
      CircleImageView messageListImage = ViewBindings.findChildViewById(rootView, id);
      if (messageListImage == null) {
        break missingId;
      }

      id = R.id.message_list_image_back;
      ImageView messageListImageBack = ViewBindings.findChildViewById(rootView, id);
      if (messageListImageBack == null) {
        break missingId;
      }

      id = R.id.message_list_image_layout;
      RelativeLayout messageListImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageListImageLayout == null) {
        break missingId;
      }

      id = R.id.message_room_back;
      LinearLayout messageRoomBack = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomBack == null) {
        break missingId;
      }

      id = R.id.message_room_created_at;
      TextView messageRoomCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomCreatedAt == null) {
        break missingId;
      }

      id = R.id.message_room_img;
      ImageView messageRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomImg == null) {
        break missingId;
      }

      id = R.id.message_room_img_back;
      ImageView messageRoomImgBack = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomImgBack == null) {
        break missingId;
      }

      id = R.id.message_room_manager_text;
      TextView messageRoomManagerText = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomManagerText == null) {
        break missingId;
      }

      id = R.id.message_room_message;
      TextView messageRoomMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomMessage == null) {
        break missingId;
      }

      id = R.id.message_room_name;
      TextView messageRoomName = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomName == null) {
        break missingId;
      }

      id = R.id.message_status_tick;
      // Must be resolvable in the layout; a row layout without message_status_tick makes bind fail
      // here with that id named in the message.
      ImageView messageStatusTick = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusTick == null) {
        break missingId;
      }

      id = R.id.playVoiceLayout;
      LinearLayout playVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceLayout == null) {
        break missingId;
      }

      id = R.id.reply_bubble_layout;
      LinearLayout replyBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyBubbleLayout == null) {
        break missingId;
      }

      id = R.id.reply_bubble_name;
      TextView replyBubbleName = ViewBindings.findChildViewById(rootView, id);
      if (replyBubbleName == null) {
        break missingId;
      }

      id = R.id.reply_bubble_text;
      TextView replyBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (replyBubbleText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.voiceLoad;
      ImageView voiceLoad = ViewBindings.findChildViewById(rootView, id);
      if (voiceLoad == null) {
        break missingId;
      }

      id = R.id.voicePause;
      ImageView voicePause = ViewBindings.findChildViewById(rootView, id);
      if (voicePause == null) {
        break missingId;
      }

      id = R.id.voicePlay;
      ImageView voicePlay = ViewBindings.findChildViewById(rootView, id);
      if (voicePlay == null) {
        break missingId;
      }

      id = R.id.voiceProgressBar;
      ProgressBar voiceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceProgressBar == null) {
        break missingId;
      }

      // The cast makes ConstraintLayout a requirement for the root; any other root type throws
      // ClassCastException here even though all children were found.
      return new ListMessageRoomRightBinding((ConstraintLayout) rootView, containerLinearLayout,
          imgProgressBar, messageListImage, messageListImageBack, messageListImageLayout,
          messageRoomBack, messageRoomCreatedAt, messageRoomImg, messageRoomImgBack,
          messageRoomManagerText, messageRoomMessage, messageRoomName, messageStatusTick,
          playVoiceLayout, replyBubbleLayout, replyBubbleName, replyBubbleText, seekBar, txtTime,
          voiceLoad, voicePause, voicePlay, voiceProgressBar);
    }
    // Only reached by a break, so id holds the id whose lookup returned null; getResourceName
    // renders it as a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised while binding, so a layout without one of these ids is reported at
    // once, not later when a field is first read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
