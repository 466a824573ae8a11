/*
 * Wraps the voice-room screen layout in an object whose fields are typed references to its views,
 * so screen code reads fields instead of repeating id lookups. inflate builds
 * R.layout.activity_voice_room, attaches it to a parent if asked, and hands the root to bind. bind
 * looks up each required descendant by id in a fixed order and either passes them all to the
 * private constructor or throws a NullPointerException naming the first id it could not find.
 * Every field is final, so an instance's set of views never changes after it is built. The
 * chatBackground field is not looked up at all: it is the root view itself.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import com.airbnb.lottie.LottieAnimationView;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.helper.FrameLayoutFixed;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVoiceRoomBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout that was passed to bind. It is exposed only through getRoot, and
   * chatBackground points to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the generic lookup result straight to a LottieAnimationView local, so the view
   * with id anim_sound must be a LottieAnimationView or a subclass of it; any other type fails
   * with a ClassCastException inside bind rather than producing a null field.
   */
  @NonNull
  public final LottieAnimationView animSound;

  @NonNull
  public final ImageView btnTogglePlay;

  @NonNull
  public final ImageView challengeMessage;

  @NonNull
  public final ImageView chatAudioRecording;

  @NonNull
  public final ImageView chatAudioSendButton;

  /**
   * Never looked up by id: bind takes it from the cast root view, so chatBackground and getRoot()
   * are the same object, and a change made through one, such as a new background, shows through
   * the other.
   */
  @NonNull
  public final RelativeLayout chatBackground;

  @NonNull
  public final LinearLayout chatLinearLayout;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or a layout manager, so
   * the list starts in whatever state the layout gives it.
   */
  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ImageView dayNightMode;

  @NonNull
  public final ImageView dislikeMessage;

  /**
   * dot1, dot2 and dot3 are three separate TextViews, each found under its own id, and all three
   * must exist for bind to succeed.
   */
  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView dot3;

  @NonNull
  public final ImageView emojiMessage;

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
  public final ImageView likeMessage;

  @NonNull
  public final LinearLayout linearMessageList;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Declared as EditText, so the lookup accepts any EditText subclass that the layout or inflater
   * produces under the id messageOfChat.
   */
  @NonNull
  public final EditText messageOfChat;

  @NonNull
  public final ImageView money;

  @NonNull
  public final TextView nextOne;

  @NonNull
  public final TextView notificationBar;

  @NonNull
  public final LinearLayout numMafiaLayout;

  @NonNull
  public final TextView numberCivilian;

  @NonNull
  public final ImageView numberCivilianImg;

  @NonNull
  public final TextView numberMafia;

  @NonNull
  public final ImageView numberMafiaImg;

  @NonNull
  public final ImageView numberViewer;

  @NonNull
  public final LinearLayout numberViewerLayout;

  @NonNull
  public final TextView numberViewerText;

  /**
   * pbConnection and reactionProgress are both ProgressBars found under different ids, so they are
   * independent widgets even though they share a type.
   */
  @NonNull
  public final ProgressBar pbConnection;

  @NonNull
  public final ImageView ratingViewer;

  @NonNull
  public final LinearLayout ratingViewerLayout;

  @NonNull
  public final TextView ratingViewerTxt;

  @NonNull
  public final LinearLayout reactionLayout;

  @NonNull
  public final ProgressBar reactionProgress;

  /**
   * Typed with the helper class FrameLayoutFixed, so the view under record_panel must be that
   * class or a subclass; a plain FrameLayout there would make bind throw a ClassCastException.
   */
  @NonNull
  public final FrameLayoutFixed recordPanel;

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
  public final ImageView showRolesImg;

  @NonNull
  public final TextView showRolesTxt;

  @NonNull
  public final LinearLayout slideText;

  @NonNull
  public final TextView slideToCancelTextView;

  @NonNull
  public final ImageView sosoMessage;

  @NonNull
  public final ImageView speaker;

  /**
   * Like animSound, this must be a LottieAnimationView; the two are distinct views found under
   * different ids.
   */
  @NonNull
  public final LottieAnimationView speechGif;

  @NonNull
  public final ImageView speechIcon;

  @NonNull
  public final RelativeLayout speechLayout;

  /**
   * Uses CircleImageView from the de.hdodenhof library, as yourRole also does, so both ids must
   * resolve to that class or a subclass.
   */
  @NonNull
  public final CircleImageView supervisorAvatar;

  @NonNull
  public final ImageView supervisorAvatarFrame;

  @NonNull
  public final RelativeLayout supervisorLayout;

  @NonNull
  public final ImageView supervisorStar;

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

  @NonNull
  public final FrameLayout waitingFrameLayout;

  @NonNull
  public final CircleImageView yourRole;

  @NonNull
  public final ImageView yourRoleDead;

  /**
   * Last field, matching the last lookup in bind and the last constructor parameter.
   */
  @NonNull
  public final RelativeLayout yourRoleLayout;

  /**
   * Parameters arrive in the same order bind looks the views up, and bind passes them
   * positionally. Many neighbouring parameters share a type, such as ImageView or TextView, so
   * swapping two of them in the call would still compile but would store each view in the other's
   * field; the order in bind, this signature and the assignments below must change together.
   */
  private ActivityVoiceRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animSound, @NonNull ImageView btnTogglePlay,
      @NonNull ImageView challengeMessage, @NonNull ImageView chatAudioRecording,
      @NonNull ImageView chatAudioSendButton, @NonNull RelativeLayout chatBackground,
      @NonNull LinearLayout chatLinearLayout, @NonNull RecyclerView chatRecyclerView,
      @NonNull ImageView dayNightMode, @NonNull ImageView dislikeMessage, @NonNull TextView dot1,
      @NonNull TextView dot2, @NonNull TextView dot3, @NonNull ImageView emojiMessage,
      @NonNull ImageView gifWaiting, @NonNull ImageView gun, @NonNull LinearLayout iconsLayout,
      @NonNull LinearLayout informationBar, @NonNull ImageView inquiryIcon,
      @NonNull LinearLayout inquiryLayout, @NonNull TextView inquiryTimer,
      @NonNull LinearLayout layoutConnectionStatus, @NonNull ImageView likeMessage,
      @NonNull LinearLayout linearMessageList, @NonNull LinearLayout loadingLayout,
      @NonNull EditText messageOfChat, @NonNull ImageView money, @NonNull TextView nextOne,
      @NonNull TextView notificationBar, @NonNull LinearLayout numMafiaLayout,
      @NonNull TextView numberCivilian, @NonNull ImageView numberCivilianImg,
      @NonNull TextView numberMafia, @NonNull ImageView numberMafiaImg,
      @NonNull ImageView numberViewer, @NonNull LinearLayout numberViewerLayout,
      @NonNull TextView numberViewerText, @NonNull ProgressBar pbConnection,
      @NonNull ImageView ratingViewer, @NonNull LinearLayout ratingViewerLayout,
      @NonNull TextView ratingViewerTxt, @NonNull LinearLayout reactionLayout,
      @NonNull ProgressBar reactionProgress, @NonNull FrameLayoutFixed recordPanel,
      @NonNull TextView recordingTimeText, @NonNull ImageView rolePanel,
      @NonNull ImageView roomColorHat, @NonNull LinearLayout roomNotificationBar,
      @NonNull ImageView roomWill, @NonNull TextView roomWillTxt, @NonNull ImageView sendBtn,
      @NonNull ImageView sendBtnMafia, @NonNull ImageView showRolesImg,
      @NonNull TextView showRolesTxt, @NonNull LinearLayout slideText,
      @NonNull TextView slideToCancelTextView, @NonNull ImageView sosoMessage,
      @NonNull ImageView speaker, @NonNull LottieAnimationView speechGif,
      @NonNull ImageView speechIcon, @NonNull RelativeLayout speechLayout,
      @NonNull CircleImageView supervisorAvatar, @NonNull ImageView supervisorAvatarFrame,
      @NonNull RelativeLayout supervisorLayout, @NonNull ImageView supervisorStar,
      @NonNull TextView tagMessage, @NonNull TextView timer, @NonNull RelativeLayout timerLayout,
      @NonNull TextView tvConnectionStatus, @NonNull ImageView voteTable,
      @NonNull TextView voteTableTxt, @NonNull FrameLayout waitingFrameLayout,
      @NonNull CircleImageView yourRole, @NonNull ImageView yourRoleDead,
      @NonNull RelativeLayout yourRoleLayout) {
    // rootView and chatBackground receive the same object from bind: one argument is the cast root
    // passed explicitly, the other is the chatBackground local cast from that same root.
    this.rootView = rootView;
    this.animSound = animSound;
    this.btnTogglePlay = btnTogglePlay;
    this.challengeMessage = challengeMessage;
    this.chatAudioRecording = chatAudioRecording;
    this.chatAudioSendButton = chatAudioSendButton;
    this.chatBackground = chatBackground;
    this.chatLinearLayout = chatLinearLayout;
    this.chatRecyclerView = chatRecyclerView;
    this.dayNightMode = dayNightMode;
    this.dislikeMessage = dislikeMessage;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.emojiMessage = emojiMessage;
    this.gifWaiting = gifWaiting;
    this.gun = gun;
    this.iconsLayout = iconsLayout;
    this.informationBar = informationBar;
    this.inquiryIcon = inquiryIcon;
    this.inquiryLayout = inquiryLayout;
    this.inquiryTimer = inquiryTimer;
    this.layoutConnectionStatus = layoutConnectionStatus;
    this.likeMessage = likeMessage;
    this.linearMessageList = linearMessageList;
    this.loadingLayout = loadingLayout;
    this.messageOfChat = messageOfChat;
    this.money = money;
    this.nextOne = nextOne;
    this.notificationBar = notificationBar;
    this.numMafiaLayout = numMafiaLayout;
    this.numberCivilian = numberCivilian;
    this.numberCivilianImg = numberCivilianImg;
    this.numberMafia = numberMafia;
    this.numberMafiaImg = numberMafiaImg;
    this.numberViewer = numberViewer;
    this.numberViewerLayout = numberViewerLayout;
    this.numberViewerText = numberViewerText;
    this.pbConnection = pbConnection;
    this.ratingViewer = ratingViewer;
    this.ratingViewerLayout = ratingViewerLayout;
    this.ratingViewerTxt = ratingViewerTxt;
    this.reactionLayout = reactionLayout;
    this.reactionProgress = reactionProgress;
    this.recordPanel = recordPanel;
    this.recordingTimeText = recordingTimeText;
    this.rolePanel = rolePanel;
    this.roomColorHat = roomColorHat;
    this.roomNotificationBar = roomNotificationBar;
    this.roomWill = roomWill;
    this.roomWillTxt = roomWillTxt;
    this.sendBtn = sendBtn;
    this.sendBtnMafia = sendBtnMafia;
    this.showRolesImg = showRolesImg;
    this.showRolesTxt = showRolesTxt;
    this.slideText = slideText;
    this.slideToCancelTextView = slideToCancelTextView;
    this.sosoMessage = sosoMessage;
    this.speaker = speaker;
    this.speechGif = speechGif;
    this.speechIcon = speechIcon;
    this.speechLayout = speechLayout;
    this.supervisorAvatar = supervisorAvatar;
    this.supervisorAvatarFrame = supervisorAvatarFrame;
    this.supervisorLayout = supervisorLayout;
    this.supervisorStar = supervisorStar;
    this.tagMessage = tagMessage;
    this.timer = timer;
    this.timerLayout = timerLayout;
    this.tvConnectionStatus = tvConnectionStatus;
    this.voteTable = voteTable;
    this.voteTableTxt = voteTableTxt;
    this.waitingFrameLayout = waitingFrameLayout;
    this.yourRole = yourRole;
    this.yourRoleDead = yourRoleDead;
    this.yourRoleLayout = yourRoleLayout;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, which is allowed because Java
   * permits covariant return types. Callers get the root without a cast, typically to pass to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot build
   * layout params for the layout's root from its layout attributes, so this overload suits callers
   * that set the root as a whole window's content.
   */
  @NonNull
  public static ActivityVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attaching step calls addView
   * on parent directly.
   */
  @NonNull
  public static ActivityVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false, even when the caller asked to attach. With
    // false, LayoutInflater returns the inflated root itself, which is what bind needs; with true
    // it would return parent instead. Passing parent still lets the root's layout attributes be
    // turned into layout params.
    View root = inflater.inflate(R.layout.activity_voice_room, parent, false);
    // Attaching is done by hand so that bind below still receives the layout's own root rather
    // than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so on a missing view the root has already been added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * rootView must be the layout's root and a RelativeLayout; the views are searched for beneath
   * it. On success every field is filled; otherwise a NullPointerException is thrown that names
   * the resource id of the first view not found, checked in the order below.
   */
  @NonNull
  public static ActivityVoiceRoomBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block rather than a loop: each failed check breaks straight to the code after the
    // closing brace, while the success path returns from inside, so reaching the code after the
    // block always means some lookup returned null.
    missingId: {
      // id is reassigned just before every lookup so that, whichever check breaks, id still holds
      // the id that was being searched for.
      id = R.id.anim_sound;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when none matches. The result is generic, so the cast to the declared local type
      // happens at this assignment.
      LottieAnimationView animSound = ViewBindings.findChildViewById(rootView, id);
      // Every lookup is followed by the same null check. If, for example, only anim_sound were
      // absent, this first check breaks out at once and the error names anim_sound without
      // searching for any later ids.
      if (animSound == null) {
        break missingId;
      }

      id = R.id.btn_toggle_play;
      ImageView btnTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePlay == null) {
        break missingId;
      }

      id = R.id.challenge_message;
      ImageView challengeMessage = ViewBindings.findChildViewById(rootView, id);
      if (challengeMessage == null) {
        break missingId;
      }

      id = R.id.chat_audio_recording;
      ImageView chatAudioRecording = ViewBindings.findChildViewById(rootView, id);
      if (chatAudioRecording == null) {
        break missingId;
      }

      id = R.id.chat_audio_send_button;
      ImageView chatAudioSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chatAudioSendButton == null) {
        break missingId;
      }

      // Not a lookup, so it never breaks out of the block. If rootView is not a RelativeLayout,
      // this cast throws a ClassCastException, and it does so only after the five lookups above
      // have succeeded; if one of those had failed, the missing-view exception would come first.
      RelativeLayout chatBackground = (RelativeLayout) rootView;

      // Lookups resume here in the same pattern; none of them depends on an earlier result, so
      // their order matters only for which id gets reported when several are missing.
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

      id = R.id.dislike_message;
      ImageView dislikeMessage = ViewBindings.findChildViewById(rootView, id);
      if (dislikeMessage == null) {
        break missingId;
      }

      id = R.id.dot1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      TextView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.emoji_message;
      ImageView emojiMessage = ViewBindings.findChildViewById(rootView, id);
      if (emojiMessage == null) {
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

      id = R.id.like_message;
      ImageView likeMessage = ViewBindings.findChildViewById(rootView, id);
      if (likeMessage == null) {
        break missingId;
      }

      id = R.id.linear_message_list;
      LinearLayout linearMessageList = ViewBindings.findChildViewById(rootView, id);
      if (linearMessageList == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The local is typed EditText, so the view under messageOfChat must be an EditText or
      // subclass; a plain TextView under that id would throw a ClassCastException here rather than
      // being reported as missing.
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

      id = R.id.next_one;
      TextView nextOne = ViewBindings.findChildViewById(rootView, id);
      if (nextOne == null) {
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

      id = R.id.number_viewer;
      ImageView numberViewer = ViewBindings.findChildViewById(rootView, id);
      if (numberViewer == null) {
        break missingId;
      }

      id = R.id.number_viewer_layout;
      LinearLayout numberViewerLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberViewerLayout == null) {
        break missingId;
      }

      id = R.id.number_viewer_text;
      TextView numberViewerText = ViewBindings.findChildViewById(rootView, id);
      if (numberViewerText == null) {
        break missingId;
      }

      id = R.id.pbConnection;
      ProgressBar pbConnection = ViewBindings.findChildViewById(rootView, id);
      if (pbConnection == null) {
        break missingId;
      }

      id = R.id.rating_viewer;
      ImageView ratingViewer = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewer == null) {
        break missingId;
      }

      id = R.id.rating_viewer_layout;
      LinearLayout ratingViewerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewerLayout == null) {
        break missingId;
      }

      id = R.id.rating_viewer_txt;
      TextView ratingViewerTxt = ViewBindings.findChildViewById(rootView, id);
      if (ratingViewerTxt == null) {
        break missingId;
      }

      id = R.id.reaction_layout;
      LinearLayout reactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionLayout == null) {
        break missingId;
      }

      id = R.id.reaction_progress;
      ProgressBar reactionProgress = ViewBindings.findChildViewById(rootView, id);
      if (reactionProgress == null) {
        break missingId;
      }

      // Casting to FrameLayoutFixed at this assignment ties the layout's record_panel entry to
      // that helper class.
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

      id = R.id.soso_message;
      ImageView sosoMessage = ViewBindings.findChildViewById(rootView, id);
      if (sosoMessage == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.speech_gif;
      LottieAnimationView speechGif = ViewBindings.findChildViewById(rootView, id);
      if (speechGif == null) {
        break missingId;
      }

      id = R.id.speech_icon;
      ImageView speechIcon = ViewBindings.findChildViewById(rootView, id);
      if (speechIcon == null) {
        break missingId;
      }

      id = R.id.speech_layout;
      RelativeLayout speechLayout = ViewBindings.findChildViewById(rootView, id);
      if (speechLayout == null) {
        break missingId;
      }

      // As with every lookup, a wrong type throws right here, while a missing id only breaks out
      // of the block; only the second case produces the NullPointerException with the resource
      // name.
      id = R.id.supervisor_avatar;
      CircleImageView supervisorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (supervisorAvatar == null) {
        break missingId;
      }

      id = R.id.supervisor_avatar_frame;
      ImageView supervisorAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (supervisorAvatarFrame == null) {
        break missingId;
      }

      id = R.id.supervisor_layout;
      RelativeLayout supervisorLayout = ViewBindings.findChildViewById(rootView, id);
      if (supervisorLayout == null) {
        break missingId;
      }

      id = R.id.supervisor_star;
      ImageView supervisorStar = ViewBindings.findChildViewById(rootView, id);
      if (supervisorStar == null) {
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

      id = R.id.waiting_frame_layout;
      FrameLayout waitingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingFrameLayout == null) {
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

      // Final lookup; once it passes, every local the constructor needs is non-null.
      id = R.id.your_role_layout;
      RelativeLayout yourRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourRoleLayout == null) {
        break missingId;
      }

      // Passes the root twice, once cast as rootView and once through chatBackground, so both
      // fields hold the same object. The arguments follow the constructor's parameter order
      // exactly.
      return new ActivityVoiceRoomBinding((RelativeLayout) rootView, animSound, btnTogglePlay,
          challengeMessage, chatAudioRecording, chatAudioSendButton, chatBackground,
          chatLinearLayout, chatRecyclerView, dayNightMode, dislikeMessage, dot1, dot2, dot3,
          emojiMessage, gifWaiting, gun, iconsLayout, informationBar, inquiryIcon, inquiryLayout,
          inquiryTimer, layoutConnectionStatus, likeMessage, linearMessageList, loadingLayout,
          messageOfChat, money, nextOne, notificationBar, numMafiaLayout, numberCivilian,
          numberCivilianImg, numberMafia, numberMafiaImg, numberViewer, numberViewerLayout,
          numberViewerText, pbConnection, ratingViewer, ratingViewerLayout, ratingViewerTxt,
          reactionLayout, reactionProgress, recordPanel, recordingTimeText, rolePanel, roomColorHat,
          roomNotificationBar, roomWill, roomWillTxt, sendBtn, sendBtnMafia, showRolesImg,
          showRolesTxt, slideText, slideToCancelTextView, sosoMessage, speaker, speechGif,
          speechIcon, speechLayout, supervisorAvatar, supervisorAvatarFrame, supervisorLayout,
          supervisorStar, tagMessage, timer, timerLayout, tvConnectionStatus, voteTable,
          voteTableTxt, waitingFrameLayout, yourRole, yourRoleDead, yourRoleLayout);
    }
    // Reached only after a break, with id holding the failed lookup's id.
    // getResources().getResourceName turns it back into its full resource name in the
    // package:type/entry form; for example, if gun were the first absent view, the first fifteen
    // lookups pass and the name ends in id/gun.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown deliberately, so a broken layout fails at binding time with
    // the missing id in the message, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
