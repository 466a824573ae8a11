/*
 * Holds direct references to the widgets of the activity_setting3 layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new view tree to bind, or passes an already inflated tree straight to
 * bind. bind resolves each required id in a fixed order and wraps the eight switch rows in nested
 * SettingRowSwitchBinding objects. Only after every lookup succeeds does it call the private
 * constructor, so a finished instance never holds a null field. The root is a ConstraintLayout,
 * and settingForm refers to that same root object rather than to a child.
 */
package com.garsario.mafiaonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsario.mafiaonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySetting3Binding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; it is the very object that settingForm
   * also holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertHelp;

  @NonNull
  public final Button changeFrameImg;

  @NonNull
  public final Button changeProfileImg;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final TextView messengerTitle;

  /**
   * Each of the eight row fields holds the nested binding made from an included row view, not the
   * view itself, so the row's own widgets are reached through that binding.
   */
  @NonNull
  public final SettingRowSwitchBinding rowCreateRoom;

  @NonNull
  public final SettingRowSwitchBinding rowLevelHide;

  @NonNull
  public final SettingRowSwitchBinding rowMonitor;

  @NonNull
  public final SettingRowSwitchBinding rowOnlineHide;

  @NonNull
  public final SettingRowSwitchBinding rowPrivateMsg;

  @NonNull
  public final SettingRowSwitchBinding rowSupervisor;

  @NonNull
  public final SettingRowSwitchBinding rowUserAlert;

  @NonNull
  public final SettingRowSwitchBinding rowVoice;

  @NonNull
  public final ImageView settingBackBtn;

  @NonNull
  public final EditText settingBirthdateDay;

  @NonNull
  public final EditText settingBirthdateMonth;

  @NonNull
  public final EditText settingBirthdateYear;

  @NonNull
  public final TextView settingBirthday;

  @NonNull
  public final Button settingChangeBio;

  @NonNull
  public final Button settingChangeGun;

  @NonNull
  public final Button settingChangeName;

  @NonNull
  public final TextView settingChangeNameTxt;

  @NonNull
  public final Button settingChangePassword;

  @NonNull
  public final Button settingChangeStar;

  @NonNull
  public final Button settingChangeTombstone;

  @NonNull
  public final Button settingCreateAccount;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so settingForm and getRoot()
   * are the same object, and changing its layout params or visibility affects the whole screen.
   */
  @NonNull
  public final ConstraintLayout settingForm;

  @NonNull
  public final EditText settingGiftCode;

  @NonNull
  public final EditText settingInstaId;

  @NonNull
  public final EditText settingInviterCode;

  @NonNull
  public final Button settingLogout;

  @NonNull
  public final LinearLayout settingOffSupervisorLayout;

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
  public final LinearLayout settingTitleLayout;

  @NonNull
  public final TextView settingVersionName;

  @NonNull
  public final ImageView siteIcon;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all arguments are
   * non-null. The argument order must match the call at the end of bind one for one. Many
   * neighbours share a type (eight SettingRowSwitchBinding, several Button, EditText and
   * TextView), so a swapped pair would still compile and silently bind the wrong widget.
   */
  private ActivitySetting3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView alertHelp,
      @NonNull Button changeFrameImg, @NonNull Button changeProfileImg, @NonNull TextView contactUs,
      @NonNull ImageView instagramIcon, @NonNull TextView messengerTitle,
      @NonNull SettingRowSwitchBinding rowCreateRoom, @NonNull SettingRowSwitchBinding rowLevelHide,
      @NonNull SettingRowSwitchBinding rowMonitor, @NonNull SettingRowSwitchBinding rowOnlineHide,
      @NonNull SettingRowSwitchBinding rowPrivateMsg, @NonNull SettingRowSwitchBinding rowSupervisor,
      @NonNull SettingRowSwitchBinding rowUserAlert, @NonNull SettingRowSwitchBinding rowVoice,
      @NonNull ImageView settingBackBtn, @NonNull EditText settingBirthdateDay,
      @NonNull EditText settingBirthdateMonth, @NonNull EditText settingBirthdateYear,
      @NonNull TextView settingBirthday, @NonNull Button settingChangeBio,
      @NonNull Button settingChangeGun, @NonNull Button settingChangeName,
      @NonNull TextView settingChangeNameTxt, @NonNull Button settingChangePassword,
      @NonNull Button settingChangeStar, @NonNull Button settingChangeTombstone,
      @NonNull Button settingCreateAccount, @NonNull ConstraintLayout settingForm,
      @NonNull EditText settingGiftCode, @NonNull EditText settingInstaId,
      @NonNull EditText settingInviterCode, @NonNull Button settingLogout,
      @NonNull LinearLayout settingOffSupervisorLayout, @NonNull CircleImageView settingProfileImg,
      @NonNull ImageView settingProfileImgBack, @NonNull ScrollView settingScrollView,
      @NonNull Button settingSetBirthday, @NonNull Button settingSetCode,
      @NonNull Button settingSetGiftCode, @NonNull Button settingSetInstaId,
      @NonNull LinearLayout settingTitleLayout, @NonNull TextView settingVersionName,
      @NonNull ImageView siteIcon) {
    this.rootView = rootView;
    this.alertHelp = alertHelp;
    this.changeFrameImg = changeFrameImg;
    this.changeProfileImg = changeProfileImg;
    this.contactUs = contactUs;
    this.instagramIcon = instagramIcon;
    this.messengerTitle = messengerTitle;
    this.rowCreateRoom = rowCreateRoom;
    this.rowLevelHide = rowLevelHide;
    this.rowMonitor = rowMonitor;
    this.rowOnlineHide = rowOnlineHide;
    this.rowPrivateMsg = rowPrivateMsg;
    this.rowSupervisor = rowSupervisor;
    this.rowUserAlert = rowUserAlert;
    this.rowVoice = rowVoice;
    this.settingBackBtn = settingBackBtn;
    this.settingBirthdateDay = settingBirthdateDay;
    this.settingBirthdateMonth = settingBirthdateMonth;
    this.settingBirthdateYear = settingBirthdateYear;
    this.settingBirthday = settingBirthday;
    this.settingChangeBio = settingChangeBio;
    this.settingChangeGun = settingChangeGun;
    this.settingChangeName = settingChangeName;
    this.settingChangeNameTxt = settingChangeNameTxt;
    this.settingChangePassword = settingChangePassword;
    this.settingChangeStar = settingChangeStar;
    this.settingChangeTombstone = settingChangeTombstone;
    this.settingCreateAccount = settingCreateAccount;
    this.settingForm = settingForm;
    this.settingGiftCode = settingGiftCode;
    this.settingInstaId = settingInstaId;
    this.settingInviterCode = settingInviterCode;
    this.settingLogout = settingLogout;
    this.settingOffSupervisorLayout = settingOffSupervisorLayout;
    this.settingProfileImg = settingProfileImg;
    this.settingProfileImgBack = settingProfileImgBack;
    this.settingScrollView = settingScrollView;
    this.settingSetBirthday = settingSetBirthday;
    this.settingSetCode = settingSetCode;
    this.settingSetGiftCode = settingSetGiftCode;
    this.settingSetInstaId = settingSetInstaId;
    this.settingTitleLayout = settingTitleLayout;
    this.settingVersionName = settingVersionName;
    this.siteIcon = siteIcon;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivitySetting3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_setting3 and binds it; parent, when given, shapes the root's layout params
   * during inflation.
   */
  @NonNull
  public static ActivitySetting3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true, because inflating
    // with attach set returns the parent instead of the layout's top view. Attaching by hand below
    // keeps root pointing at the layout's own ConstraintLayout, which bind needs.
    View root = inflater.inflate(R.layout.activity_setting3, parent, false);
    // attachToParent true requires a non-null parent; with null, the addView call throws
    // NullPointerException. The view is added before bind checks it, so a failure in bind leaves
    // it attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree; rootView must be the layout's ConstraintLayout root, or the
   * casts for settingForm and the constructor throw ClassCastException. Each lookup assigns to a
   * typed local, so a view of another class at one of these ids also throws ClassCastException,
   * while an absent id ends in the NullPointerException at the bottom.
   */
  @NonNull
  public static ActivitySetting3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the missing view's id.
    int id;
    // Lookups run in declaration order, so when several ids are absent only the first one checked
    // is reported. For example, with both change_profile_img and site_icon absent, the message
    // names change_profile_img, and site_icon is reported only once that one is present.
    missingId: {
      // findChildViewById returns null when no view under rootView carries this id; that null is
      // the only condition that triggers a break.
      id = R.id.alertHelp;
      TextView alertHelp = ViewBindings.findChildViewById(rootView, id);
      if (alertHelp == null) {
        break missingId;
      }

      id = R.id.change_frame_img;
      Button changeFrameImg = ViewBindings.findChildViewById(rootView, id);
      if (changeFrameImg == null) {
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

      id = R.id.messenger_title;
      TextView messengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (messengerTitle == null) {
        break missingId;
      }

      // Included rows are looked up as plain View and wrapped only afterwards; the presence check
      // comes first so the nested bind is never handed null.
      id = R.id.row_create_room;
      View rowCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (rowCreateRoom == null) {
        break missingId;
      }
      // An exception thrown by the nested bind is not caught here, so it leaves this method
      // without reaching the missing-view report below.
      SettingRowSwitchBinding binding_rowCreateRoom = SettingRowSwitchBinding.bind(rowCreateRoom);

      id = R.id.row_level_hide;
      View rowLevelHide = ViewBindings.findChildViewById(rootView, id);
      if (rowLevelHide == null) {
        break missingId;
      }
      SettingRowSwitchBinding binding_rowLevelHide = SettingRowSwitchBinding.bind(rowLevelHide);

      // The resource name ends in an underscore, as row_voice_ does further down; the id in the
      // layout must match it exactly or the row counts as missing.
      id = R.id.row_monitor_;
      View rowMonitor = ViewBindings.findChildViewById(rootView, id);
      if (rowMonitor == null) {
        break missingId;
      }
      SettingRowSwitchBinding binding_rowMonitor = SettingRowSwitchBinding.bind(rowMonitor);

      id = R.id.row_online_hide;
      View rowOnlineHide = ViewBindings.findChildViewById(rootView, id);
      if (rowOnlineHide == null) {
        break missingId;
      }
      SettingRowSwitchBinding binding_rowOnlineHide = SettingRowSwitchBinding.bind(rowOnlineHide);

      id = R.id.row_private_msg;
      View rowPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (rowPrivateMsg == null) {
        break missingId;
      }
      SettingRowSwitchBinding binding_rowPrivateMsg = SettingRowSwitchBinding.bind(rowPrivateMsg);

      id = R.id.row_supervisor;
      View rowSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (rowSupervisor == null) {
        break missingId;
      }
      SettingRowSwitchBinding binding_rowSupervisor = SettingRowSwitchBinding.bind(rowSupervisor);

      id = R.id.row_user_alert;
      View rowUserAlert = ViewBindings.findChildViewById(rootView, id);
      if (rowUserAlert == null) {
        break missingId;
      }
      SettingRowSwitchBinding binding_rowUserAlert = SettingRowSwitchBinding.bind(rowUserAlert);

      id = R.id.row_voice_;
      View rowVoice = ViewBindings.findChildViewById(rootView, id);
      if (rowVoice == null) {
        break missingId;
      }
      SettingRowSwitchBinding binding_rowVoice = SettingRowSwitchBinding.bind(rowVoice);

      id = R.id.setting_back_btn;
      ImageView settingBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBackBtn == null) {
        break missingId;
      }

      // The day, month and year parts are three independent EditText lookups; bind only requires
      // that each exists and does not relate or check their contents.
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

      id = R.id.setting_change_bio;
      Button settingChangeBio = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeBio == null) {
        break missingId;
      }

      id = R.id.setting_change_gun;
      Button settingChangeGun = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeGun == null) {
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

      id = R.id.setting_change_star;
      Button settingChangeStar = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeStar == null) {
        break missingId;
      }

      id = R.id.setting_change_tombstone;
      Button settingChangeTombstone = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeTombstone == null) {
        break missingId;
      }

      id = R.id.setting_create_account;
      Button settingCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingCreateAccount == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is reused as settingForm, so this step can
      // never break out of the block. It throws ClassCastException if the root is some other kind
      // of view group.
      ConstraintLayout settingForm = (ConstraintLayout) rootView;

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

      id = R.id.setting_logout;
      Button settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_off_supervisor_layout;
      LinearLayout settingOffSupervisorLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingOffSupervisorLayout == null) {
        break missingId;
      }

      // Typed as CircleImageView from the circleimageview library, so the layout must use that
      // class at this id or the assignment throws ClassCastException.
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

      id = R.id.setting_title_layout;
      LinearLayout settingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleLayout == null) {
        break missingId;
      }

      id = R.id.setting_version_name;
      TextView settingVersionName = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionName == null) {
        break missingId;
      }

      id = R.id.site_icon;
      ImageView siteIcon = ViewBindings.findChildViewById(rootView, id);
      if (siteIcon == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The same root object is passed twice, once
      // as the root and once as settingForm.
      return new ActivitySetting3Binding((ConstraintLayout) rootView, alertHelp, changeFrameImg,
          changeProfileImg, contactUs, instagramIcon, messengerTitle, binding_rowCreateRoom,
          binding_rowLevelHide, binding_rowMonitor, binding_rowOnlineHide, binding_rowPrivateMsg,
          binding_rowSupervisor, binding_rowUserAlert, binding_rowVoice, settingBackBtn,
          settingBirthdateDay, settingBirthdateMonth, settingBirthdateYear, settingBirthday,
          settingChangeBio, settingChangeGun, settingChangeName, settingChangeNameTxt,
          settingChangePassword, settingChangeStar, settingChangeTombstone, settingCreateAccount,
          settingForm, settingGiftCode, settingInstaId, settingInviterCode, settingLogout,
          settingOffSupervisorLayout, settingProfileImg, settingProfileImgBack, settingScrollView,
          settingSetBirthday, settingSetCode, settingSetGiftCode, settingSetInstaId,
          settingTitleLayout, settingVersionName, siteIcon);
    }
    // Runs only after a break. getResourceName turns the numeric id left by the break into its
    // full package:type/entry name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking a required view must catch this exception
    // around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
