/*
 * Gives the message room screen typed, non-null references to every view it needs from
 * R.layout.activity_message_room, so each is found once instead of on every use. The inflate
 * overloads build the view tree, optionally add it to a parent, then pass its root to bind, which
 * can also be called directly on a tree built elsewhere. bind resolves 26 child views by id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Only when all are present does it call the private constructor, so a binding returned
 * from bind never holds a null view field.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.helper.FrameLayoutFixed;

/**
 * Fields are public and final, so callers read them directly; because they are fixed at
 * construction, a fresh binding is needed whenever the layout is inflated again.
 */
public final class ActivityMessageRoomBinding implements ViewBinding {
  /**
   * Same object as messageRoomLayout; getRoot exposes it under the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnJumpToBottom;

  @NonNull
  public final ImageView chatAudioRecording;

  @NonNull
  public final ImageView deleteEditedMessage;

  @NonNull
  public final LinearLayout editMessageLayout;

  @NonNull
  public final TextView editedMessage;

  @NonNull
  public final RelativeLayout jumpToBottomLayout;

  @NonNull
  public final LinearLayout layoutConnectionStatus;

  @NonNull
  public final ImageView messageRoomAttach;

  @NonNull
  public final EditText messageRoomInput;

  @NonNull
  public final LinearLayout messageRoomInputLayout;

  /**
   * Not found by id: bind takes it from the root itself, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout messageRoomLayout;

  @NonNull
  public final ListView messageRoomList;

  @NonNull
  public final ImageView messageRoomSend;

  @NonNull
  public final TextView messageRoomUnblock;

  @NonNull
  public final ImageView messageRoomVoice;

  @NonNull
  public final ProgressBar pbConnection;

  /**
   * Declared with the project's FrameLayoutFixed class, so bind casts the found view to that type;
   * a view of another class under this id raises ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final FrameLayoutFixed recordPanel;

  @NonNull
  public final TextView recordingTimeText;

  @NonNull
  public final ImageView replyCloseBtn;

  @NonNull
  public final LinearLayout replyLayoutPreview;

  @NonNull
  public final TextView replyPreviewName;

  @NonNull
  public final TextView replyPreviewText;

  @NonNull
  public final RelativeLayout sendVoiceLayout;

  @NonNull
  public final LinearLayout slideText;

  @NonNull
  public final TextView slideToCancelTextView;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView unreadBadgeText;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * constructor just stores its arguments and does no checks of its own.
   */
  private ActivityMessageRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnJumpToBottom, @NonNull ImageView chatAudioRecording,
      @NonNull ImageView deleteEditedMessage, @NonNull LinearLayout editMessageLayout,
      @NonNull TextView editedMessage, @NonNull RelativeLayout jumpToBottomLayout,
      @NonNull LinearLayout layoutConnectionStatus, @NonNull ImageView messageRoomAttach,
      @NonNull EditText messageRoomInput, @NonNull LinearLayout messageRoomInputLayout,
      @NonNull ConstraintLayout messageRoomLayout, @NonNull ListView messageRoomList,
      @NonNull ImageView messageRoomSend, @NonNull TextView messageRoomUnblock,
      @NonNull ImageView messageRoomVoice, @NonNull ProgressBar pbConnection,
      @NonNull FrameLayoutFixed recordPanel, @NonNull TextView recordingTimeText,
      @NonNull ImageView replyCloseBtn, @NonNull LinearLayout replyLayoutPreview,
      @NonNull TextView replyPreviewName, @NonNull TextView replyPreviewText,
      @NonNull RelativeLayout sendVoiceLayout, @NonNull LinearLayout slideText,
      @NonNull TextView slideToCancelTextView, @NonNull TextView tvConnectionStatus,
      @NonNull TextView unreadBadgeText) {
    this.rootView = rootView;
    this.btnJumpToBottom = btnJumpToBottom;
    this.chatAudioRecording = chatAudioRecording;
    this.deleteEditedMessage = deleteEditedMessage;
    this.editMessageLayout = editMessageLayout;
    this.editedMessage = editedMessage;
    this.jumpToBottomLayout = jumpToBottomLayout;
    this.layoutConnectionStatus = layoutConnectionStatus;
    this.messageRoomAttach = messageRoomAttach;
    this.messageRoomInput = messageRoomInput;
    this.messageRoomInputLayout = messageRoomInputLayout;
    this.messageRoomLayout = messageRoomLayout;
    this.messageRoomList = messageRoomList;
    this.messageRoomSend = messageRoomSend;
    this.messageRoomUnblock = messageRoomUnblock;
    this.messageRoomVoice = messageRoomVoice;
    this.pbConnection = pbConnection;
    this.recordPanel = recordPanel;
    this.recordingTimeText = recordingTimeText;
    this.replyCloseBtn = replyCloseBtn;
    this.replyLayoutPreview = replyLayoutPreview;
    this.replyPreviewName = replyPreviewName;
    this.replyPreviewText = replyPreviewText;
    this.sendVoiceLayout = sendVoiceLayout;
    this.slideText = slideText;
    this.slideToCancelTextView = slideToCancelTextView;
    this.tvConnectionStatus = tvConnectionStatus;
    this.unreadBadgeText = unreadBadgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater has nothing to build
   * the root's layout params from, so the root's XML layout attributes take effect only once the
   * view is added somewhere.
   */
  @NonNull
  public static ActivityMessageRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here and done by the addView below instead, while parent is still
    // passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_message_room, parent, false);
    // Passing attachToParent as true with a null parent ends in a NullPointerException at addView,
    // so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, provided it is a ConstraintLayout holding every id
   * below; otherwise it throws and never returns a partial binding.
   */
  @NonNull
  public static ActivityMessageRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit: each lookup stores its id in id first, so when
    // a null result breaks out, id still names the missing view. For example, if
    // message_room_input is absent, the eight lookups before it pass, and the break skips the rest
    // and the return, so the error names message_room_input.
    missingId: {
      id = R.id.btn_jump_to_bottom;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; its result is cast to the declared type of the variable that receives it.
      FloatingActionButton btnJumpToBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpToBottom == null) {
        break missingId;
      }

      id = R.id.chat_audio_recording;
      ImageView chatAudioRecording = ViewBindings.findChildViewById(rootView, id);
      if (chatAudioRecording == null) {
        break missingId;
      }

      id = R.id.delete_edited_message;
      ImageView deleteEditedMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteEditedMessage == null) {
        break missingId;
      }

      id = R.id.edit_message_layout;
      LinearLayout editMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (editMessageLayout == null) {
        break missingId;
      }

      id = R.id.edited_message;
      TextView editedMessage = ViewBindings.findChildViewById(rootView, id);
      if (editedMessage == null) {
        break missingId;
      }

      id = R.id.jump_to_bottom_layout;
      RelativeLayout jumpToBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpToBottomLayout == null) {
        break missingId;
      }

      id = R.id.layoutConnectionStatus;
      LinearLayout layoutConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionStatus == null) {
        break missingId;
      }

      id = R.id.message_room_attach;
      ImageView messageRoomAttach = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomAttach == null) {
        break missingId;
      }

      id = R.id.message_room_input;
      EditText messageRoomInput = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomInput == null) {
        break missingId;
      }

      id = R.id.message_room_input_layout;
      LinearLayout messageRoomInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomInputLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast and kept as messageRoomLayout, so id is not
      // updated, and a root that is not a ConstraintLayout fails at this cast with
      // ClassCastException instead of reaching the missing-view error.
      ConstraintLayout messageRoomLayout = (ConstraintLayout) rootView;

      id = R.id.message_room_list;
      ListView messageRoomList = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomList == null) {
        break missingId;
      }

      id = R.id.message_room_send;
      ImageView messageRoomSend = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomSend == null) {
        break missingId;
      }

      id = R.id.message_room_unblock;
      TextView messageRoomUnblock = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomUnblock == null) {
        break missingId;
      }

      id = R.id.message_room_voice;
      ImageView messageRoomVoice = ViewBindings.findChildViewById(rootView, id);
      if (messageRoomVoice == null) {
        break missingId;
      }

      id = R.id.pbConnection;
      ProgressBar pbConnection = ViewBindings.findChildViewById(rootView, id);
      if (pbConnection == null) {
        break missingId;
      }

      id = R.id.record_panel;
      FrameLayoutFixed recordPanel = ViewBindings.findChildViewById(rootView, id);
      if (recordPanel == null) {
        break missingId;
      }

      id = R.id.recording_time_text;
      TextView recordingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeText == null) {
        break missingId;
      }

      id = R.id.reply_close_btn;
      ImageView replyCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyCloseBtn == null) {
        break missingId;
      }

      id = R.id.reply_layout_preview;
      LinearLayout replyLayoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (replyLayoutPreview == null) {
        break missingId;
      }

      id = R.id.reply_preview_name;
      TextView replyPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewName == null) {
        break missingId;
      }

      id = R.id.reply_preview_text;
      TextView replyPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (replyPreviewText == null) {
        break missingId;
      }

      id = R.id.send_voice_layout;
      RelativeLayout sendVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendVoiceLayout == null) {
        break missingId;
      }

      id = R.id.slideText;
      LinearLayout slideText = ViewBindings.findChildViewById(rootView, id);
      if (slideText == null) {
        break missingId;
      }

      id = R.id.slideToCancelTextView;
      TextView slideToCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (slideToCancelTextView == null) {
        break missingId;
      }

      id = R.id.tvConnectionStatus;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.unread_badge_text;
      TextView unreadBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadgeText == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The arguments must follow the constructor's
      // parameter order exactly, because many share a type, such as the eight TextViews or the six
      // ImageViews; a swapped pair would still compile but bind each field to the wrong view.
      return new ActivityMessageRoomBinding((ConstraintLayout) rootView, btnJumpToBottom,
          chatAudioRecording, deleteEditedMessage, editMessageLayout, editedMessage,
          jumpToBottomLayout, layoutConnectionStatus, messageRoomAttach, messageRoomInput,
          messageRoomInputLayout, messageRoomLayout, messageRoomList, messageRoomSend,
          messageRoomUnblock, messageRoomVoice, pbConnection, recordPanel, recordingTimeText,
          replyCloseBtn, replyLayoutPreview, replyPreviewName, replyPreviewText, sendVoiceLayout,
          slideText, slideToCancelTextView, tvConnectionStatus, unreadBadgeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and the local String can reuse the label's name
    // missingId because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, so callers that want to handle a broken
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
