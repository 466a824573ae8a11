/*
 * Drives the account settings screen: it loads stored preferences into switches, labels and input
 * rows, then turns user actions into either a local preference write or a form POST to an endpoint
 * whose URL has _ID_ replaced by the user's id. Server replies are JSON objects read for flags
 * such as expire, error and error_status; an expired session hands off to the login screen, while
 * success updates the preference store and the visible widgets. Answers from dialogs raised here
 * come back through onOkClicked, keyed by an integer code, and results of picker, camera and crop
 * activities come back through onActivityResult, keyed by request code. The lock_dialog field is
 * shared by the guarded switch listeners and the methods that revert those switches, so a switch
 * moved by code does not fire another request.
 */
package com.garsario.mafiaonline.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.ImagePicker;
import com.garsario.mafiaonline.helper.PersianSwear;
import com.garsario.mafiaonline.jalalicalendar.DateConverter;
import com.garsario.mafiaonline.jalalicalendar.JalaliDate;
import com.garsario.mafiaonline.model.User;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;

public class Setting extends AppCompatActivity implements GeneralDialogFragment.OnDialogFragmentClickListener
{
    /**
     * Log tag for every Log call in this class except the one at the end of saveLogInSDCard, which
     * passes its own tag string.
     */
    String TAG = "Iran_Mafia";
    /**
     * Created once in onCreate and shared by every request that shows progress; showDialog and
     * hideDialog only act when its showing state differs, so paired calls from a reply and an
     * error path cannot double-show or double-dismiss it.
     */
    ProgressDialog pDialog;
    // All UI Items
    Animation animation;
    /**
     * Static, so its value outlives this screen instance. In this class it starts false and is
     * only ever set to true: after an accepted gift code, an accepted birthday, or an invite reply
     * whose result is 6.
     */
    static public boolean add_point_to_user = false;
    Switch voice_switch,create_room,private_messsage,monitor_switch,show_level,show_vip,user_alert;
    Button change_name , change_password , create_account,exit,set_id,set_code,set_birthday_year,set_gift_code;
    TextView change_name_txt,change_password_txt,create_account_txt,version,game_voice,
            contact_us,monitor_text,user_alert_txt,birthday_text,especial_date_text,create_room_text,
            show_level_text,show_vip_text,your_code,your_code_text,especial_date,private_messsage_text,birthday_pretext;
    EditText inviter_code,birthday_year,birthday_month,birthday_day,gift_code, instagram_id;
    CircleImageView profileImg;
    ImageButton changeProfile;
    ImageView instagram, telegram ,email;
    /**
     * Raised just before code calls setChecked on a guarded switch (show_level, show_vip,
     * create_room or private_messsage); the listener that then fires sees it, clears it and skips
     * the server call, so a revert does not echo back as a new request.
     */
    Boolean lock_dialog = false;
    LinearLayout setPasswordLayout,setAccountLayout,hideVipLayout;
    // other items
    private boolean accessPermissionFlag = false;
    /**
     * Name of the temporary image placed in the external storage root; the default gallery path
     * asks the picker to write there, and the GALLERY branch of onActivityResult decodes the
     * picked image back from this path.
     */
    private static final String TEMP_PHOTO_FILE = "iran_mafia_avatar.jpg";
    /**
     * Once true it stays true for this activity's life: any failed gallery launch, missing crop
     * activity or exception while handling a result routes later gallery picks through the plain
     * picker path in choosePhotoFromGallary.
     */
    Boolean has_error = false;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the two
     * XIAUMI codes mark the plain pick and plain capture paths, whose results are decoded through
     * ImagePicker.
     */
    private int GALLERY = 1;
    private int CAMERA = 2;
    private int CROP = 3;
    private int XIAUMI_GALLERY = 4;
    private int XIAUMI_CAMERA = 5;
    /**
     * Requested output size handed to the picker and crop intents as extras; independently of
     * these, resizeImage caps every decoded bitmap at 100 pixels on its longer side before upload.
     */
    int newWidth = 100;
    int picQuality = 70;
    int newHeight = 100;
    /**
     * Counts taps on the version label. The third tap shows a countdown toast, the seventh opens
     * the code dialog and resets it to 0, and onOkClicked's code 18 branch also resets it after
     * any answer.
     */
    int repair_counter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Forces left-to-right layout for the whole window, so rows keep the same arrangement even
        // when the device locale is right-to-left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // Tints the navigation bar with the primary colour on API 26 and later; older devices keep
        // their default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        setContentView(R.layout.activity_setting);
        setupActionBar();
        // find items in the view
        voice_switch = (Switch) findViewById(R.id.setting_voice_switch);
        monitor_switch = (Switch) findViewById(R.id.setting_monitor_switch);
        create_room = (Switch) findViewById(R.id.setting_create_room);
        private_messsage = (Switch) findViewById(R.id.setting_private_message);
        change_name = (Button) findViewById(R.id.setting_change_name);
        // Each button, text view and edit text found below gets MyApplication.tf, the same shared
        // typeface that showSnackbar applies to its message.
        change_name.setTypeface(MyApplication.tf);
        change_password = (Button) findViewById(R.id.setting_change_password);
        change_password.setTypeface(MyApplication.tf);
        create_account = (Button) findViewById(R.id.setting_create_account);
        create_account.setTypeface(MyApplication.tf);
        inviter_code = (EditText) findViewById(R.id.setting_inviter_code);
        inviter_code.setTypeface(MyApplication.tf);
        exit = (Button) findViewById(R.id.setting_logout);
        exit.setTypeface(MyApplication.tf);
        set_code = (Button) findViewById(R.id.setting_set_code);
        set_code.setTypeface(MyApplication.tf);
        change_name_txt = (TextView) findViewById(R.id.setting_change_name_txt);
        change_name_txt.setTypeface(MyApplication.tf);
        change_password_txt = (TextView) findViewById(R.id.setting_change_password_txt);
        change_password_txt.setTypeface(MyApplication.tf);
        create_account_txt = (TextView) findViewById(R.id.setting_create_account_txt);
        create_account_txt.setTypeface(MyApplication.tf);
        version = (TextView) findViewById(R.id.setting_version_name);
        version.setTypeface(MyApplication.tf);
        game_voice = (TextView) findViewById(R.id.setting_game_voice);
        game_voice.setTypeface(MyApplication.tf);
        monitor_text = (TextView) findViewById(R.id.setting_monitor_text);
        monitor_text.setTypeface(MyApplication.tf);
        set_birthday_year = (Button) findViewById(R.id.setting_set_birthday);
        set_birthday_year.setTypeface(MyApplication.tf);
        set_gift_code = (Button) findViewById(R.id.setting_set_gift_code);
        set_gift_code.setTypeface(MyApplication.tf);
        birthday_text = (TextView) findViewById(R.id.setting_birthday);
        birthday_text.setTypeface(MyApplication.tf);
        birthday_pretext = (TextView) findViewById(R.id.setting_birthday_pretext);
        birthday_pretext.setTypeface(MyApplication.tf);
        birthday_year = (EditText) findViewById(R.id.setting_birthdate_year);
        birthday_year.setTypeface(MyApplication.tf);
        birthday_month = (EditText) findViewById(R.id.setting_birthdate_month);
        birthday_month.setTypeface(MyApplication.tf);
        birthday_day = (EditText) findViewById(R.id.setting_birthdate_day);
        birthday_day.setTypeface(MyApplication.tf);
        gift_code = (EditText) findViewById(R.id.setting_gift_code);
        gift_code.setTypeface(MyApplication.tf);
        user_alert_txt = (TextView) findViewById(R.id.setting_user_alert_txt);
        user_alert_txt.setTypeface(MyApplication.tf);
        user_alert = (Switch) findViewById(R.id.setting_user_alert);
        profileImg = (CircleImageView) findViewById(R.id.setting_profile_img);
        changeProfile = (ImageButton) findViewById(R.id.chanage_profile_img);
        instagram = (ImageView) findViewById(R.id.instagram_icon);
        telegram = (ImageView) findViewById(R.id.telegram_icon);
        email = (ImageView) findViewById(R.id.email_icon);
        contact_us = (TextView) findViewById(R.id.contact_us);
        contact_us.setTypeface(MyApplication.tf);
        show_level = (Switch) findViewById(R.id.setting_show_level);
        show_level_text = (TextView) findViewById(R.id.setting_show_level_text);
        show_level_text.setTypeface(MyApplication.tf);
        show_vip = (Switch) findViewById(R.id.setting_show_vip);
        show_vip_text = (TextView) findViewById(R.id.setting_show_vip_text);
        show_vip_text.setTypeface(MyApplication.tf);
        your_code = (TextView) findViewById(R.id.setting_invite_code);
        your_code.setTypeface(MyApplication.tf);
        your_code_text = (TextView) findViewById(R.id.setting_invite_code_text);
        your_code_text.setTypeface(MyApplication.tf);
        especial_date = (TextView) findViewById(R.id.setting_especial_ex);
        especial_date.setTypeface(MyApplication.tf);
        especial_date_text = (TextView) findViewById(R.id.setting_especial_ex_text);
        especial_date_text.setTypeface(MyApplication.tf);
        private_messsage_text = (TextView) findViewById(R.id.setting_private_message_txt);
        private_messsage_text.setTypeface(MyApplication.tf);
        create_room_text = (TextView) findViewById(R.id.setting_create_room_txt);
        create_room_text.setTypeface(MyApplication.tf);
        hideVipLayout = (LinearLayout) findViewById(R.id.hide_vip_layout);
        instagram_id = (EditText) findViewById(R.id.setting_insta_id);
        instagram_id.setTypeface(MyApplication.tf);
        set_id = (Button) findViewById(R.id.setting_set_insta_id);
        set_id.setTypeface(MyApplication.tf);
        setPasswordLayout = (LinearLayout) findViewById(R.id.setting_change_password_row);
        setAccountLayout = (LinearLayout) findViewById(R.id.setting_create_account_row);
        // set text on items
        animation = AnimationUtils.loadAnimation(Setting.this,R.anim.liva_following_animation);
        // Appends the stored user's name to the label's layout text, so a label text T and name N
        // show as "T :N"; changeUserNameInServer later rebuilds this label from the ChangeName
        // string instead of appending again, which keeps the name from being added twice.
        change_name_txt.setText(change_name_txt.getText().toString() + " :" + MyApplication.getInstance().getPrefManager().getUser().getName());
        // setCancelable(false) keeps the back key from dismissing the progress dialog, so the user
        // waits for the request's reply or error, both of which hide it.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));
        // set status and turn on or off for switches
        if (!MyApplication.getInstance().getPrefManager().getSpeakerFlag())
            voice_switch.setChecked(false);
         else 
            voice_switch.setChecked(true);
        // All switch states are restored here, before any listener is attached further down, so
        // these setChecked calls send no request and rewrite no preference.
        if (!MyApplication.getInstance().getPrefManager().getMonitorFlag())
            monitor_switch.setChecked(false);
         else 
            monitor_switch.setChecked(true);
        if (!MyApplication.getInstance().getPrefManager().getUserAlert())
            user_alert.setChecked(false);
         else 
            user_alert.setChecked(true);
         if (!MyApplication.getInstance().getPrefManager().getUserHideLevel())
            show_level.setChecked(false);
         else 
            show_level.setChecked(true);
        if (!MyApplication.getInstance().getPrefManager().getCreateRoomAlert())
            create_room.setChecked(false);
        else
            create_room.setChecked(true);
        if (!MyApplication.getInstance().getPrefManager().getPrivateMessageAlert())
            private_messsage.setChecked(false);
        else
            private_messsage.setChecked(true);
        // Type 1 selects the VIP expiry and hiding texts, types 2 and 3 share the CIP texts, and
        // any other value, 0 included, only sets the generic expiry label and leaves show_vip_text
        // as the layout defines it.
        switch (MyApplication.getInstance().getPrefManager().getUserEspecialType()){
            case 1:
                especial_date_text.setText(getResources().getString(R.string.vip_user_ex_date));
                show_vip_text.setText(getResources().getString(R.string.hiding_vip));
                break;
            case 2:
            case 3:
                especial_date_text.setText(getResources().getString(R.string.cip_user_ex_date));
                show_vip_text.setText(getResources().getString(R.string.hiding_cip));
                break;
            default:
                especial_date_text.setText(getResources().getString(R.string.especial_user_ex_date));
        }
        if (!MyApplication.getInstance().getPrefManager().getUserHideVip())
            show_vip.setChecked(false);
        else
            show_vip.setChecked(true);
        // The hide-VIP row appears only for a positive especial type, so a type 0 user never sees
        // show_vip or triggers changeVisibilityOfVip.
        if (MyApplication.getInstance().getPrefManager().getUserEspecialType() > 0)
            hideVipLayout.setVisibility(View.VISIBLE);
        else
            hideVipLayout.setVisibility(View.GONE);
        // Only "guest" shows the create-account row and hides the password row; "personal" and any
        // other value show the password row instead, which is the same arrangement
        // createUserAccount switches to after a successful upgrade.
        switch (MyApplication.getInstance().getPrefManager().getAccountType()){
            case "guest":
                setPasswordLayout.setVisibility(View.GONE);
                setAccountLayout.setVisibility(View.VISIBLE);
                break;
            case "personal":
                setPasswordLayout.setVisibility(View.VISIBLE);
                setAccountLayout.setVisibility(View.GONE);
                break;
            default:
                setPasswordLayout.setVisibility(View.VISIBLE);
                setAccountLayout.setVisibility(View.GONE);
                break;
        }
        // A stored birthday is the unpadded Persian "year-month-day" string written by
        // setBirthday, e.g. year 75, month 5, day 12 stored as "75-5-12" splits into three fields
        // here. Once one exists, the three fields and the button are disabled, so the birthday can
        // be set only once from this screen.
        if (MyApplication.getInstance().getPrefManager().getKeyUserBirthday() != null){
            String mString = MyApplication.getInstance().getPrefManager().getKeyUserBirthday();
            String[] mSplited = mString.split("-");
            birthday_year.setText(String.valueOf(mSplited[0]));
            birthday_year.setEnabled(false);
            birthday_month.setText(String.valueOf(mSplited[1]));
            birthday_month.setEnabled(false);
            birthday_day.setText(String.valueOf(mSplited[2]));
            birthday_day.setEnabled(false);
            set_birthday_year.setEnabled(false);
            set_birthday_year.setClickable(false);
        }
        // set listener on items
        voice_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                    MyApplication.getInstance().getPrefManager().setSpeakerFlag(true);
                else
                    MyApplication.getInstance().getPrefManager().setSpeakerFlag(false);
            }
        });
        // Guarded like show_level and show_vip. The offline revert inside changeCreateRoomAlert sets
        // no lock, so it comes back through this listener with the stored value.
        create_room.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The click sound plays before the lock check, so a revert done by code also plays
                // it.
                playSound(49);
                if (!lock_dialog)
                    changeCreateRoomAlert(isChecked);
                else
                    lock_dialog = false;
            }
        });
        // Same guard as create_room: a user toggle asks the server through
        // changePrivateMessageAlert, while a revert made through restoreSwitch arrives with the
        // lock raised and only clears it.
        private_messsage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                playSound(49);
                if (!lock_dialog)
                    changePrivateMessageAlert(isChecked);
                else
                    lock_dialog = false;
            }
        });
        // Like the voice switch, the monitor switch only writes a local preference and makes no
        // request.
        monitor_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                playSound(49);
                if (isChecked)
                    MyApplication.getInstance().getPrefManager().setMonitorFlag(true);
                else
                    MyApplication.getInstance().getPrefManager().setMonitorFlag(false);
            }
        });
        // The user-alert switch is local too: it writes the stored flag directly and never
        // contacts the server.
        user_alert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                playSound(49);
                if (isChecked)
                    MyApplication.getInstance().getPrefManager().setUserAlert(true);
                else
                    MyApplication.getInstance().getPrefManager().setUserAlert(false);
            }
        });
        // A user toggle calls changeVisibilityOfLevel with the new state; a revert made by that
        // method arrives with lock_dialog raised, so this branch only lowers the flag and no
        // second request is sent.
        show_level.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                playSound(49);
                if (!lock_dialog)
                    changeVisibilityOfLevel(isChecked);
                else
                    lock_dialog = false;
            }
        });
        // Mirrors show_level for the VIP-hiding switch, with changeVisibilityOfVip doing the
        // request and the reverts.
        show_vip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                playSound(49);
                if (!lock_dialog)
                    changeVisibilityOfVip(isChecked);
                else
                    lock_dialog = false;
            }
        });
        change_name.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                playSound(49);
                // The entered name returns through onOkClicked, where the code branch that handles
                // names validates it locally before changeUserNameInServer is called.
                GeneralDialogFragment.newInstance(Config.DIALOG_SET_NAME, getResources().getString(R.string.please_choose_name), getResources().getString(R.string.set_name),R.layout.dialog_set_name).show(getSupportFragmentManager(),"set_name_dialog");
            }
        }));
        change_password.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                playSound(49);
                // The same password dialog is also raised by checkLogoutCondition when the server
                // reports that the account still needs a password before logout.
                GeneralDialogFragment.newInstance(Config.DIALOG_SET_PASSWORD, "set_password", "info",R.layout.dialog_set_password).show(getSupportFragmentManager(),"dialog");
            }
        }));
        create_account.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                playSound(49);
                // Phone-entry dialog used on guest accounts, whose row is only visible for the
                // "guest" type; its answer returns through onOkClicked like every other dialog
                // here.
                GeneralDialogFragment.newInstance(Config.DIALOG_GUARD_LIST, "set_phone", "info",R.layout.dialog_set_phone).show(getSupportFragmentManager(),"dialog");
            }
        }));
        exit.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                playSound(49);
                // Guests get a different warning and a different tag: "logout_guest" makes
                // onOkClicked log out locally at once, while "logout" first asks the server
                // through checkLogoutCondition.
                if (MyApplication.getInstance().getPrefManager().getAccountType().equals("guest"))
                    GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.logout_alert_guest), "logout_guest",R.layout.dialog_alert).show(getSupportFragmentManager(),"dialog");
                else
                    GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.logout_alert), "logout",R.layout.dialog_alert).show(getSupportFragmentManager(),"dialog");
            }
        }));
        set_code.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                playSound(49);
                // Only emptiness is checked here. The number a user types is the one shown in
                // another user's your_code, so subtracting MainActivity.adding_number recovers
                // that inviter's id; e.g. a user with id 250 shows 250 plus adding_number, and
                // typing that number sends 250.
                if (!inviter_code.getText().toString().trim().isEmpty())
                {
                    int code = Integer.parseInt(inviter_code.getText().toString());
                    setInviteCodeInServer(String.valueOf(code - MainActivity.adding_number));
                    MyApplication.getInstance().hideSoftKeyboard(Setting.this);
                }
                else
                {
                    showSnackbar(getResources().getString(R.string.please_enter_code));
                }
            }
        }));
        // Permission is read synchronously from requestMultiplePermissions; a false result only
        // shows a hint, and the picture dialog is not opened on that tap.
        changeProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(49);
                if (requestMultiplePermissions()) {
                    showPictureDialog();
                } else {
                    showSnackbar(getResources().getString(R.string.allow_access_to_camera_and_try_again));
                }
            }
        });
        // Tapping the avatar itself behaves exactly like the change button beside it: same
        // permission check, same dialog, same hint.
        profileImg.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                playSound(49);
                if (requestMultiplePermissions())
                {
                    showPictureDialog();
                }
                else
                {
                    showSnackbar(getResources().getString(R.string.allow_access_to_camera_and_try_again));
                }
            }
        }));
        set_gift_code.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                playSound(49);
                // The trimmed code is what gets sent, so surrounding spaces are dropped and input
                // made only of spaces counts as empty.
                if (!gift_code.getText().toString().trim().isEmpty())
                {
                    setGiftCode(String.valueOf(gift_code.getText().toString().trim()));
                    MyApplication.getInstance().hideSoftKeyboard(Setting.this);
                }
                else
                {
                    showSnackbar(getResources().getString(R.string.please_enter_gift_code));
                }
            }
        }));
        set_birthday_year.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(49);
                try {
                    if (!birthday_year.getText().toString().trim().isEmpty() && !birthday_month.getText().toString().trim().isEmpty() && !birthday_day.getText().toString().trim().isEmpty()) {
                        // Accepted ranges: year 10 to 99 (Persian 1310 to 1399 after the +1300
                        // below), month 1 to 12, day 1 to 31, and at most 30 days for months 7 to
                        // 12; e.g. 80-8-31 is rejected with the day message while 80-6-31 passes.
                        int iranYear = Integer.parseInt(birthday_year.getText().toString().trim());
                        int iranMonth = Integer.parseInt(birthday_month.getText().toString().trim());
                        int iranDay = Integer.parseInt(birthday_day.getText().toString().trim());
                        // check conditions
                        if (iranYear > 99 || iranYear < 10)
                        {
                            showSnackbar(getResources().getString(R.string.year_is_not_valid));
                            return;
                        }
                        else if (iranMonth > 12 || iranMonth < 1)
                        {
                            showSnackbar(getResources().getString(R.string.month_is_not_valid));
                            return;
                        }
                        else if (iranDay > 31 || iranDay < 1)
                        {
                            showSnackbar(getResources().getString(R.string.day_is_not_valid));
                            return;
                        }
                        else if (iranMonth > 6 && iranDay > 30)
                        {
                            showSnackbar(getResources().getString(R.string.day_is_not_valid));
                            return;
                        }
                        // convert to gregorian
                        PersianDate mPersianDate = new PersianDate();
                        // Adds 1300 to turn the two-digit entry into a full Persian year, e.g. 75
                        // becomes 1375; the getGrg calls below then read the Gregorian equivalent
                        // computed by PersianDate.
                        mPersianDate.setShYear(iranYear + 1300);
                        mPersianDate.setShMonth(iranMonth);
                        mPersianDate.setShDay(iranDay);
                        int gregYear = mPersianDate.getGrgYear();
                        int gregMonth = mPersianDate.getGrgMonth();
                        int gregDay = mPersianDate.getGrgDay();
                        String yearStr = String.valueOf(gregYear);
                        String monthStr = String.valueOf(gregMonth);
                        String dayStr = String.valueOf(gregDay);
                        // Zero-pads month and day so the server always gets a fixed yyyy-MM-dd
                        // form, e.g. a Gregorian month of 8 and day of 2 become "08" and "02".
                        if (gregMonth < 10)
                            monthStr = "0" + monthStr;
                        if (gregDay < 10)
                            dayStr = "0" + dayStr;
                        String gregDate = yearStr + "-" + monthStr + "-" + dayStr;
                        // The Persian form passed alongside stays unpadded, year-month-day as
                        // typed, and is stored locally only after the server accepts the Gregorian
                        // one; that stored form is what onCreate splits back into the fields.
                        setBirthday(gregDate, String.valueOf(iranYear) + "-" + String.valueOf(iranMonth) + "-" + String.valueOf(iranDay));
                        MyApplication.getInstance().hideSoftKeyboard(Setting.this);
                    } else {
                        showSnackbar(getResources().getString(R.string.please_enter_birthday_year));
                    }
                }catch (Exception e){
                    // Any failure in this block, such as non-digit text making parseInt throw,
                    // lands here with a single generic birthday message instead of crashing the
                    // tap.
                    showSnackbar(getResources().getString(R.string.birth_date_inserting_problem));
                }
            }
        }));

        set_id.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(49);
                String id = instagram_id.getText().toString().trim();
                if (!id.isEmpty()) {
                    // Every "@" in the text is removed, not only a leading one, so "@name" and
                    // "name" send the same id.
                    id = id.replace("@", "");
                    setInstagramId(id);
                    MyApplication.getInstance().hideSoftKeyboard(Setting.this);
                } else {
                    // Empty input gets an informational dialog rather than the snackbar the other
                    // input rows use.
                    GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES, getResources().getString(R.string.please_enter_instagram_id), getResources().getString(R.string.information), R.layout.dialog_alert_on_button).show(getSupportFragmentManager(), "dialog");
                }
            }
        }));

        telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(49);
                // Opens a fixed channel link with whichever installed app handles a view intent
                // for it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://t.me/example_channel"));
                startActivity(intent);
            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(49);
                Uri uri = Uri.parse("http://instagram.com/_u/example_account");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // Restricted to one app package; when that app is absent, startActivity throws
                // ActivityNotFoundException, which is caught, so the tap simply does nothing.
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {

                }
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(49);
                // With the log-content flag on, the mail button sends a log file through
                // saveLogInSDCard instead of opening a plain mail draft; onOkClicked's "rlc" and
                // "rlc_cancel" answers turn that flag on and off.
                if (!MyApplication.getInstance().getPrefManager().getLogContent()) {

                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:support@game-contact.example")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, "support@game-contact.example");
                    // startActivity runs only if some app resolves the mailto intent, so a device
                    // with no mail app gets neither a crash nor any feedback.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else {
                    saveLogInSDCard();
                }

            }
        });
        version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(49);
                try {
                    repair_counter++;
                    // At the third tap the toast reports 7 - 3 = 4 remaining steps; no other tap
                    // count shows a toast.
                    if (repair_counter == 3)
                        Toast.makeText(Setting.this, String.valueOf(7 - repair_counter) + " " + getResources().getString(R.string.remain_steps_for_repair), Toast.LENGTH_SHORT).show();

                    String mac_address = getDeviceName();
                    String sdk_version = String.valueOf(Build.VERSION.SDK_INT);

                    // The seventh tap opens the code dialog, passing the device name and SDK level
                    // as its two text arguments, then resets the counter so another seven taps are
                    // needed to open it again.
                    if (repair_counter == 7) {
                        GeneralDialogFragment fragment = GeneralDialogFragment.newInstance(Config.DIALOG_SET_CODE, mac_address, sdk_version, R.layout.dialog_set_code);
                        fragment.show(getSupportFragmentManager(), "set_code_dialog");
                        repair_counter = 0;
                    }
                } catch (Exception e) {
                }
            }
        });
        // set especial user expiry date and invite code text
        String especialDate = MyApplication.getInstance().getPrefManager().getLastEspecialUserDate();
        // "0" marks no especial expiry. Otherwise the value must look like yyyy-MM-dd followed by
        // a separator and a time: characters 0-3, 5-6 and 8-9 are parsed as year, month and day
        // and converted to Jalali, and everything from index 11 on is appended unchanged as the
        // time part.
        if (!especialDate.equals("0")) {
            DateConverter mDateConverter = new DateConverter();
            JalaliDate mDate = mDateConverter.gregorianToJalali(Integer.parseInt(especialDate.substring(0, 4)), Integer.parseInt(especialDate.substring(5, 7)), Integer.parseInt(especialDate.substring(8, 10)));
            especialDate = mDate.getYear() + "-" + mDate.getMonthPersian().getValue() + "-" + mDate.getDay() + " " + especialDate.substring(11);
            especial_date.setText(especialDate);
        }else
            especial_date.setText(getResources().getString(R.string.not_certain));
        // The displayed invite code is the numeric user id plus MainActivity.adding_number, the
        // inverse of the subtraction set_code applies to an entered code.
        if (MyApplication.getInstance().getPrefManager().getUser().getId() != null)
            your_code.setText(String.valueOf(Integer.parseInt(MyApplication.getInstance().getPrefManager().getUser().getId()) + MainActivity.adding_number));
        //profile image
        setImageProfile();
        setAppVersionName();
    }

    /**
     * Posts the social id with the session token. Offline it returns before the progress dialog
     * appears; otherwise every reply and error hides the dialog, an expired session goes to the
     * login screen, and only a success shows a message, so an error flag from the server passes
     * silently.
     */
    private void setInstagramId(String instagram_id){

        if (!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        // The endpoint carries the user id in place of _ID_; every URL built in this class follows
        // the same pattern with a different EndPoints constant.
        String url = EndPoints.USER_SET_INSTAGRAM_ID.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "set instagram id response: " + response);
                hideDialog();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean expire = jObj.getBoolean("expire");
                    if (expire) {
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        showSnackbar(getResources().getString(R.string.id_added_successfully));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Volley reads these form fields when it builds the POST body, so the token sent
                // is the one stored at that moment rather than when the request was created.
                params.put("instagram_id",instagram_id);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }


    /**
     * All calls in this class pass sound id 49, and the second argument to SoundPoolManager is
     * always 0.
     */
    private void playSound(int voiceId){
        SoundPoolManager.playSound(voiceId,0);
    }

    /**
     * Asks the server whether logout is allowed, then walks nested flags. error_status true blocks
     * logout with a dialog. Without a stored email, error_password true opens the set-password
     * dialog instead, and otherwise error false logs out. With an email, error false signs the
     * sign-in client out and then logs out. A missing flag throws JSONException, which is only
     * logged. No progress dialog is shown for this request.
     */
    private void checkLogoutCondition()
    {
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.CHECK_LOGOUT_CONDITION.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "check logout condition response: " + response);
                try
                {
                    JSONObject jObj = new JSONObject(response);
                    boolean error_status = jObj.getBoolean("error_status");
                    if (!error_status)
                    {
                        if (MyApplication.getInstance().getPrefManager().getUserEmail() == null)
                        {
                            boolean error_password = jObj.getBoolean("error_password");
                            if (!error_password)
                            {
                                boolean error = jObj.getBoolean("error");
                                if (!error)
                                    MyApplication.getInstance().logout();
                                else
                                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                            }
                            else
                                GeneralDialogFragment.newInstance(Config.DIALOG_SET_PASSWORD, "set_password", "info", R.layout.dialog_set_password).show(getSupportFragmentManager(),"dialog");
                        }
                        else
                        {
                            boolean error = jObj.getBoolean("error");
                            if (!error)
                            {
                                signOut();
                                MyApplication.getInstance().logout();
                            }
                            else
                                showSnackbar(getResources().getString(R.string.problem_connecting_server));
                        }
                    }
                    else
                        GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.you_can_not_logout), "info", R.layout.dialog_alert).show(getSupportFragmentManager(),"dialog");
                }
                catch (JSONException e)
                {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
            }
        });
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Signs out the shared sign-in client; the completion listener is bound to this activity and
     * ignores the result, and checkLogoutCondition calls logout right after this returns without
     * waiting for the task.
     */
    private void signOut()
    {
        MyApplication.mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    /**
     * Asks only for WRITE_EXTERNAL_STORAGE through Dexter and records the outcome in a one-element
     * array, since the anonymous listener cannot assign a local variable. The method returns
     * whatever flag[0] holds once check() returns: true only if the listener has already seen
     * every permission granted and none permanently denied, false otherwise, including after an
     * error.
     */
    private Boolean requestMultiplePermissions()
    {
        final boolean[] flag = new boolean[1];
        Dexter.withActivity(this)
                .withPermissions(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    Log.i(TAG,"onPermissionsChecked:All permissions are granted by user!");
                    flag[0] = true;
                }
                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    flag[0] = false;
                    Log.i(TAG,"onPermissionsChecked:All permissions are not granted by user!");
                }
            }
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the request lets the system prompt appear again instead of showing a
                // custom rationale first.
                token.continuePermissionRequest();
            }
        }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Log.i(TAG,"onError:Some Error! ");
                        flag[0] = false;
                    }
                })
                .onSameThread()
                .check();
        return flag[0];
    }

    /**
     * Shows the installed versionName after the "version" label; if the package lookup throws
     * NameNotFoundException, the stack trace is printed and the label keeps its layout text.
     */
    private void setAppVersionName()
    {
        try
        {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            String versionName = pInfo.versionName;
            int versionCode = pInfo.versionCode;
            version.setText(getResources().getString(R.string.version) + " " +versionName);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The stored avatar is the string that sendImageProfileToServer saved through BitMapToString
     * after a successful upload; without one, the bundled placeholder drawable is shown.
     */
    private void setImageProfile()
    {
        String image = MyApplication.getInstance().getPrefManager().getProfileImage();
        if (image != null)
        {
            Bitmap mIconBitmap = MyApplication.getInstance().StringToBitMap(image);
            profileImg.setImageBitmap(mIconBitmap);
        }
        else
            profileImg.setImageResource(R.drawable.profile);
    }


    /**
     * Builds a display name from the build fields: manufacturer "maker" with model "maker 7" gives
     * "Maker 7", since the model already starts with the manufacturer, while model "M7" gives
     * "Maker M7". The prefix test ignores case; getSomeModels and the gallery checks compare
     * against this exact format.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Upper-cases only the first character and leaves the rest unchanged; null or empty input
     * returns "", and a string already starting with an upper-case letter is returned as is.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Item 0 starts the gallery flow and item 1 the camera flow, so the order of the array must
     * match the switch indexes below.
     */
    private void showPictureDialog(){
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
        pictureDialog.setTitle(getResources().getString(R.string.please_choose_one_option));
        String[] pictureDialogItems = {
                getResources().getString(R.string.choose_from_gallery),
                getResources().getString(R.string.choose_from_camera) };
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                choosePhotoFromGallary();
                                break;
                            case 1:
                                takePhotoFromCamera();
                                break;
                        }
                    }
                });
        pictureDialog.show();
    }

    /**
     * Chooses between two pick paths. Devices whose name contains any of four lowercase
     * substrings, devices listed in getSomeModels, a prior has_error, or the stored repair-picture
     * flag get a plain pick handled through ImagePicker; all others get a pick that writes a
     * square JPEG to the temp file. Any exception while building or launching falls into the
     * catch.
     */
    public void choosePhotoFromGallary()
    {
        try
        {
            String dv_name = getDeviceName();
            Log.i(TAG,"choosePhotoFromGallary: dv_name: "+dv_name);
            if(dv_name.toLowerCase().contains("xiaomi") || dv_name.toLowerCase().contains("hmd") || dv_name.toLowerCase().contains("nokia") || dv_name.toLowerCase().contains("gplus") || has_error || MyApplication.getInstance().getPrefManager().getRepairPic() || getSomeModels(dv_name)){
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), XIAUMI_GALLERY);
            }else {
                // The default path asks the picker to write a 1:1 image as JPEG into the temp
                // file; the GALLERY branch of onActivityResult then decodes that file rather than
                // reading a bitmap from the returned intent.
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.setType("image/*");
                galleryIntent.putExtra("crop", "false");
                galleryIntent.putExtra("aspectX", 1);
                galleryIntent.putExtra("aspectY", 1);
                galleryIntent.putExtra("outputX", newHeight);
                galleryIntent.putExtra("outputY", newWidth);
                galleryIntent.putExtra("output", getTempUri());
                galleryIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                startActivityForResult(galleryIntent, GALLERY);
            }
        }
        catch (Exception e){
            // A launch failure marks has_error so the next attempt takes the plain path, and
            // raises accessPermissionFlag so the OK on the dialog shown next opens the system
            // settings screen.
            has_error = true;
            accessPermissionFlag = true;
            GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION,getResources().getString(R.string.allow_access_to_gallery_and_try_again),"info",R.layout.dialog_alert).show(getSupportFragmentManager(),"dialog");
            showSnackbar(getResources().getString(R.string.dont_access_to_gallery));
        }
    }

    /**
     * Exact, case-sensitive match against names in getDeviceName's format, a capitalized
     * manufacturer followed by the model; a device not among these four strings takes the default
     * gallery path unless another condition in choosePhotoFromGallary applies.
     */
    private boolean getSomeModels(String dv_name) {
        Boolean i = false;
        if (dv_name.equals("Samsung SM-J510F") || dv_name.equals("Samsung SM-T285") || dv_name.equals("Samsung GT-I9301") || dv_name.equals("HUAWEI Che2-L11"))
            i = true;
        return i;
    }

    /**
     * Uses the plain capture intent with the XIAUMI_CAMERA code, so the result carries only the
     * thumbnail bitmap in the "data" extra; a launch failure raises accessPermissionFlag for the
     * settings redirect.
     */
    private void takePhotoFromCamera()
    {
        try
        {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), XIAUMI_CAMERA);
        }
        catch (Exception e)
        {
            accessPermissionFlag = true;
            GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION,getResources().getString(R.string.allow_access_to_camera_and_try_again),"info",R.layout.dialog_alert).show(getSupportFragmentManager(),"dialog");
        }
    }

    /**
     * Hands an image Uri to an external crop activity, asking for a square aspect and for the
     * bitmap itself in the returned "data" extra, which the CROP branch of onActivityResult reads.
     * A device without such an activity only sets has_error and logs; the user sees no message.
     */
    private void performCrop(Uri picUri) {
        // take care of exceptions
        try {
            Log.i(TAG,"performCrop: crop");
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            // indicate image Uri
            cropIntent.setData(picUri);
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("outputX", newHeight);
            cropIntent.putExtra("outputY", 200);
            cropIntent.putExtra("return-data", true);
            // start the activity - we handle returning in onActivityResult
            startActivityForResult(cropIntent, CROP);
        }
        // respond to users whose devices do not supportCrop action
        catch (ActivityNotFoundException anfe) {
            has_error = true;
            String errorMessage = "This device doesn\'t support the crop action!";
            Log.i(TAG,"performCrop: "+errorMessage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, capture or crop returns here with nothing done and no message.
        if (resultCode == this.RESULT_CANCELED)
        {
            return;
        }
        // Each branch below can throw on a missing intent, missing extras or a failed decode; the
        // catch records has_error, which routes later gallery picks through the plain path.
        try
        {
            if (requestCode == GALLERY)
            {
                if (data != null && data.getExtras() != null){                            
                    // Reads the file the picker wrote to TEMP_PHOTO_FILE in the external storage
                    // root; the returned intent is only checked for non-null extras.
                    String path = Environment.getExternalStorageDirectory() + "/" + TEMP_PHOTO_FILE;                            
                    System.out.println("path " + path);
                    Bitmap mIconBitmap = BitmapFactory.decodeFile(path);
                    mIconBitmap = resizeImage(mIconBitmap);
                    sendImageProfileToServer(mIconBitmap);
                }
            }
            else if (requestCode == CAMERA)
            {
                Log.i(TAG,"onActivityResult: in camera");
                // The captured thumbnail is first inserted into the media store so that
                // performCrop has a content Uri to hand to the crop activity.
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                String filePath = MediaStore.Images.Media.insertImage(getContentResolver(), thumbnail, "iran_mafia_pic", null);
                Log.i(TAG,"onActivityResult: before crop");
                performCrop(Uri.parse(filePath));
            }
            else if (requestCode == CROP)
            {
                Log.i(TAG,"onActivityResult: in crop");
                if (data.getExtras() != null){
                    Log.i(TAG,"onActivityResult: crop");
                    // The crop activity returns the bitmap itself under "data"; it is scaled down
                    // by resizeImage before upload.
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    thumbnail = resizeImage(thumbnail);
                    sendImageProfileToServer(thumbnail);
                }
            }
            else if (requestCode == XIAUMI_GALLERY)
            {
                // ImagePicker decodes the chosen image from the result intent, and the scaled
                // bitmap goes straight to the upload with no crop step.
                Bitmap thumbnail_user = ImagePicker.getImageFromResult(this, resultCode, data, null);
                thumbnail_user = resizeImage(thumbnail_user);
                sendImageProfileToServer(thumbnail_user);
            }
            else if (requestCode == XIAUMI_CAMERA)
            {
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                // The thumbnail is also saved to the media store, and the returned Uri string is
                // handed to ImagePicker together with the result intent.
                String filePath = MediaStore.Images.Media.insertImage(getContentResolver(), thumbnail, "iran_mafia_pic", null);
                Bitmap thumbnail_user = ImagePicker.getImageFromResult(this, resultCode, data, filePath);
                thumbnail_user = resizeImage(thumbnail_user);
                sendImageProfileToServer(thumbnail_user);
            }
            }
        catch (Exception e)
        {
            has_error = true;
        }
    }

    /**
     * Caps the longer side at 100 pixels and keeps the aspect ratio with integer division: 400x200
     * becomes 100x50 (200 * 100 / 400), 150x300 becomes 50x100 (150 * 100 / 300), and 80x60 keeps
     * its size. A square over 100 takes the else branch and becomes 100x100.
     */
    private Bitmap resizeImage(Bitmap b)
    {
        int int_width = b.getWidth();
        int int_height = b.getHeight();
        if (int_width > 100 || int_height > 100)
        {
            if (int_width > int_height)
            {
                int_height = int_height * 100 / int_width;
                int_width = 100;
            }
            else
            {
                int_width = int_width * 100 / int_height;
                int_height = 100;
            }
        }
        return Bitmap.createScaledBitmap(b, int_width, int_height, true);
    }

    /**
     * helper to retrieve the path of an image URI
     */
    public String getRealPathFromURI(Uri uri)
    {
        // try to retrieve the image from the media store
        if (getContentResolver() != null) {
            // Reads the DATA column of the first row; returns "" when there is no content resolver
            // or the query yields no cursor.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String path = cursor.getString(idx);
                cursor.close();
                return path;
            }
        }
        return "";
    }
    private Uri getTempUri() {
        return Uri.fromFile(getTempFile());
    }

    /**
     * Creates the temp file in the external storage root if it is absent, ignoring creation
     * errors, and returns it; returns null when storage is not mounted.
     */
    private File getTempFile() {
        if (isSDCARDMounted()) {

            File f = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE);
            try {
                f.createNewFile();
            } catch (IOException e) {

            }
            return f;
        } else {
            return null;
        }
    }
    /**
     * True only for MEDIA_MOUNTED; read-only, removed or unmounted storage all count as not
     * mounted.
     */
    private boolean isSDCARDMounted(){
        String status = Environment.getExternalStorageState();

        if (status.equals(Environment.MEDIA_MOUNTED))
            return true;
        return false;
    }

    /**
     * Posts the inviter's id, already recovered from the typed code, together with the token. No
     * progress dialog is shown. An expired session goes to login; when the error flag is false,
     * the numeric result picks a message shown in an information dialog.
     */
    private void setInviteCodeInServer(final String code)
    {
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USER_INVITER.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "setInviteCode response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean expire = jObj.getBoolean("expire");
                    if (expire) {
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    boolean error = jObj.getBoolean("error");
                    if (!error)
                    {
                        String message = "";
                        // Results 0 to 5 are refusals with their own messages; 6 is the only
                        // success and also sets add_point_to_user.
                        switch(jObj.getInt("result")){
                            case 0:
                                message = getResources().getString(R.string.person_is_after_you);
                                break;
                            case 1:
                                message = getResources().getString(R.string.introduce_yourself);
                                break;
                            case 2:
                                message = getResources().getString(R.string.code_inviter_does_not_exsist);
                                break;
                            case 3:
                                message = getResources().getString(R.string.introduce_time_over);
                                break;
                            case 4:
                                message = getResources().getString(R.string.introduce_multitime);
                                break;
                            case 5:
                                message = getResources().getString(R.string.introduce_condition);
                                break;
                            case 6:
                                add_point_to_user = true;
                                message = getResources().getString(R.string.coins_successfully_added_to_inviter);
                                break;
                        }
                        // Any result outside 0 to 6 leaves the message empty, so nothing is shown;
                        // a true error flag is likewise silent.
                        if (!message.equals(""))
                            GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES,message, getResources().getString(R.string.information),R.layout.dialog_alert_on_button).show(getSupportFragmentManager(),"dialog");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("inviter_code",code);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Posts only the gift code, with no token field; the user is known only from the id in the
     * URL. error true means the code was rejected, repetitive true means it was used before, and
     * otherwise the success message shows and add_point_to_user is set.
     */
    private void setGiftCode(final String code){

        if (!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USER_SET_GIFT_CODE.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "set gift Code response: " + response);
                hideDialog();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        boolean repetitive = jObj.getBoolean("repetitive");
                        if (repetitive)
                            showSnackbar(getResources().getString(R.string.your_code_inserted_before));
                        else {
                            showSnackbar(getResources().getString(R.string.gift_code_added_successfully));
                            add_point_to_user = true;
                        }
                    } else {
                        showSnackbar(getResources().getString(R.string.code_is_not_correct));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("gift_code",code);
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }


    /**
     * Posts the Gregorian date and token, keeping the Persian form in the closure. The repetitive
     * flag is checked before error, and the Persian form is stored only when the reply is neither
     * expired, repetitive nor an error, so a reopened screen then shows and locks the birthday
     * fields.
     */
    private void setBirthday(final String date, final String persian_date){

        if (!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USER_SET_BIRTHDAY.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "setBirth date response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean expire = jObj.getBoolean("expire");
                    if (expire) {
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    boolean repetitive = jObj.getBoolean("repetitive");
                    if (repetitive)
                        showSnackbar(getResources().getString(R.string.your_birthday_inserted_before));
                    else {
                        boolean error = jObj.getBoolean("error");
                        if (!error){
                            showSnackbar(getResources().getString(R.string.birthday_added_successfully));
                            add_point_to_user = true;
                            MyApplication.getInstance().getPrefManager().setKeyUserBirthday(persian_date);
                        }
                        else {
                            showSnackbar(getResources().getString(R.string.birth_date_inserting_problem));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("birthdate",date);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Shows the Up arrow only when an action bar exists; onOptionsItemSelected finishes the
     * activity when it is tapped.
     */
    private void setupActionBar()
    {
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null)
        {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The Up arrow closes this screen and reports the item as handled; other items go to the
        // default handling.
        if (id == android.R.id.home)
        {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Single entry point for OK answers from the GeneralDialogFragment instances this screen
     * shows; code picks the branch and data carries the entered text or a tag string. Codes
     * without a case are ignored.
     */
    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String data, int code)
    {
        switch (code){
            // The eight tag strings toggle four stored flags in on and off pairs: a bare tag turns
            // its flag on, the "_cancel" variant turns it off. Unknown tags change nothing, but
            // every answer under this code resets repair_counter.
            case 18:
                switch (data)
                {
                    case "ris_cancel":
                        MyApplication.getInstance().getPrefManager().setRepairImageSize(false);
                        showSnackbar(getResources().getString(R.string.setting_of_image_size_changed));
                        break;
                    case "ris":
                        MyApplication.getInstance().getPrefManager().setRepairImageSize(true);
                        showSnackbar(getResources().getString(R.string.setting_of_image_size_changed));
                        break;
                    case "rsr_cancel":
                        MyApplication.getInstance().getPrefManager().setRepairSampleRate(false);
                        showSnackbar(getResources().getString(R.string.setting_of_sample_rate_changed));
                        break;
                    case "rsr":
                        MyApplication.getInstance().getPrefManager().setRepairSampleRate(true);
                        showSnackbar(getResources().getString(R.string.setting_of_sample_rate_changed));
                        break;
                    case "rp_cancel":
                        MyApplication.getInstance().getPrefManager().setRepairPic(false);
                        showSnackbar(getResources().getString(R.string.setting_of_profile_changed));
                        break;
                    case "rp":
                        MyApplication.getInstance().getPrefManager().setRepairPic(true);
                        showSnackbar(getResources().getString(R.string.setting_of_profile_changed));
                        break;
                    case "rlc_cancel":
                        MyApplication.getInstance().getPrefManager().setLogContent(false);
                        showSnackbar(getResources().getString(R.string.setting_of_log_content_changed));
                        break;
                    case "rlc":
                        MyApplication.getInstance().getPrefManager().setLogContent(true);
                        showSnackbar(getResources().getString(R.string.setting_of_log_content_changed));
                        break;
                    default:
                        break;
                }
                repair_counter = 0;
                break;
            case 0:

                // A pending permission redirect takes precedence: the OK opens system settings and
                // clears the flag, and the logout tags are not looked at for this answer.
                if (accessPermissionFlag){
                    Intent getpermission = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(getpermission, 0);
                    accessPermissionFlag = false;
                }
                else if (data.equals("logout"))
                    checkLogoutCondition();
                else if (data.equals("logout_guest"))
                    MyApplication.getInstance().logout();
                break;
            case 2:
                PersianSwear mPersianSwear = new PersianSwear();
                // Rejects names flagged by any of the PersianSwear checks or equal to a reserved
                // string, then requires 2 to 11 characters: "ab" passes, one character gets the
                // invalid message, and a 12-character name gets the too-long message.
                if (mPersianSwear.IsSwear(data) || mPersianSwear.IsPhoneNumber(data) || mPersianSwear.IsSpoil(data) || mPersianSwear.IsInvalidName(data) || IsIllegal(data))
                {
                    showSnackbar(getResources().getString(R.string.name_is_invalid));
                    return;
                }
                if (data.length() > 11)
                    showSnackbar(getResources().getString(R.string.name_is_long));
                else if (data.length() < 2)
                    showSnackbar(getResources().getString(R.string.name_is_invalid));
                else
                    changeUserNameInServer(data);
                break;
            // Codes 23, 44 and 45 forward non-null text to the password, phone and
            // account-creation requests respectively; a null answer is dropped.
            case 23:
                if (data != null)
                    setUserPassword(data);
                break;
            case 44:
                if (data != null)
                    setUserPhone(data);
                break;
            case 45:
                if (data != null)
                    createUserAccount(data);
                break;
        }
    }

    /**
     * Cancel answers are ignored for every dialog code.
     */
    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String data, int code) {

    }

    /**
     * Posts the verification code with the current token and Config.store. On success the server's
     * new token replaces the stored one, the account type becomes "personal", and the rows switch
     * to the same layout onCreate uses for personal accounts.
     */
    private void createUserAccount(String verify_code){

        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USER_CREATE_ACCOUNT.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (MyApplication.show_logs)
                        Log.e(TAG, "create account response: " + response);
                    JSONObject jObj = new JSONObject(response);
                    boolean expire = jObj.getBoolean("expire");
                    if (expire)
                    {
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    boolean error = jObj.getBoolean("error");
                    if (!error)
                    {
                        JSONObject userObj = jObj.getJSONObject("user");
                        String user_token = userObj.getString("user_token");
                        MyApplication.getInstance().getPrefManager().setKeyUserToken(user_token);
                        GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES,getResources().getString(R.string.create_account_successfully) ,getResources().getString(R.string.information),R.layout.dialog_alert_on_button).show(getSupportFragmentManager(),"dialog");
                        MyApplication.getInstance().getPrefManager().setAccountType("personal");
                        setPasswordLayout.setVisibility(View.VISIBLE);
                        setAccountLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        showSnackbar(getResources().getString(R.string.create_account_faild));
                    }
                }
                catch (JSONException e)
                {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                params.put("verify_code",verify_code);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("store", String.valueOf(Config.store));
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }
    /**
     * Dumps the app's log through logcat into log.txt in the external storage root, then offers it
     * as an attachment to a mail draft through a chooser. Only IOException is caught, and it is
     * just printed.
     */
    public void saveLogInSDCard(){
        try {
            // logcat -d dumps the current buffer and exits, so the read loop below ends; the
            // filter arguments set debug level for two tags.
            Process process = Runtime.getRuntime().exec("logcat -d ir:D mafiaonline:D");
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            String line = "";

            // to make a file
            File sd = Environment.getExternalStorageDirectory();
            // The file name is fixed and FileWriter truncates it, so each report replaces the
            // previous log rather than adding to it.
            File yourFile = new File(sd,"log.txt");

            try {
                yourFile.createNewFile();
            } catch (IOException e) {
            }

            FileWriter fw = null;
            try {
                fw = new FileWriter(yourFile);
                // end of making file

                while ((line = bufferedReader.readLine()) != null) {
                    fw.write(line+"\n");
                }
                fw.flush();
            } finally {
                try {
                    if (fw != null)
                        fw.close();
                } finally {
                    bufferedReader.close();
                    process.destroy();
                }
            }
            Log.i("ir","saveLogInSDCard: end of writing ");

            // to send log in email
            Uri path = Uri.fromFile(yourFile);
            // Attaches the file as a stream extra to a mailto draft with a fixed subject and lets
            // the user pick the sending app through a chooser.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:support@game-contact.example"));
            emailIntent.putExtra(Intent.EXTRA_STREAM, path);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,  "log report");
            startActivity(Intent.createChooser(emailIntent, "Send email log"));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Exact, case-sensitive comparison against five reserved resource strings; a name containing
     * one of them but not equal to it is not flagged, and any exception counts as not illegal.
     */
    public Boolean IsIllegal(String user_statement)
    {
        try
        {
            if (user_statement.equals(getResources().getString(R.string.iran_mafia_fa)) || user_statement.equals(getResources().getString(R.string.backup)) || user_statement.equals(getResources().getString(R.string.admin)) || user_statement.equals(getResources().getString(R.string.iran_mafia_en)) || user_statement.equals(getResources().getString(R.string.manager)))
                return true;
            return false;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Posts the new password together with the version code, the Android id and the device name,
     * plus the token. No progress dialog is shown; an expired session goes to login, and an error
     * flag shows the generic connection message.
     */
    private void setUserPassword(String password){
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USER_SET_PASSWORD.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (MyApplication.show_logs)
                        Log.e(TAG, "set password response: " + response);
                    JSONObject jObj = new JSONObject(response);
                    boolean expire = jObj.getBoolean("expire");
                    if (expire)
                    {
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    boolean error = jObj.getBoolean("error");
                    if (!error)
                    {
                        showSnackbar(getResources().getString(R.string.password_successfully_changed));
                    }
                    else
                    {
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                }
                catch (JSONException e)
                {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                params.put("password",password);
                params.put("version_code", String.valueOf(getCodeVersion()));
                params.put("mac_ip",getAndroidIp());
                params.put("phone_model", getDeviceName());
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Posts the phone number with the Android id, version code and token. On success it opens the
     * verification-code dialog; on error the result code picks the message.
     */
    private void setUserPhone(String phone){
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USER_SET_PHONE.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    if (MyApplication.show_logs)
                        Log.e(TAG, "set phone response: " + response);
                    JSONObject jObj = new JSONObject(response);
                    boolean expire = jObj.getBoolean("expire");
                    if (expire)
                    {
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    boolean error = jObj.getBoolean("error");
                    if (!error)
                    {
                        // Success opens the verification-code dialog and passes the phone number
                        // as its first argument.
                        GeneralDialogFragment.newInstance(Config.DIALOG_MONEY, phone, "info", R.layout.dialog_set_verification_code).show(getSupportFragmentManager(),"dialog");
                    }
                    else
                    {
                        // Result 1 shows the generic message, result 2 shows the server's own
                        // message text in a dialog, and any other result shows nothing.
                        switch(jObj.getInt("result")){
                            case 1:
                                showSnackbar(getResources().getString(R.string.problem_connecting_server));
                                break;
                            case 2:
                                GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES,jObj.getString("message") , getResources().getString(R.string.information),R.layout.dialog_alert_on_button).show(getSupportFragmentManager(),"dialog");
                                break;
                        }
                    }
                }
                catch (JSONException e)
                {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                params.put("phone_number",phone);
                params.put("mac_ip",getAndroidIp());
                params.put("version_code", String.valueOf(getCodeVersion()));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Defaults to Config.APP_VERSION cast to int and replaces it with the installed versionCode
     * when the package lookup succeeds.
     */
    private int getCodeVersion(){
        int v = (int) Config.APP_VERSION;
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            v = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }
    /**
     * Returns the secure Android id, or "0" when reading it throws; the value is sent as mac_ip by
     * the password and phone requests.
     */
    private String getAndroidIp(){
        String android_id = "0";

        try {
            android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }

        Log.i(TAG, "onCreate:android_id :" + android_id);
        return android_id;
    }
    /**
     * Uploads the scaled avatar as Base64 with the token under a progress dialog. On success the
     * bitmap is shown and saved to preferences as the string setImageProfile reads on the next
     * visit; an error flag suggests a lower-quality picture.
     */
    private void sendImageProfileToServer(final Bitmap img)
    {

        if (!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USER_SET_IMAGE.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "sendImageProfileToServer response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // The dialog is hidden only after parsing succeeds, so the JSONException catch
                    // below must hide it too.
                    hideDialog();
                    boolean expire = jObj.getBoolean("expire");
                    if (expire)
                    {
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        showSnackbar(getResources().getString(R.string.user_image_updated_successfully));
                        profileImg.setImageBitmap(img);
                        String user_image = MyApplication.getInstance().BitMapToString(img);
                        MyApplication.getInstance().getPrefManager().setProfileImage(user_image);
                    } else {
                        showSnackbar(getResources().getString(R.string.please_try_low_quality_pic));
                    }
                } catch (JSONException e) {
                    hideDialog();
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                hideDialog();
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The image goes out as Base64 of BitMapToByteArry's bytes with flag 0
                // (Base64.DEFAULT); a null bitmap is sent as the text "null".
                params.put("image", (null == img || img.equals("")) ? "null" : Base64.encodeToString(MyApplication.getInstance().BitMapToByteArry(img),0));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }


    /**
     * Posts the new name with the token. error_status true means the name cannot be changed at
     * all. Otherwise error false stores the name in the saved User and updates the label, while
     * error true maps the server's message string to a dialog, unknown strings falling to the
     * generic invalid-name text.
     */
    private void changeUserNameInServer(final String user_name)
    {
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USER_SET_NAME.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "set user name response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean expire = jObj.getBoolean("expire");
                    if (expire)
                    {
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    boolean error_status = jObj.getBoolean("error_status");
                    if (!error_status)
                    {
                        boolean error = jObj.getBoolean("error");
                        if (!error)
                        {
                            User mUser = MyApplication.getInstance().getPrefManager().getUser();
                            mUser.setName(user_name);
                            MyApplication.getInstance().getPrefManager().storeUser(mUser);
                            showSnackbar(getResources().getString(R.string.user_name_updated_successfully));
                            // Rebuilds the label from the ChangeName string instead of appending
                            // to its current text, which already holds the old name.
                            change_name_txt.setText(getResources().getString(R.string.ChangeName) + " :" + user_name);
                        }
                        else
                        {
                            // "alias" gets an alert dialog; "2" to "7" get information dialogs
                            // about characters, length, duplicates or reserved names.
                            switch (jObj.getString("message"))
                            {
                                case "alias":
                                    GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.name_alias_message), "info", R.layout.dialog_alert).show(getSupportFragmentManager(),"dialog");
                                    break;
                                case "2":
                                    GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES, getResources().getString(R.string.invalid_character_name), getResources().getString(R.string.information),R.layout.dialog_alert_on_button).show(getSupportFragmentManager(),"dialog");
                                    break;
                                case "3":
                                    GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES, getResources().getString(R.string.name_is_long), getResources().getString(R.string.information),R.layout.dialog_alert_on_button).show(getSupportFragmentManager(),"dialog");
                                    break;
                                case "4":
                                    GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES, getResources().getString(R.string.invalid_character_name_and_length), getResources().getString(R.string.information),R.layout.dialog_alert_on_button).show(getSupportFragmentManager(),"dialog");
                                    break;
                                case "5":
                                    GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES, getResources().getString(R.string.equal_name_alert), getResources().getString(R.string.information),R.layout.dialog_alert_on_button).show(getSupportFragmentManager(),"dialog");
                                    break;
                                case "6":
                                    GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES, getResources().getString(R.string.reserverd_name_vip), getResources().getString(R.string.information),R.layout.dialog_alert_on_button).show(getSupportFragmentManager(),"dialog");
                                    break;
                                case "7":
                                    GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES, getResources().getString(R.string.name_is_short), getResources().getString(R.string.information),R.layout.dialog_alert_on_button).show(getSupportFragmentManager(),"dialog");
                                    break;
                                default:
                                    GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES,getResources().getString(R.string.name_is_invalid), getResources().getString(R.string.information),R.layout.dialog_alert_on_button).show(getSupportFragmentManager(),"dialog");
                            }
                        }
                    }
                    else
                    {
                        GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.you_can_not_change_name), "info", R.layout.dialog_alert).show(getSupportFragmentManager(),"dialog");
                    }
                }
                catch (JSONException e)
                {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                params.put("name",user_name);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Sends the hide-level choice and commits it to preferences only on success, so the stored
     * value always holds the last accepted state and every failure path reverts the switch to it.
     * The reply has an extra error_status level: when it is true the server refuses the change and
     * a dialog explains why.
     */
    private void changeVisibilityOfLevel(final boolean isChecked){

        if (!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            // Offline, the switch goes back to the stored value with the lock raised, so the
            // listener only clears the lock instead of calling this method again; no progress
            // dialog is shown.
            lock_dialog = true;
            show_level.setChecked(MyApplication.getInstance().getPrefManager().getUserHideLevel());
            return;
        }

        showDialog();
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USERS_SET_HIDE_LEVEL.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                if (MyApplication.show_logs)
                    Log.i(TAG, "onResponse: changeVisibilityOfLevel response :" + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean expire = jObj.getBoolean("expire");
                    if (expire)
                    {
                        // The lock is lowered before leaving for the login screen so no raised
                        // lock is left behind.
                        lock_dialog = false;
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    boolean error_status = jObj.getBoolean("error_status");
                    if (!error_status)
                    {
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            if (isChecked)
                                MyApplication.getInstance().getPrefManager().setKeyUserHideLevel(true);
                               else
                                MyApplication.getInstance().getPrefManager().setKeyUserHideLevel(false);
                            showSnackbar(getResources().getString(R.string.change_by_successfully));
                        } else {
                            // A server error reverts the switch under the lock; the preference was
                            // not changed, so it still holds the state from before the user's
                            // toggle.
                            lock_dialog = true;
                            show_level.setChecked(MyApplication.getInstance().getPrefManager().getUserHideLevel());
                        }
                    }
                    else
                    {
                        GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.alert_change_visibility_of_level), "info", R.layout.dialog_alert).show(getSupportFragmentManager(),"dialog");
                        lock_dialog = true;
                        show_level.setChecked(MyApplication.getInstance().getPrefManager().getUserHideLevel());
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
                // restoreSwitch raises the lock only if the switch actually changes, so the lock
                // cannot stay raised when the switch already matches.
                restoreSwitch(show_level, MyApplication.getInstance().getPrefManager().getUserHideLevel());
            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                // "hide" is 1 when the switch is on and 0 when it is off; the other three switch
                // requests encode their value the same way.
                if (isChecked)
                    params.put("hide",String.valueOf(1));
                else
                    params.put("hide",String.valueOf(0));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Sends the create-room alert choice and commits it to preferences only on success. This reply
     * has no error_status level; an error flag reverts the switch through restoreSwitch.
     */
    private void changeCreateRoomAlert(final boolean isChecked){

        if (!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            create_room.setChecked(MyApplication.getInstance().getPrefManager().getCreateRoomAlert());
            return;
        }

        showDialog();
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USERS_SET_CREATE_ROOM.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                if (MyApplication.show_logs)
                    Log.i(TAG, "onResponse: changeCreateRoomAlert response :" + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean expire = jObj.getBoolean("expire");
                    if (expire)
                    {
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    // Only the error flag is read here; on success the preference takes the new
                    // value and a confirmation snackbar shows.
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        if (isChecked)
                            MyApplication.getInstance().getPrefManager().setCreateRoomAlert(true);
                        else
                            MyApplication.getInstance().getPrefManager().setCreateRoomAlert(false);
                        showSnackbar(getResources().getString(R.string.change_by_successfully));
                    } else {
                        restoreSwitch(create_room, MyApplication.getInstance().getPrefManager().getCreateRoomAlert());
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                if (isChecked)
                    params.put("hide",String.valueOf(1));
                else
                    params.put("hide",String.valueOf(0));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Same flow as changeCreateRoomAlert for the private-message alert: offline revert, preference
     * written only on success, error flag reverted through restoreSwitch.
     */
    private void changePrivateMessageAlert(final boolean isChecked){

        if (!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            private_messsage.setChecked(MyApplication.getInstance().getPrefManager().getPrivateMessageAlert());
            return;
        }

        showDialog();
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USERS_SET_PRIVATE_MESSAGE.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                if (MyApplication.show_logs)
                    Log.i(TAG, "onResponse: changePrivateMessageAlert response :" + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean expire = jObj.getBoolean("expire");
                    if (expire)
                    {
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        if (isChecked)
                            MyApplication.getInstance().getPrefManager().setPrivateMessageAlert(true);
                        else
                            MyApplication.getInstance().getPrefManager().setPrivateMessageAlert(false);
                        showSnackbar(getResources().getString(R.string.change_by_successfully));
                    } else {
                        restoreSwitch(private_messsage, MyApplication.getInstance().getPrefManager().getPrivateMessageAlert());
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                if (isChecked)
                    params.put("hide",String.valueOf(1));
                else
                    params.put("hide",String.valueOf(0));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Mirrors changeVisibilityOfLevel for the hide-VIP switch, including the error_status dialog,
     * the reverts under the lock and the final restoreSwitch on a network error.
     */
    private void changeVisibilityOfVip(final boolean isChecked){

        if (!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            lock_dialog = true;
            show_vip.setChecked(MyApplication.getInstance().getPrefManager().getUserHideVip());
            return;
        }

        showDialog();
        String user_id = MyApplication.getInstance().getPrefManager().getUser().getId();
        String url = EndPoints.USERS_SET_HIDE_VIP.replace("_ID_",user_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                if (MyApplication.show_logs)
                    Log.i(TAG, "onResponse: changeVisibilityOfVip response :" + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean expire = jObj.getBoolean("expire");
                    if (expire)
                    {
                        lock_dialog = false;
                        MyApplication.getInstance().launchLoginActivity(Setting.this);
                        return;
                    }
                    boolean error_status = jObj.getBoolean("error_status");
                    if (!error_status)
                    {
                        boolean error = jObj.getBoolean("error");
                        if (!error) {
                            if (isChecked)
                                MyApplication.getInstance().getPrefManager().setKeyUserHideVip(true);
                            else
                                MyApplication.getInstance().getPrefManager().setKeyUserHideVip(false);
                            showSnackbar(getResources().getString(R.string.change_by_successfully));
                        } else {
                            lock_dialog = true;
                            show_vip.setChecked(MyApplication.getInstance().getPrefManager().getUserHideVip());
                        }
                    }
                    else
                    {
                        GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.alert_change_visibility_of_level),"info", R.layout.dialog_alert).show(getSupportFragmentManager(),"dialog");
                        lock_dialog = true;
                        show_vip.setChecked(MyApplication.getInstance().getPrefManager().getUserHideVip());
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
                restoreSwitch(show_vip, MyApplication.getInstance().getPrefManager().getUserHideVip());
            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                if (isChecked)
                    params.put("hide",String.valueOf(1));
                else
                    params.put("hide",String.valueOf(0));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Shows the shared progress dialog only when it is not already visible, so overlapping
     * requests do not stack it.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses only a visible dialog, so a second hide from another path is harmless.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Puts a guarded switch back to the stored value. The lock is raised only when the switch
     * changes, since only then does its listener run and clear the lock again.
     */
    private void restoreSwitch(Switch row, boolean stored) {
        if (row.isChecked() != stored)
            lock_dialog = true;
        row.setChecked(stored);
    }

    /**
     * Anchors a long snackbar to the setting_form view with a null-action "Action" button, a
     * no_color background and black text in the app typeface.
     */
    private void showSnackbar(String text)
    {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.setting_form),
                text, Snackbar.LENGTH_LONG)
                .setAction("Action", null);

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));

        snackbar.show();
    }
}
