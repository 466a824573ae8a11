/*
 * Binds the R.layout.activity_setting2 layout to typed references so calling code can reach each
 * widget without doing its own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by id and builds the holder through the private constructor
 * only when all of them are present; otherwise it throws, naming the first id it failed to find.
 * getRoot then hands back the root view for the caller to attach or show.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder of view references: every field is final and is set once in the private
 * constructor, so an instance can only come from bind, directly or through inflate. The references
 * stay valid only as long as the caller keeps using the same inflated view tree.
 */
public final class ActivitySetting2Binding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind fills it by casting the view it was given, so
   * that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertHelp;

  @NonNull
  public final Button changeFrameImg;

  @NonNull
  public final TextView changeNameAlert;

  @NonNull
  public final Button changeProfileImg;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final ImageView instagramIcon;

  /**
   * Day part of the birth date, entered in its own field; the month and year fields that follow
   * are separate EditTexts, so any combining into one date happens in calling code.
   */
  @NonNull
  public final EditText settingBirthdateDay;

  @NonNull
  public final EditText settingBirthdateMonth;

  @NonNull
  public final EditText settingBirthdateYear;

  @NonNull
  public final TextView settingBirthday;

  @NonNull
  public final TextView settingBirthdayPretext;

  @NonNull
  public final LinearLayout settingBottomBar;

  @NonNull
  public final Button settingChangeBio;

  @NonNull
  public final TextView settingChangeBioTxt;

  @NonNull
  public final Button settingChangeName;

  @NonNull
  public final TextView settingChangeNameTxt;

  @NonNull
  public final Button settingChangePassword;

  @NonNull
  public final LinearLayout settingChangePasswordRow;

  @NonNull
  public final TextView settingChangePasswordTxt;

  @NonNull
  public final RelativeLayout settingContactUs;

  @NonNull
  public final Button settingCreateAccount;

  @NonNull
  public final LinearLayout settingCreateAccountRow;

  @NonNull
  public final TextView settingCreateAccountTxt;

  /**
   * Switch widgets like this one only expose their checked state; listeners and initial values are
   * set by whoever holds the binding, not here.
   */
  @NonNull
  public final Switch settingCreateRoom;

  @NonNull
  public final TextView settingCreateRoomTxt;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments
   * rather than looking this view up among the children.
   */
  @NonNull
  public final ConstraintLayout settingForm;

  @NonNull
  public final TextView settingGameVoice;

  @NonNull
  public final EditText settingGiftCode;

  @NonNull
  public final EditText settingInstaId;

  @NonNull
  public final EditText settingInviterCode;

  @NonNull
  public final LinearLayout settingLinearBottom;

  @NonNull
  public final Button settingLogout;

  @NonNull
  public final Switch settingMonitorSwitch;

  @NonNull
  public final TextView settingMonitorText;

  @NonNull
  public final Switch settingOffSupervisor;

  @NonNull
  public final LinearLayout settingOffSupervisorLayout;

  @NonNull
  public final TextView settingOffSupervisorText;

  @NonNull
  public final Switch settingPrivateMessage;

  @NonNull
  public final TextView settingPrivateMessageTxt;

  /**
   * Typed as the CircleImageView library widget, so the layout must declare that exact class at
   * this id or the typed lookup in bind fails with a cast error.
   */
  @NonNull
  public final CircleImageView settingProfileImg;

  @NonNull
  public final ImageView settingProfileImgBack;

  @NonNull
  public final ScrollView settingScrollView;

  @NonNull
  public final Button settingSetBirthday;

  @NonNull
  public final Button settingSetCode;

  @NonNull
  public final Button settingSetGiftCode;

  @NonNull
  public final Button settingSetInstaId;

  @NonNull
  public final Switch settingShowLevel;

  @NonNull
  public final TextView settingShowLevelText;

  @NonNull
  public final Switch settingShowOnline;

  @NonNull
  public final TextView settingShowOnlineText;

  @NonNull
  public final Switch settingUserAlert;

  @NonNull
  public final TextView settingUserAlertTxt;

  @NonNull
  public final TextView settingVersionName;

  @NonNull
  public final Switch settingVoiceSwitch;

  @NonNull
  public final ImageView siteIcon;

  private ActivitySetting2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView alertHelp,
      @NonNull Button changeFrameImg, @NonNull TextView changeNameAlert,
      @NonNull Button changeProfileImg, @NonNull TextView contactUs,
      @NonNull ImageView instagramIcon, @NonNull EditText settingBirthdateDay,
      @NonNull EditText settingBirthdateMonth, @NonNull EditText settingBirthdateYear,
      @NonNull TextView settingBirthday, @NonNull TextView settingBirthdayPretext,
      @NonNull LinearLayout settingBottomBar, @NonNull Button settingChangeBio,
      @NonNull TextView settingChangeBioTxt, @NonNull Button settingChangeName,
      @NonNull TextView settingChangeNameTxt, @NonNull Button settingChangePassword,
      @NonNull LinearLayout settingChangePasswordRow, @NonNull TextView settingChangePasswordTxt,
      @NonNull RelativeLayout settingContactUs, @NonNull Button settingCreateAccount,
      @NonNull LinearLayout settingCreateAccountRow, @NonNull TextView settingCreateAccountTxt,
      @NonNull Switch settingCreateRoom, @NonNull TextView settingCreateRoomTxt,
      @NonNull ConstraintLayout settingForm, @NonNull TextView settingGameVoice,
      @NonNull EditText settingGiftCode, @NonNull EditText settingInstaId,
      @NonNull EditText settingInviterCode, @NonNull LinearLayout settingLinearBottom,
      @NonNull Button settingLogout, @NonNull Switch settingMonitorSwitch,
      @NonNull TextView settingMonitorText, @NonNull Switch settingOffSupervisor,
      @NonNull LinearLayout settingOffSupervisorLayout, @NonNull TextView settingOffSupervisorText,
      @NonNull Switch settingPrivateMessage, @NonNull TextView settingPrivateMessageTxt,
      @NonNull CircleImageView settingProfileImg, @NonNull ImageView settingProfileImgBack,
      @NonNull ScrollView settingScrollView, @NonNull Button settingSetBirthday,
      @NonNull Button settingSetCode, @NonNull Button settingSetGiftCode,
      @NonNull Button settingSetInstaId, @NonNull Switch settingShowLevel,
      @NonNull TextView settingShowLevelText, @NonNull Switch settingShowOnline,
      @NonNull TextView settingShowOnlineText, @NonNull Switch settingUserAlert,
      @NonNull TextView settingUserAlertTxt, @NonNull TextView settingVersionName,
      @NonNull Switch settingVoiceSwitch, @NonNull ImageView siteIcon) {
    // Plain assignments in parameter order; the argument list in bind must keep the same order,
    // since many parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.alertHelp = alertHelp;
    this.changeFrameImg = changeFrameImg;
    this.changeNameAlert = changeNameAlert;
    this.changeProfileImg = changeProfileImg;
    this.contactUs = contactUs;
    this.instagramIcon = instagramIcon;
    this.settingBirthdateDay = settingBirthdateDay;
    this.settingBirthdateMonth = settingBirthdateMonth;
    this.settingBirthdateYear = settingBirthdateYear;
    this.settingBirthday = settingBirthday;
    this.settingBirthdayPretext = settingBirthdayPretext;
    this.settingBottomBar = settingBottomBar;
    this.settingChangeBio = settingChangeBio;
    this.settingChangeBioTxt = settingChangeBioTxt;
    this.settingChangeName = settingChangeName;
    this.settingChangeNameTxt = settingChangeNameTxt;
    this.settingChangePassword = settingChangePassword;
    this.settingChangePasswordRow = settingChangePasswordRow;
    this.settingChangePasswordTxt = settingChangePasswordTxt;
    this.settingContactUs = settingContactUs;
    this.settingCreateAccount = settingCreateAccount;
    this.settingCreateAccountRow = settingCreateAccountRow;
    this.settingCreateAccountTxt = settingCreateAccountTxt;
    this.settingCreateRoom = settingCreateRoom;
    this.settingCreateRoomTxt = settingCreateRoomTxt;
    this.settingForm = settingForm;
    this.settingGameVoice = settingGameVoice;
    this.settingGiftCode = settingGiftCode;
    this.settingInstaId = settingInstaId;
    this.settingInviterCode = settingInviterCode;
    this.settingLinearBottom = settingLinearBottom;
    this.settingLogout = settingLogout;
    this.settingMonitorSwitch = settingMonitorSwitch;
    this.settingMonitorText = settingMonitorText;
    this.settingOffSupervisor = settingOffSupervisor;
    this.settingOffSupervisorLayout = settingOffSupervisorLayout;
    this.settingOffSupervisorText = settingOffSupervisorText;
    this.settingPrivateMessage = settingPrivateMessage;
    this.settingPrivateMessageTxt = settingPrivateMessageTxt;
    this.settingProfileImg = settingProfileImg;
    this.settingProfileImgBack = settingProfileImgBack;
    this.settingScrollView = settingScrollView;
    this.settingSetBirthday = settingSetBirthday;
    this.settingSetCode = settingSetCode;
    this.settingSetGiftCode = settingSetGiftCode;
    this.settingSetInstaId = settingSetInstaId;
    this.settingShowLevel = settingShowLevel;
    this.settingShowLevelText = settingShowLevelText;
    this.settingShowOnline = settingShowOnline;
    this.settingShowOnlineText = settingShowOnlineText;
    this.settingUserAlert = settingUserAlert;
    this.settingUserAlertTxt = settingUserAlertTxt;
    this.settingVersionName = settingVersionName;
    this.settingVoiceSwitch = settingVoiceSwitch;
    this.siteIcon = siteIcon;
  }

  /**
   * Returns the narrowed ConstraintLayout type instead of the plain View the ViewBinding interface
   * declares, so callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for screens that set the root as their content view themselves: no parent is
   * used for layout parameters and nothing is attached.
   */
  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false takes the branch below that never touches the parent, so the null
    // cannot be dereferenced on this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is used without a check;
   * with false the parent, if given, only supplies layout parameters to the inflated root.
   */
  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach; this keeps
    // the returned view the layout's own root rather than the parent, which bind needs in order to
    // cast it and search its children.
    View root = inflater.inflate(R.layout.activity_setting2, parent, false);
    // Attaching is done by hand after inflation so the parent still receives the root when
    // requested, while bind below works on the layout root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind, after the root may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere, and checks every required
   * id before building anything; either all fields are set or none, with no partly filled binding.
   * Each call does a fresh set of lookups, so callers usually keep the returned instance rather
   * than calling bind repeatedly.
   */
  @NonNull
  public static ActivitySetting2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // Labelled block used as an early exit: any break jumps past the return to the error code
    // after the block, and id still holds the last value assigned, which is exactly the id that
    // was not found.
    missingId: {
      // The id is stored before each lookup rather than passed inline so that, after a break, the
      // error path can report which id failed.
      id = R.id.alert_help;
      // ViewBindings.findChildViewById searches only the children of the root and their subtrees,
      // returning null when nothing matches; the generic return type means a view of the wrong
      // class fails with a ClassCastException here instead of a null.
      TextView alertHelp = ViewBindings.findChildViewById(rootView, id);
      if (alertHelp == null) {
        // A single missing view stops the whole bind; later ids are never looked up, so the error
        // names only the first absent view in this order.
        break missingId;
      }

      id = R.id.change_frame_img;
      Button changeFrameImg = ViewBindings.findChildViewById(rootView, id);
      if (changeFrameImg == null) {
        break missingId;
      }

      id = R.id.change_name_alert;
      TextView changeNameAlert = ViewBindings.findChildViewById(rootView, id);
      if (changeNameAlert == null) {
        break missingId;
      }

      id = R.id.change_profile_img;
      Button changeProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileImg == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.instagram_icon;
      ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.setting_birthdate_day;
      EditText settingBirthdateDay = ViewBindings.findChildViewById(rootView, id);
      if (settingBirthdateDay == null) {
        break missingId;
      }

      id = R.id.setting_birthdate_month;
      EditText settingBirthdateMonth = ViewBindings.findChildViewById(rootView, id);
      if (settingBirthdateMonth == null) {
        break missingId;
      }

      id = R.id.setting_birthdate_year;
      EditText settingBirthdateYear = ViewBindings.findChildViewById(rootView, id);
      if (settingBirthdateYear == null) {
        break missingId;
      }

      id = R.id.setting_birthday;
      TextView settingBirthday = ViewBindings.findChildViewById(rootView, id);
      if (settingBirthday == null) {
        break missingId;
      }

      id = R.id.setting_birthday_pretext;
      TextView settingBirthdayPretext = ViewBindings.findChildViewById(rootView, id);
      if (settingBirthdayPretext == null) {
        break missingId;
      }

      id = R.id.setting_bottom_bar;
      LinearLayout settingBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (settingBottomBar == null) {
        break missingId;
      }

      id = R.id.setting_change_bio;
      Button settingChangeBio = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeBio == null) {
        break missingId;
      }

      id = R.id.setting_change_bio_txt;
      TextView settingChangeBioTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeBioTxt == null) {
        break missingId;
      }

      id = R.id.setting_change_name;
      Button settingChangeName = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeName == null) {
        break missingId;
      }

      id = R.id.setting_change_name_txt;
      TextView settingChangeNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeNameTxt == null) {
        break missingId;
      }

      id = R.id.setting_change_password;
      Button settingChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (settingChangePassword == null) {
        break missingId;
      }

      id = R.id.setting_change_password_row;
      LinearLayout settingChangePasswordRow = ViewBindings.findChildViewById(rootView, id);
      if (settingChangePasswordRow == null) {
        break missingId;
      }

      id = R.id.setting_change_password_txt;
      TextView settingChangePasswordTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingChangePasswordTxt == null) {
        break missingId;
      }

      id = R.id.setting_contact_us;
      RelativeLayout settingContactUs = ViewBindings.findChildViewById(rootView, id);
      if (settingContactUs == null) {
        break missingId;
      }

      id = R.id.setting_create_account;
      Button settingCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingCreateAccount == null) {
        break missingId;
      }

      id = R.id.setting_create_account_row;
      LinearLayout settingCreateAccountRow = ViewBindings.findChildViewById(rootView, id);
      if (settingCreateAccountRow == null) {
        break missingId;
      }

      id = R.id.setting_create_account_txt;
      TextView settingCreateAccountTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingCreateAccountTxt == null) {
        break missingId;
      }

      id = R.id.setting_create_room;
      Switch settingCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (settingCreateRoom == null) {
        break missingId;
      }

      id = R.id.setting_create_room_txt;
      TextView settingCreateRoomTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingCreateRoomTxt == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, because the child search above never
      // matches the root view; a root that is not a ConstraintLayout throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout settingForm = (ConstraintLayout) rootView;

      // Lookups continue below in the same pattern, and their order only decides which id gets
      // reported when more than one view is missing.
      id = R.id.setting_game_voice;
      TextView settingGameVoice = ViewBindings.findChildViewById(rootView, id);
      if (settingGameVoice == null) {
        break missingId;
      }

      id = R.id.setting_gift_code;
      EditText settingGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (settingGiftCode == null) {
        break missingId;
      }

      id = R.id.setting_insta_id;
      EditText settingInstaId = ViewBindings.findChildViewById(rootView, id);
      if (settingInstaId == null) {
        break missingId;
      }

      id = R.id.setting_inviter_code;
      EditText settingInviterCode = ViewBindings.findChildViewById(rootView, id);
      if (settingInviterCode == null) {
        break missingId;
      }

      id = R.id.setting_linear_bottom;
      LinearLayout settingLinearBottom = ViewBindings.findChildViewById(rootView, id);
      if (settingLinearBottom == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      Button settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_monitor_switch;
      Switch settingMonitorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingMonitorSwitch == null) {
        break missingId;
      }

      id = R.id.setting_monitor_text;
      TextView settingMonitorText = ViewBindings.findChildViewById(rootView, id);
      if (settingMonitorText == null) {
        break missingId;
      }

      id = R.id.setting_off_supervisor;
      Switch settingOffSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (settingOffSupervisor == null) {
        break missingId;
      }

      id = R.id.setting_off_supervisor_layout;
      LinearLayout settingOffSupervisorLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingOffSupervisorLayout == null) {
        break missingId;
      }

      id = R.id.setting_off_supervisor_text;
      TextView settingOffSupervisorText = ViewBindings.findChildViewById(rootView, id);
      if (settingOffSupervisorText == null) {
        break missingId;
      }

      id = R.id.setting_private_message;
      Switch settingPrivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivateMessage == null) {
        break missingId;
      }

      id = R.id.setting_private_message_txt;
      TextView settingPrivateMessageTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivateMessageTxt == null) {
        break missingId;
      }

      // The library widget is matched like any other view here; only the declared variable type
      // differs from the stock widgets.
      id = R.id.setting_profile_img;
      CircleImageView settingProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (settingProfileImg == null) {
        break missingId;
      }

      id = R.id.setting_profile_img_back;
      ImageView settingProfileImgBack = ViewBindings.findChildViewById(rootView, id);
      if (settingProfileImgBack == null) {
        break missingId;
      }

      id = R.id.setting_scroll_view;
      ScrollView settingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingScrollView == null) {
        break missingId;
      }

      id = R.id.setting_set_birthday;
      Button settingSetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (settingSetBirthday == null) {
        break missingId;
      }

      id = R.id.setting_set_code;
      Button settingSetCode = ViewBindings.findChildViewById(rootView, id);
      if (settingSetCode == null) {
        break missingId;
      }

      id = R.id.setting_set_gift_code;
      Button settingSetGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (settingSetGiftCode == null) {
        break missingId;
      }

      id = R.id.setting_set_insta_id;
      Button settingSetInstaId = ViewBindings.findChildViewById(rootView, id);
      if (settingSetInstaId == null) {
        break missingId;
      }

      id = R.id.setting_show_level;
      Switch settingShowLevel = ViewBindings.findChildViewById(rootView, id);
      if (settingShowLevel == null) {
        break missingId;
      }

      id = R.id.setting_show_level_text;
      TextView settingShowLevelText = ViewBindings.findChildViewById(rootView, id);
      if (settingShowLevelText == null) {
        break missingId;
      }

      id = R.id.setting_show_online;
      Switch settingShowOnline = ViewBindings.findChildViewById(rootView, id);
      if (settingShowOnline == null) {
        break missingId;
      }

      id = R.id.setting_show_online_text;
      TextView settingShowOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (settingShowOnlineText == null) {
        break missingId;
      }

      id = R.id.setting_user_alert;
      Switch settingUserAlert = ViewBindings.findChildViewById(rootView, id);
      if (settingUserAlert == null) {
        break missingId;
      }

      id = R.id.setting_user_alert_txt;
      TextView settingUserAlertTxt = ViewBindings.findChildViewById(rootView, id);
      if (settingUserAlertTxt == null) {
        break missingId;
      }

      id = R.id.setting_version_name;
      TextView settingVersionName = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionName == null) {
        break missingId;
      }

      id = R.id.setting_voice_switch;
      Switch settingVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingVoiceSwitch == null) {
        break missingId;
      }

      // Last check; reaching the return below means every lookup in the block succeeded.
      id = R.id.site_icon;
      ImageView siteIcon = ViewBindings.findChildViewById(rootView, id);
      if (siteIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with the cast root appearing
      // twice: once as rootView and once as settingForm.
      return new ActivitySetting2Binding((ConstraintLayout) rootView, alertHelp, changeFrameImg,
          changeNameAlert, changeProfileImg, contactUs, instagramIcon, settingBirthdateDay,
          settingBirthdateMonth, settingBirthdateYear, settingBirthday, settingBirthdayPretext,
          settingBottomBar, settingChangeBio, settingChangeBioTxt, settingChangeName,
          settingChangeNameTxt, settingChangePassword, settingChangePasswordRow,
          settingChangePasswordTxt, settingContactUs, settingCreateAccount,
          settingCreateAccountRow, settingCreateAccountTxt, settingCreateRoom, settingCreateRoomTxt,
          settingForm, settingGameVoice, settingGiftCode, settingInstaId, settingInviterCode,
          settingLinearBottom, settingLogout, settingMonitorSwitch, settingMonitorText,
          settingOffSupervisor, settingOffSupervisorLayout, settingOffSupervisorText,
          settingPrivateMessage, settingPrivateMessageTxt, settingProfileImg, settingProfileImgBack,
          settingScrollView, settingSetBirthday, settingSetCode, settingSetGiftCode,
          settingSetInstaId, settingShowLevel, settingShowLevelText, settingShowOnline,
          settingShowOnlineText, settingUserAlert, settingUserAlertTxt, settingVersionName,
          settingVoiceSwitch, siteIcon);
    }
    // Reached only through a break, so id holds a value that was set but not found.
    // getResourceName gives the name in package:type/entry form; for example, if
    // setting_change_bio were absent, the lookups before it would succeed and the name would end
    // in id/setting_change_bio.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout missing a required view fails at bind time
    // with the resource name, instead of later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
