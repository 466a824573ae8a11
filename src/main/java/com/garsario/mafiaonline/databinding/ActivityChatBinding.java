/*
 * Binds the widgets of the chat screen's layout to typed, final fields so callers can reach each
 * one without their own lookups. A caller gets an instance from one of the two inflate methods,
 * which build the view tree from the activity_chat layout and pass its root to bind, or calls bind
 * directly with a tree inflated elsewhere. bind looks up each required child by resource ID in a
 * fixed order. It then either passes all of them to the private constructor or throws on the first
 * one it cannot find, so a returned instance never holds a missing view. The fields are never
 * reassigned after construction, and each points into the same view hierarchy whose root getRoot
 * returns.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.helper.FrameLayoutFixed;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so getRoot exposes the top view. Every reference here belongs to that one
 * inflated tree, so keeping an instance keeps all listed views reachable.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The tree's top view. bind fills both this field and chatBackground from the same rootView
   * object, so the two always refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatAudioRecording;

  @NonNull
  public final ImageView chatAudioSendButton;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout chatBackground;

  @NonNull
  public final LinearLayout chatLinearLayout;

  /**
   * bind casts whatever view carries chat_recycler_view to this androidx type at the assignment,
   * so the layout must declare a RecyclerView or a subclass under that ID.
   */
  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ImageView dayNightMode;

  @NonNull
  public final ImageView emojiMessage;

  @NonNull
  public final TextView endRequestTxt;

  @NonNull
  public final ImageView gifWaiting;

  @NonNull
  public final ImageView gun;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final LinearLayout informationBar;

  @NonNull
  public final ImageView inquiryIcon;

  @NonNull
  public final LinearLayout inquiryLayout;

  @NonNull
  public final TextView inquiryTimer;

  @NonNull
  public final LinearLayout layoutConnectionStatus;

  @NonNull
  public final LinearLayout linearMessageList;

  @NonNull
  public final EditText messageOfChat;

  @NonNull
  public final ImageView money;

  @NonNull
  public final TextView notificationBar;

  @NonNull
  public final LinearLayout numMafiaLayout;

  @NonNull
  public final TextView numOfVoice;

  @NonNull
  public final ImageView numVoiceBg;

  @NonNull
  public final TextView numberCivilian;

  @NonNull
  public final ImageView numberCivilianImg;

  @NonNull
  public final TextView numberMafia;

  @NonNull
  public final ImageView numberMafiaImg;

  @NonNull
  public final ProgressBar pbConnection;

  /**
   * Typed as the app's own FrameLayoutFixed, so the view with the record_panel ID must be of that
   * class. Any other view type there fails the cast in bind.
   */
  @NonNull
  public final FrameLayoutFixed recordPanel;

  @NonNull
  public final RelativeLayout recordVoiceLayout;

  @NonNull
  public final TextView recordingTimeText;

  @NonNull
  public final ImageView rolePanel;

  @NonNull
  public final ImageView roomColorHat;

  @NonNull
  public final LinearLayout roomNotificationBar;

  @NonNull
  public final ImageView roomWill;

  @NonNull
  public final TextView roomWillTxt;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final ImageView sendBtnMafia;

  @NonNull
  public final RelativeLayout sendVoiceLayout;

  @NonNull
  public final ImageView showRolesImg;

  @NonNull
  public final TextView showRolesTxt;

  @NonNull
  public final LinearLayout slideText;

  @NonNull
  public final TextView slideToCancelTextView;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final TextView tagMessage;

  @NonNull
  public final TextView timer;

  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final ImageView voteTable;

  @NonNull
  public final TextView voteTableTxt;

  /**
   * Typed as the CircleImageView class from the hdodenhof library rather than a plain ImageView,
   * so code using this field can call that class's own methods without a cast.
   */
  @NonNull
  public final CircleImageView yourRole;

  @NonNull
  public final ImageView yourRoleDead;

  @NonNull
  public final RelativeLayout yourRoleLayout;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there. The constructor only stores references and does no lookups or checks of
   * its own.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatAudioRecording,
      @NonNull ImageView chatAudioSendButton, @NonNull RelativeLayout chatBackground,
      @NonNull LinearLayout chatLinearLayout, @NonNull RecyclerView chatRecyclerView,
      @NonNull ImageView dayNightMode, @NonNull ImageView emojiMessage,
      @NonNull TextView endRequestTxt, @NonNull ImageView gifWaiting, @NonNull ImageView gun,
      @NonNull LinearLayout iconsLayout, @NonNull LinearLayout informationBar,
      @NonNull ImageView inquiryIcon, @NonNull LinearLayout inquiryLayout,
      @NonNull TextView inquiryTimer, @NonNull LinearLayout layoutConnectionStatus,
      @NonNull LinearLayout linearMessageList, @NonNull EditText messageOfChat,
      @NonNull ImageView money, @NonNull TextView notificationBar,
      @NonNull LinearLayout numMafiaLayout, @NonNull TextView numOfVoice,
      @NonNull ImageView numVoiceBg, @NonNull TextView numberCivilian,
      @NonNull ImageView numberCivilianImg, @NonNull TextView numberMafia,
      @NonNull ImageView numberMafiaImg, @NonNull ProgressBar pbConnection,
      @NonNull FrameLayoutFixed recordPanel, @NonNull RelativeLayout recordVoiceLayout,
      @NonNull TextView recordingTimeText, @NonNull ImageView rolePanel,
      @NonNull ImageView roomColorHat, @NonNull LinearLayout roomNotificationBar,
      @NonNull ImageView roomWill, @NonNull TextView roomWillTxt, @NonNull ImageView sendBtn,
      @NonNull ImageView sendBtnMafia, @NonNull RelativeLayout sendVoiceLayout,
      @NonNull ImageView showRolesImg, @NonNull TextView showRolesTxt,
      @NonNull LinearLayout slideText, @NonNull TextView slideToCancelTextView,
      @NonNull ImageView speaker, @NonNull TextView tagMessage, @NonNull TextView timer,
      @NonNull RelativeLayout timerLayout, @NonNull TextView tvConnectionStatus,
      @NonNull ImageView voteTable, @NonNull TextView voteTableTxt, @NonNull CircleImageView yourRole,
      @NonNull ImageView yourRoleDead, @NonNull RelativeLayout yourRoleLayout) {
    // Parameter order must match the argument order in bind. Many neighbouring parameters share a
    // type, so swapping two of them still compiles and quietly wires the wrong widget to a field.
    this.rootView = rootView;
    this.chatAudioRecording = chatAudioRecording;
    this.chatAudioSendButton = chatAudioSendButton;
    this.chatBackground = chatBackground;
    this.chatLinearLayout = chatLinearLayout;
    this.chatRecyclerView = chatRecyclerView;
    this.dayNightMode = dayNightMode;
    this.emojiMessage = emojiMessage;
    this.endRequestTxt = endRequestTxt;
    this.gifWaiting = gifWaiting;
    this.gun = gun;
    this.iconsLayout = iconsLayout;
    this.informationBar = informationBar;
    this.inquiryIcon = inquiryIcon;
    this.inquiryLayout = inquiryLayout;
    this.inquiryTimer = inquiryTimer;
    this.layoutConnectionStatus = layoutConnectionStatus;
    this.linearMessageList = linearMessageList;
    this.messageOfChat = messageOfChat;
    this.money = money;
    this.notificationBar = notificationBar;
    this.numMafiaLayout = numMafiaLayout;
    this.numOfVoice = numOfVoice;
    this.numVoiceBg = numVoiceBg;
    this.numberCivilian = numberCivilian;
    this.numberCivilianImg = numberCivilianImg;
    this.numberMafia = numberMafia;
    this.numberMafiaImg = numberMafiaImg;
    this.pbConnection = pbConnection;
    this.recordPanel = recordPanel;
    this.recordVoiceLayout = recordVoiceLayout;
    this.recordingTimeText = recordingTimeText;
    this.rolePanel = rolePanel;
    this.roomColorHat = roomColorHat;
    this.roomNotificationBar = roomNotificationBar;
    this.roomWill = roomWill;
    this.roomWillTxt = roomWillTxt;
    this.sendBtn = sendBtn;
    this.sendBtnMafia = sendBtnMafia;
    this.sendVoiceLayout = sendVoiceLayout;
    this.showRolesImg = showRolesImg;
    this.showRolesTxt = showRolesTxt;
    this.slideText = slideText;
    this.slideToCancelTextView = slideToCancelTextView;
    this.speaker = speaker;
    this.tagMessage = tagMessage;
    this.timer = timer;
    this.timerLayout = timerLayout;
    this.tvConnectionStatus = tvConnectionStatus;
    this.voteTable = voteTable;
    this.voteTableTxt = voteTableTxt;
    this.yourRole = yourRole;
    this.yourRoleDead = yourRoleDead;
    this.yourRoleLayout = yourRoleLayout;
  }

  /**
   * The return type narrows the ViewBinding method's View to RelativeLayout, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For use when no parent is known. The root is inflated with no parent, so the layout attributes
   * on its top element are not applied, because no parent exists to build LayoutParams from them,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build LayoutParams that suit the
    // parent's type from the root element's attributes. The actual attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Attaching here instead of through the inflater keeps root as the layout's own top view in
    // both cases, which is what bind needs. Passing true to the inflater would make it return the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required child is missing, bind throws here, possibly after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated from activity_chat or a layout with the same IDs. The root must be a
   * RelativeLayout, because it is cast to that type for both rootView and chatBackground; any
   * other root type throws ClassCastException.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Labeled block used as the single exit for failures. Any break skips the constructor call and
    // lands on the throw below, with id still holding the ID that failed.
    missingId: {
      id = R.id.chat_audio_recording;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The result is cast to the declared type at the assignment, so a view of the wrong
      // class throws ClassCastException instead of breaking out.
      ImageView chatAudioRecording = ViewBindings.findChildViewById(rootView, id);
      if (chatAudioRecording == null) {
        break missingId;
      }

      id = R.id.chat_audio_send_button;
      ImageView chatAudioSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chatAudioSendButton == null) {
        break missingId;
      }

      // No id assignment comes before this cast, so a root that is not a RelativeLayout fails with
      // ClassCastException and not with the missing-view exception.
      RelativeLayout chatBackground = (RelativeLayout) rootView;

      id = R.id.chat_linear_layout;
      LinearLayout chatLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLinearLayout == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.day_night_mode;
      ImageView dayNightMode = ViewBindings.findChildViewById(rootView, id);
      if (dayNightMode == null) {
        break missingId;
      }

      id = R.id.emoji_message;
      ImageView emojiMessage = ViewBindings.findChildViewById(rootView, id);
      if (emojiMessage == null) {
        break missingId;
      }

      id = R.id.end_request_txt;
      TextView endRequestTxt = ViewBindings.findChildViewById(rootView, id);
      if (endRequestTxt == null) {
        break missingId;
      }

      id = R.id.gifWaiting;
      ImageView gifWaiting = ViewBindings.findChildViewById(rootView, id);
      if (gifWaiting == null) {
        break missingId;
      }

      id = R.id.gun;
      ImageView gun = ViewBindings.findChildViewById(rootView, id);
      if (gun == null) {
        break missingId;
      }

      id = R.id.icons_layout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.information_bar;
      LinearLayout informationBar = ViewBindings.findChildViewById(rootView, id);
      if (informationBar == null) {
        break missingId;
      }

      id = R.id.inquiry_icon;
      ImageView inquiryIcon = ViewBindings.findChildViewById(rootView, id);
      if (inquiryIcon == null) {
        break missingId;
      }

      id = R.id.inquiry_layout;
      LinearLayout inquiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (inquiryLayout == null) {
        break missingId;
      }

      id = R.id.inquiry_timer;
      TextView inquiryTimer = ViewBindings.findChildViewById(rootView, id);
      if (inquiryTimer == null) {
        break missingId;
      }

      id = R.id.layoutConnectionStatus;
      LinearLayout layoutConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectionStatus == null) {
        break missingId;
      }

      id = R.id.linear_message_list;
      LinearLayout linearMessageList = ViewBindings.findChildViewById(rootView, id);
      if (linearMessageList == null) {
        break missingId;
      }

      // The layout's IDs mix naming styles, such as messageOfChat beside notification_bar. Each
      // lookup must use the exact R.id name, and renaming an ID in the layout means changing the
      // matching line here.
      id = R.id.messageOfChat;
      EditText messageOfChat = ViewBindings.findChildViewById(rootView, id);
      if (messageOfChat == null) {
        break missingId;
      }

      id = R.id.money;
      ImageView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.notification_bar;
      TextView notificationBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.num_mafia_layout;
      LinearLayout numMafiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (numMafiaLayout == null) {
        break missingId;
      }

      id = R.id.num_of_voice;
      TextView numOfVoice = ViewBindings.findChildViewById(rootView, id);
      if (numOfVoice == null) {
        break missingId;
      }

      id = R.id.num_voice_bg;
      ImageView numVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (numVoiceBg == null) {
        break missingId;
      }

      id = R.id.number_civilian;
      TextView numberCivilian = ViewBindings.findChildViewById(rootView, id);
      if (numberCivilian == null) {
        break missingId;
      }

      id = R.id.number_civilian_img;
      ImageView numberCivilianImg = ViewBindings.findChildViewById(rootView, id);
      if (numberCivilianImg == null) {
        break missingId;
      }

      id = R.id.number_mafia;
      TextView numberMafia = ViewBindings.findChildViewById(rootView, id);
      if (numberMafia == null) {
        break missingId;
      }

      id = R.id.number_mafia_img;
      ImageView numberMafiaImg = ViewBindings.findChildViewById(rootView, id);
      if (numberMafiaImg == null) {
        break missingId;
      }

      id = R.id.pbConnection;
      ProgressBar pbConnection = ViewBindings.findChildViewById(rootView, id);
      if (pbConnection == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported. For example, if both record_panel and timer are absent, the break
      // happens here and the message names record_panel.
      id = R.id.record_panel;
      FrameLayoutFixed recordPanel = ViewBindings.findChildViewById(rootView, id);
      if (recordPanel == null) {
        break missingId;
      }

      id = R.id.record_voice_layout;
      RelativeLayout recordVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordVoiceLayout == null) {
        break missingId;
      }

      id = R.id.recording_time_text;
      TextView recordingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeText == null) {
        break missingId;
      }

      id = R.id.role_panel;
      ImageView rolePanel = ViewBindings.findChildViewById(rootView, id);
      if (rolePanel == null) {
        break missingId;
      }

      id = R.id.roomColorHat;
      ImageView roomColorHat = ViewBindings.findChildViewById(rootView, id);
      if (roomColorHat == null) {
        break missingId;
      }

      id = R.id.room_notification_bar;
      LinearLayout roomNotificationBar = ViewBindings.findChildViewById(rootView, id);
      if (roomNotificationBar == null) {
        break missingId;
      }

      id = R.id.room_will;
      ImageView roomWill = ViewBindings.findChildViewById(rootView, id);
      if (roomWill == null) {
        break missingId;
      }

      id = R.id.room_will_txt;
      TextView roomWillTxt = ViewBindings.findChildViewById(rootView, id);
      if (roomWillTxt == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_btn_mafia;
      ImageView sendBtnMafia = ViewBindings.findChildViewById(rootView, id);
      if (sendBtnMafia == null) {
        break missingId;
      }

      id = R.id.send_voice_layout;
      RelativeLayout sendVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendVoiceLayout == null) {
        break missingId;
      }

      id = R.id.show_roles_img;
      ImageView showRolesImg = ViewBindings.findChildViewById(rootView, id);
      if (showRolesImg == null) {
        break missingId;
      }

      id = R.id.show_roles_txt;
      TextView showRolesTxt = ViewBindings.findChildViewById(rootView, id);
      if (showRolesTxt == null) {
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

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.tag_message;
      TextView tagMessage = ViewBindings.findChildViewById(rootView, id);
      if (tagMessage == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.tvConnectionStatus;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.vote_table;
      ImageView voteTable = ViewBindings.findChildViewById(rootView, id);
      if (voteTable == null) {
        break missingId;
      }

      id = R.id.vote_table_txt;
      TextView voteTableTxt = ViewBindings.findChildViewById(rootView, id);
      if (voteTableTxt == null) {
        break missingId;
      }

      id = R.id.your_role;
      CircleImageView yourRole = ViewBindings.findChildViewById(rootView, id);
      if (yourRole == null) {
        break missingId;
      }

      id = R.id.your_role_dead;
      ImageView yourRoleDead = ViewBindings.findChildViewById(rootView, id);
      if (yourRoleDead == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every ID was found, so the constructor below
      // receives no null argument.
      id = R.id.your_role_layout;
      RelativeLayout yourRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourRoleLayout == null) {
        break missingId;
      }

      // rootView is cast again here even though chatBackground already holds the same result. The
      // earlier cast succeeded, so this one cannot fail.
      return new ActivityChatBinding((RelativeLayout) rootView, chatAudioRecording,
          chatAudioSendButton, chatBackground, chatLinearLayout, chatRecyclerView, dayNightMode,
          emojiMessage, endRequestTxt, gifWaiting, gun, iconsLayout, informationBar, inquiryIcon,
          inquiryLayout, inquiryTimer, layoutConnectionStatus, linearMessageList, messageOfChat,
          money, notificationBar, numMafiaLayout, numOfVoice, numVoiceBg, numberCivilian,
          numberCivilianImg, numberMafia, numberMafiaImg, pbConnection, recordPanel,
          recordVoiceLayout, recordingTimeText, rolePanel, roomColorHat, roomNotificationBar,
          roomWill, roomWillTxt, sendBtn, sendBtnMafia, sendVoiceLayout, showRolesImg, showRolesTxt,
          slideText, slideToCancelTextView, speaker, tagMessage, timer, timerLayout,
          tvConnectionStatus, voteTable, voteTableTxt, yourRole, yourRoleDead, yourRoleLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing chat_linear_layout is reported by its full resource
    // name, not a raw integer. It throws Resources.NotFoundException if these resources do not
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException. Both inflate methods call bind
    // without catching it, so it reaches their callers too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
