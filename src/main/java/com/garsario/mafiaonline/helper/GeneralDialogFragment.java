/*
 * Builds nearly all of the game's pop-up dialogs from one fragment. newInstance stores a result
 * code, two strings and a layout id as arguments, and onViewCreated reads them back and picks an
 * init method by layout to fill the views and wire the buttons. The two strings carry each
 * dialog's data, often JSON or comma-joined tags rather than visible text, and most buttons end in
 * finishOk or finishCancel, which report a string plus the code to the host activity through
 * OnDialogFragmentClickListener and then dismiss. Two dialogs also call the server through Volley:
 * the leaderboard report, and the chance wheel, which asks for a spin, animates it and records the
 * gift before telling the host. State shared with the activities is static: MainActivity's
 * dialog_is_showing, num_wheel and roulette_timer_is_running, this class's roulette_timer, and the
 * god / guard selections of RoomActivity and VoiceRoomActivity, which pick some role names and
 * pictures.
 */
package com.garsario.mafiaonline.helper;
import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputLayout;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.RoomActivity;
import com.garsario.mafiaonline.activity.VoiceRoomActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Rect;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.garsario.mafiaonline.app.SoundPoolManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsario.mafiaonline.adapter.GameHallAdapter;
import com.garsario.mafiaonline.adapter.RolesExplainsAdapter;
import com.garsario.mafiaonline.adapter.UserInfoAdapter;
import com.garsario.mafiaonline.adapter.ViewerAdapter;
import com.garsario.mafiaonline.model.GameHall;
import com.garsario.mafiaonline.model.Roles;
import com.garsario.mafiaonline.model.UserInfo;
import com.garsario.mafiaonline.model.Viewer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

/**
 * The base class is typed with the listener, so getActivityInstance hands back the host as an
 * OnDialogFragmentClickListener. One class serves every dialog here, and the layout argument
 * decides which one appears.
 */
public class GeneralDialogFragment extends BaseDialogFragment<GeneralDialogFragment.OnDialogFragmentClickListener> {


    /**
     * Implemented by the host activity. fragment_code is the code given to newInstance, so one
     * host can tell its dialogs apart. The text given to onOkClicked is never null, because sendOk
     * swaps null for "" and the wheel's direct call builds a non-empty string. The text given to
     * onCancelClicked can be null.
     */
    public interface OnDialogFragmentClickListener {

        /**
         * Called for the confirming action. The string's format depends on the dialog, for example
         * "id,reason", "report,id,name" or "ids;choices".
         */
        void onOkClicked(GeneralDialogFragment dialog, String userText, int fragment_code);

        /**
         * Called for the second button of the two-button dialogs. Also called when the wheel
         * dialog is closed without a spin (text null) and by the wheel's buy button (text
         * "chance_wheel").
         */
        void onCancelClicked(GeneralDialogFragment dialog, String userText, int fragment_code);
    }

    /**
     * Static so the countdown stays cancellable across dialog instances; it stops with the wheel
     * dialog's view.
     */
    public static CountDownTimer roulette_timer;

    //==============================================================================================
    // arguments -----------------------------------------------------------------------------------
    private static final String ARG_CODE = "code";
    /**
     * Bundle keys. The data lives in the arguments rather than in fields set by the caller,
     * because arguments survive the fragment being recreated; onViewCreated reads them back each
     * time the view is built.
     */
    private static final String ARG_TEXT = "text";
    private static final String ARG_TITLE = "title";

    /**
     * Report reasons of dialog 33, one per radio button of dialog_report_leaders. A leaderboard row
     * shows only a name and a picture.
     */
    private static final int LEADER_REPORT_FIRST = Config.REPORT_INAPPROPRIATE_NAME;
    /**
     * Both values are sent as the "reason" field of the POST in sendLeaderReport, and are also
     * appended to the string handed to the host.
     */
    private static final int LEADER_REPORT_SECOND = Config.REPORT_INAPPROPRIATE_PROFILE;

    /**
     * Filled from the arguments in onViewCreated. code also decides what onCancel and
     * onDestroyView do for the wheel dialog.
     */
    private int code;
    /**
     * The notice and title strings of newInstance. Either may be null when the caller passed null,
     * so the JSON readers below fall back to "{}" or "[]".
     */
    private String text;
    private String title;

    // countdown of the hourly free box (dialog 3); cancelled with the view
    private CountDownTimer free_coin_timer;

    /**
     * code is the Config.DIALOG_* id that comes back to the host as fragment_code. notice and
     * title are the dialog's data; several dialogs use them as tags rather than as visible text
     * (for example "info", "1,n" or a chat room id). layoutRes is the layout the dialog shows.
     */
    public static GeneralDialogFragment newInstance(int code, String notice, String title, int layoutRes) {
        // The data goes into arguments, not constructor fields, because the fragment manager
        // recreates fragments through the empty constructor and passes the same arguments back.
        GeneralDialogFragment fragment = new GeneralDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CODE, code);
        args.putString(ARG_TEXT, notice);
        args.putString(ARG_TITLE, title);
        // ARG_LAYOUT is declared in BaseDialogFragment. The same id is read back in onViewCreated
        // to choose which init method fills the view.
        args.putInt(ARG_LAYOUT, layoutRes);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to be called before the dialog's content is set, so it runs
        // here, right after the dialog is created and before any view exists.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The layouts carry their own title views.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Reads the arguments back, marks a dialog as showing, applies the app typeface to the whole
     * view tree, and then fills the tree according to the layout id.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the layout stays 0. That matches no branch and falls through to
        // initGeneric.
        int layout = 0;
        if (args != null) {
            // A missing key gives code 0 and null strings.
            code = args.getInt(ARG_CODE, 0);
            text = args.getString(ARG_TEXT);
            title = args.getString(ARG_TITLE);
            layout = args.getInt(ARG_LAYOUT, 0);
        }
        // Cleared again in onStop.
        MainActivity.dialog_is_showing = true;
        // Runs before the init methods, so it only reaches views already in the layout. Views an
        // init method creates later (vote cells, list rows) set the typeface themselves.
        setTypeface(view);

        // The layout decides how the dialog is filled: some codes share a layout (0 and the
        // alerts) and one code has two layouts (39: roles list or one-button alert).
        if (layout == R.layout.dialog_alert) {
            initAlert(view);
        } else if (layout == R.layout.dialog_two_button) {
            initTwoButton(view);
        } else if (layout == R.layout.dialog_alert_on_button) {
            initAlertOneButton(view);
        } else if (layout == R.layout.dialog_one_button_long) {
            initOneButtonLong(view);
        } else if (layout == R.layout.dialog_set_name) {
            initSetName(view);
        } else if (layout == R.layout.dialog_set_bio) {
            initSetBio(view);
        } else if (layout == R.layout.dialog_set_password) {
            initSetPassword(view);
        } else if (layout == R.layout.dialog_set_phone) {
            initSetPhone(view);
        } else if (layout == R.layout.dialog_set_verification_code) {
            initVerificationCode(view);
        } else if (layout == R.layout.dialog_set_code) {
            initSetCode(view);
        } else if (layout == R.layout.dialog_free_coin) {
            initFreeCoin(view);
        } else if (layout == R.layout.user_profile) {
            initUserProfile(view);
        } else if (layout == R.layout.dialog_win_coin) {
            initWinCoin(view);
        } else if (layout == R.layout.dialog_room_informaition) {
            initRoomInformation(view);
        } else if (layout == R.layout.dialog_block_info) {
            initBlockInfo(view);
        } else if (layout == R.layout.dialog_active_location) {
            initActiveLocation(view);
        } else if (layout == R.layout.dialog_report_leaders) {
            initReportLeaders(view);
        } else if (layout == R.layout.dialog_all_roles) {
            initAllRoles(view);
        } else if (layout == R.layout.dialog_chance_circle) {
            initChanceWheel(view);
        } else if (layout == R.layout.dialog_convert_bucks) {
            initConvertBucks(view);
        } else if (layout == R.layout.dialog_add_tip) {
            initAddTip(view);
        } else if (layout == R.layout.dialog_list_active_rooms) {
            initActiveRooms(view);
        } else if (layout == R.layout.dialog_enter_options) {
            initEnterOptions(view);
        } else if (layout == R.layout.dialog_bet_viewer) {
            initBetViewer(view);
        } else if (layout == R.layout.dialog_raiting_viewer) {
            initRatePlayers(view);
        } else if (layout == R.layout.dialog_show_viewers) {
            initShowViewers(view);
        } else if (layout == R.layout.dialog_raiting_supervisor) {
            initRateSupervisor(view);
        } else if (layout == R.layout.dialog_show_role) {
            initShowRole(view);
        } else if (layout == R.layout.dialog_users_informaion) {
            initUsersInformation(view);
        } else if (layout == R.layout.dialog_user_report) {
            initUserReport(view);
        } else if (layout == R.layout.dialog_vote_table) {
            initVoteTable(view);
        } else if (layout == R.layout.dialog_best_players) {
            initBestPlayers(view);
        } else if (layout == R.layout.dialog_like_dislike) {
            initLikeDislike(view);
        } else if (layout == R.layout.dialog_game_info) {
            initGameInfo(view);
        } else if (layout == R.layout.dialog_spoil_report) {
            initSpoilReport(view);
        } else if (ROLE_CHOICE_LAYOUTS.contains(layout)) {
            initRoleChoice(view);
        } else if (layout == R.layout.dialog_hacker_result || layout == R.layout.dialog_genius_result) {
            initRoleResult(view);
        } else if (layout == R.layout.dialog_defuse_dynamite) {
            initDefuseDynamite(view);
        } else if (layout == R.layout.dialog_show_will) {
            initShowWill(view);
        } else if (layout == R.layout.dialog_choose_card) {
            initChooseCard(view);
        } else if (layout == R.layout.dialog_last_move) {
            initLastMove(view);
        } else {
            // Any layout not named above gets the generic filler, which finds its views by trying
            // tables of known ids in order.
            initGeneric(view);
        }
    }

    /**
     * onCancel runs on a back press or a touch outside the dialog, not on
     * dismissAllowingStateLoss. So finishOk and finishCancel never reach this method, and the null
     * cancel goes out only when the wheel is closed that way.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Closing the wheel without buying tells the host with a null text, so it can show the
        // wheel again later.
        if (code == Config.DIALOG_CHANCE_WHEEL)
            sendCancel(null);
    }

    /**
     * Stops both countdowns when the view goes, since their ticks write into this dialog's views.
     */
    @Override
    public void onDestroyView() {
        // The free-box timer belongs to this instance alone, so it is simply cancelled and
        // dropped.
        if (free_coin_timer != null) {
            free_coin_timer.cancel();
            free_coin_timer = null;
        }
        // The static wheel timer is stopped only by a wheel dialog, so closing some other dialog
        // does not end a wheel countdown. The running flag is cleared so the next wheel dialog
        // does not try to cancel a timer that is already gone.
        if (code == Config.DIALOG_CHANCE_WHEEL && roulette_timer != null) {
            roulette_timer.cancel();
            roulette_timer = null;
            MainActivity.roulette_timer_is_running = false;
        }
        super.onDestroyView();
    }

    //==============================================================================================
    // callbacks to the host -----------------------------------------------------------------------
    // A host that does not implement the listener gets no callback; the dialog still closes.
    private void sendOk(String userText) {
        // The instanceof check keeps the call off hosts that do not implement the listener; the
        // dialog still closes for them. A null text becomes "" so hosts can split or compare it
        // without a null check.
        if (getActivity() instanceof OnDialogFragmentClickListener && getActivityInstance() != null)
            getActivityInstance().onOkClicked(GeneralDialogFragment.this, userText == null ? "" : userText, code);
    }

    private void sendCancel(String userText) {
        // Unlike sendOk, this passes a null text on unchanged. A wheel dialog closed through
        // onCancel relies on that to mean "closed without buying".
        if (getActivity() instanceof OnDialogFragmentClickListener && getActivityInstance() != null)
            getActivityInstance().onCancelClicked(GeneralDialogFragment.this, userText, code);
    }

    // ok / cancel and close: the hosts never dismiss the dialog themselves
    private void finishOk(String userText) {
        // The host is told first, while the fragment is still attached and getActivity still
        // returns the host; the dismiss comes after.
        sendOk(userText);
        // dismissAllowingStateLoss, not dismiss, so a tap that lands after the activity has saved
        // its state does not throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    private void finishCancel(String userText) {
        sendCancel(userText);
        dismissAllowingStateLoss();
    }

    /**
     * Walks the view tree depth first and sets MyApplication.tf on each TextView, which also
     * covers Buttons and EditTexts because they extend TextView. It does nothing when no typeface
     * is loaded.
     */
    private void setTypeface(View view) {
        if (MyApplication.tf == null) return;
        // A TextView is treated as a leaf. A ViewGroup is entered only when it is not a TextView,
        // and its children are visited in index order.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(MyApplication.tf);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                setTypeface(group.getChildAt(i));
        }
    }

    /**
     * A missing view or a null value leaves the layout's own text. That lets callers pass optional
     * data straight through, and lets one call target an id that only some layouts have.
     */
    private void setText(View root, int id, String value) {
        View v = root.findViewById(id);
        if (v instanceof TextView && value != null)
            ((TextView) v).setText(value);
    }

    /**
     * Ids missing from the current layout are skipped. This is what allows the shared id tables
     * further down to be applied to any layout.
     */
    private void setClick(View root, int id, View.OnClickListener listener) {
        View v = root.findViewById(id);
        if (v != null)
            v.setOnClickListener(listener);
    }

    /**
     * Trimmed text of the view, or "" when the id is missing or the view is not a TextView, so
     * callers never get null.
     */
    private String inputOf(View root, int id) {
        View v = root.findViewById(id);
        if (v instanceof TextView)
            return ((TextView) v).getText().toString().trim();
        return "";
    }

    //==============================================================================================
    // dialog 0: alert with yes / no ---------------------------------------------------------------
    // title is a tag for the host: "info" (plain notice), "-2" (create a room), a chat room id
    // (rejoin a running game), "logout" / "logout_guest". Yes passes the tag; a plain notice
    // passes "0", which the hosts take as "nothing to do".
    private void initAlert(View view) {
        // A null title also counts as a plain notice, so the yes button then passes "0" instead of
        // null.
        final boolean isInfo = (title == null || title.equals("info"));
        // DIALOG_INFORMATION shows a fixed heading. Other codes show the title itself, which for a
        // tag such as "-2" is the tag text.
        setText(view, R.id.txt_dia, code == Config.DIALOG_INFORMATION ? getString(R.string.information) : title);
        setText(view, R.id.txt_message, text);
        View no = view.findViewById(R.id.btn_no);
        // A plain notice needs only one button. A hidden view takes no taps, so the no handler
        // below is inert in that case.
        if (isInfo && no != null)
            no.setVisibility(View.GONE);
        setClick(view, R.id.btn_yes, v -> finishOk(isInfo ? "0" : title));
        // No passes the same tag to onCancelClicked, so the host knows which question was turned
        // down.
        setClick(view, R.id.btn_no, v -> finishCancel(title));
    }

    // dialog 49: confirmation; title carries the action ("1,n" convert, "2,code" / "3,sku" buy)
    private void initTwoButton(View view) {
        // The heading is always the warning string. The title is not shown; it is handed back as
        // the action to perform.
        setText(view, R.id.two_button_txt_dia, getString(R.string.warning));
        setText(view, R.id.two_button_txt_message, text);
        setClick(view, R.id.two_button_btn_yes, v -> finishOk(title));
        setClick(view, R.id.two_button_btn_no, v -> finishCancel(title));
    }

    // dialogs 37 (and 39 with this layout): notice with one OK button
    private void initAlertOneButton(View view) {
        setText(view, R.id.dialog_alert_title, title);
        setText(view, R.id.dialog_alert_text, text);
        // OK passes the title back, not the message, so the host can tell which notice was closed.
        setClick(view, R.id.dialog_alert_ok, v -> finishOk(title));
    }

    // dialog 53: long notice; the layout has no button, a tap on it closes it
    private void initOneButtonLong(View view) {
        setText(view, R.id.dialog_alert_title, title);
        setText(view, R.id.dialog_alert_text, text);
        // Both the root and the text view close the dialog, so a tap anywhere on the notice,
        // including on the text, dismisses it.
        view.setOnClickListener(v -> finishOk(title));
        setClick(view, R.id.dialog_alert_text, v -> finishOk(title));
    }

    //==============================================================================================
    // dialog 2: the typed name goes to the host, which checks it (filters, 2..11 characters)
    private void initSetName(final View view) {
        setText(view, R.id.chooseNameTitle, title);
        setText(view, R.id.chooseNameDes, text);
        // inputOf trims the name, and an empty box passes "". Length and content checks are left
        // to the host.
        setClick(view, R.id.choose_name_ok_btn, v -> finishOk(inputOf(view, R.id.chooseNameEditBox)));
    }

    // dialog 58: the typed bio goes to the host, which checks it (filters, at most 70 characters)
    private void initSetBio(final View view) {
        setText(view, R.id.chooseBioTitle, title);
        setText(view, R.id.chooseBioDes, text);
        // Same flow as the name dialog: the trimmed bio, possibly empty, goes to the host, which
        // applies its own limits.
        setClick(view, R.id.choose_bio_ok_btn, v -> finishOk(inputOf(view, R.id.chooseBioEditBox)));
    }

    // dialog 23: the password goes to the host once both fields hold the same non-empty text.
    // notice and title are tags ("set_password", "info"), so the layout keeps its own texts.
    private void initSetPassword(final View view) {
        // The layout must contain both ids, because these views are used directly rather than
        // through the null-tolerant helpers.
        final EditText password = view.findViewById(R.id.choosePassword);
        final EditText repeat = view.findViewById(R.id.choosePasswordRepeat);
        setClick(view, R.id.choose_password_ok_btn, v -> {
            String pass = password.getText().toString().trim();
            String pass2 = repeat.getText().toString().trim();
            // The checks run in order, so two empty fields show the "too short" error on the first
            // field rather than a mismatch.
            if (pass.isEmpty()) {
                password.setError(getString(R.string.text_is_short));
                password.requestFocus();
            } else if (!pass.equals(pass2)) {
                repeat.setError(getString(R.string.password_is_not_correct));
                repeat.requestFocus();
            } else {
                finishOk(pass);
            }
        });
    }

    // dialogs 41 / 44: the phone number goes to the host once it is 11 digits starting with "0".
    // An invalid number locks the button; typing a valid one unlocks it.
    private void initSetPhone(final View view) {
        final EditText input = view.findViewById(R.id.input_phone);
        final TextInputLayout inputLayout = view.findViewById(R.id.input_layout_phone);
        final Button enter = view.findViewById(R.id.btn_enter);
        // The watcher only ever unlocks. It calls validatePhone only for a valid number, which
        // enables the button and clears the error. An invalid number is flagged, and the button
        // locked, only when the button is tapped.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing the eleventh character of a number that starts with "0" runs
                // validatePhone, which sets the button clickable at full alpha.
                if (isValidPhone(s.toString().trim()))
                    validatePhone(s.toString().trim(), inputLayout, enter);
            }
        });
        // The tap validates again, so a number edited after the button was unlocked is still
        // checked. An invalid one sets the error, dims the button to 0.7 and makes it unclickable
        // until the watcher sees a valid number.
        enter.setOnClickListener(v -> {
            String phone = input.getText().toString().trim();
            if (validatePhone(phone, inputLayout, enter))
                finishOk(phone);
        });
    }

    // dialogs 42 / 45: notice is the phone the code was sent to; the 4-digit code goes to the host
    private void initVerificationCode(final View view) {
        // The phone number from the notice replaces the "*" mark in the string resource. Without a
        // notice the layout's own text stays.
        if (text != null)
            setText(view, R.id.add_number, getString(R.string.please_enter_number).replace("*", text));
        final EditText input = view.findViewById(R.id.input_code);
        setClick(view, R.id.btn_verification, v -> {
            String verifyCode = input.getText().toString().trim();
            // An empty box gets its own message before the length check. Otherwise exactly four
            // characters are required before the code goes to the host.
            if (verifyCode.isEmpty()) {
                input.setError(getString(R.string.enter_verfy_code));
                input.requestFocus();
            } else if (verifyCode.length() != 4) {
                input.setError(getString(R.string.code_length_not_correct));
                input.requestFocus();
            } else {
                finishOk(verifyCode);
            }
        });
    }

    // dialog 18: repair menu; notice is the device name, title the SDK level; the typed code
    // ("rp", "ris", "rlc", "rsr", with "_cancel") goes to the host
    private void initSetCode(final View view) {
        setText(view, R.id.set_code_device_name, text);
        setText(view, R.id.set_code_sdk_ver, title);
        // The typed code goes to the host trimmed but otherwise unchanged; matching it against the
        // known codes is the host's job.
        setClick(view, R.id.set_code_ok_btn, v -> finishOk(inputOf(view, R.id.set_code)));
    }

    //==============================================================================================
    // dialog 3: free coins. "0" = share the invite code, "1" = follow on Instagram, a number = the
    // coins of the hourly box, which opens TAKING_POINT_FREE_COUNT_MINUTE after the last one.
    private void initFreeCoin(final View view) {
        setText(view, R.id.taking_point_twenty_five, String.valueOf(Config.TAKING_POINT_FREE));
        try {
            // The invite code is the numeric user id plus MainActivity.adding_number; for example,
            // id "1200" with an offset of 100 gives 1300. A non-numeric id, or any other
            // exception, is logged, and the label keeps its layout text.
            int inviteCode = Integer.parseInt(MyApplication.getInstance().getPrefManager().getUser().getId()) + MainActivity.adding_number;
            setText(view, R.id.taking_point_invite_code, String.valueOf(inviteCode));
        } catch (Exception e) {
            Log.e("Iran_Mafia", "invite code: " + e.getMessage());
        }

        final TextView clock = view.findViewById(R.id.taking_point_clock);
        // A one-element array lets the timer callback and the click lambda share a changeable
        // flag. Lambdas and anonymous classes can only capture locals that are effectively final.
        final boolean[] boxIsOpen = {false};
        // Computed once, when the dialog opens. The box counts as open when the stored time plus
        // the wait already lies in the past.
        long remain = freeBoxRemainMillis();
        if (remain <= 0) {
            boxIsOpen[0] = true;
            if (clock != null) clock.setText(getString(R.string.free_for_you));
        } else {
            // Ticks once a second until the box opens. It is kept in a field so onDestroyView can
            // cancel it once the clock view is gone.
            free_coin_timer = new CountDownTimer(remain, 1000) {
                public void onTick(long millisUntilFinished) {
                    int second = (int) (millisUntilFinished / 1000);
                    // For example, 125000 ms left gives 125 seconds, minute 2 and second 125 - 120
                    // = 5, shown as "2:05"; seconds below 10 get a leading zero, minutes do not.
                    int minute = second / 60;
                    second = second - (minute * 60);
                    if (clock != null)
                        clock.setText(minute + ":" + (second < 10 ? "0" : "") + second);
                }

                // The box opens while the dialog stays open, and the free button starts working
                // without a reload.
                public void onFinish() {
                    boxIsOpen[0] = true;
                    if (clock != null) clock.setText(getString(R.string.free_for_you));
                }
            }.start();
        }

        // A tap while the countdown runs does nothing, and the dialog stays open.
        setClick(view, R.id.taking_point_free, v -> {
            if (boxIsOpen[0])
                finishOk(String.valueOf(Config.TAKING_POINT_FREE));
        });
        // "0" is the share action and "1" the follow action. Two separate views lead to the follow
        // action.
        setClick(view, R.id.taking_point_share, v -> finishOk("0"));
        setClick(view, R.id.taking_point_free_follow, v -> finishOk("1"));
        setClick(view, R.id.taking_point_follow_btn, v -> finishOk("1"));
    }

    // Milliseconds until the hourly box opens again; 0 or less when it is open. The last time is
    // stored as "yyyy-MM-dd HH:mm:ss" (all zeros when there is none).
    private long freeBoxRemainMillis() {
        String last = MyApplication.getInstance().getPrefManager().getLastTakingPoint();
        try {
            // Locale.US keeps the parser on ASCII digits whatever the device language. Non-lenient
            // parsing rejects out-of-range fields such as month 13 instead of rolling them over.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setLenient(false);
            Date lastDate = format.parse(last);
            if (lastDate == null) return 0;
            // The 60000L factor makes the sum long arithmetic. For example, a last time of
            // 12:00:00 with a 60-minute wait gives a next time of 13:00:00; at 12:59:30 the result
            // is 30000 ms.
            long next = lastDate.getTime() + Config.TAKING_POINT_FREE_COUNT_MINUTE * 60000L;
            return next - System.currentTimeMillis();
        } catch (ParseException e) {
            // A stored value that does not parse gives 0, so the box shows as open.
            return 0;
        }
    }

    //==============================================================================================
    // dialog 4: the user's own profile; notice is the JSON built by MainActivity from the prefs
    private void initUserProfile(View view) {
        JSONObject obj;
        try {
            // A null notice becomes an empty object, so every field falls back to its opt default.
            // Malformed JSON is logged and leaves the layout as inflated.
            obj = new JSONObject(text == null ? "{}" : text);
        } catch (JSONException e) {
            Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
            return;
        }
        setText(view, R.id.user_profile_name, obj.optString("name", getString(R.string.withoutName)));
        String bio = obj.optString("bio", "");
        // optString returns the literal "null" when the JSON holds null, so that text is treated
        // as no bio.
        setText(view, R.id.user_profile_bio, bio.equals("null") ? "" : bio);

        ImageView image = view.findViewById(R.id.user_profile_image);
        // The picture comes as a string that MyApplication.StringToBitMap turns into a bitmap.
        // "null" or an empty value shows the default profile drawable.
        String imageData = obj.optString("image", "null");
        if (image != null) {
            if (!imageData.equals("null") && !imageData.isEmpty())
                image.setImageBitmap(MyApplication.getInstance().StringToBitMap(imageData));
            else
                image.setImageResource(R.drawable.profile);
        }
        String frame = obj.optString("active_frame", "0");
        ImageView frameView = view.findViewById(R.id.user_profile_image_back);
        // A frame id of "0", "" or "null" means no frame. Otherwise the id replaces "_id" in the
        // URL template and Glide loads the picture with placeholder 0.
        if (frameView != null && !frame.equals("0") && !frame.isEmpty() && !frame.equals("null"))
            loadImage(frameView, Config.BASE_FRAMES_IP.replace("_id", frame), 0);
        // The star comes from the preferences, not from the notice JSON; a star id of "0" leaves
        // the star view as it is.
        String star = MyApplication.getInstance().getPrefManager().getActiveStarId();
        ImageView starView = view.findViewById(R.id.user_profile_star);
        if (starView != null && star != null && !star.equals("0"))
            loadImage(starView, Config.BASE_STAR_IP.replace("_id", star), R.drawable.star_icon);
        View badge = view.findViewById(R.id.img_verified_badge);
        if (badge != null)
            badge.setVisibility(obj.optBoolean("is_verified", false) ? View.VISIBLE : View.GONE);

        // share of won games
        int numGame = obj.optInt("num_game", 0);
        int wins = obj.optInt("win_as_mafia", 0) + obj.optInt("win_as_civilian", 0);
        // For example, 40 games with 10 mafia wins and 12 citizen wins give 22 * 100 / 40 = 55
        // (integer division). min caps the value at 100, and zero games give 0 instead of a
        // division by zero.
        int percent = (numGame > 0) ? Math.min(100, wins * 100 / numGame) : 0;
        ProgressBar chart = view.findViewById(R.id.chart_num_win);
        if (chart != null) {
            chart.setMax(100);
            chart.setProgress(percent);
        }
        setText(view, R.id.percent_num_win, percent + "%");

        // Own profile: no follow, report or tip; the like button only shows the likes.
        int[] hidden = {R.id.user_profile_follow, R.id.user_profile_report, R.id.user_profile_tip};
        for (int id : hidden) {
            View v = view.findViewById(id);
            if (v != null) v.setVisibility(View.GONE);
        }
        Button like = view.findViewById(R.id.user_profile_like);
        if (like != null) {
            like.setText(String.valueOf(obj.optInt("num_like", 0)));
            // The like count is shown on the button, but the button takes no taps on one's own
            // profile.
            like.setClickable(false);
        }

        ArrayList<UserInfo> infoList = new ArrayList<>();
        // A hidden level is shown as "hidden" by the adapter (negative number).
        int level = obj.optBoolean("hide_level", false) ? -1 : obj.optInt("level", 0);
        infoList.add(new UserInfo(level, getString(R.string.level), R.drawable.ic_level0, Config.USER_PROFILE_LEVEL));
        // Reputation and tips are read from the preferences; the other rows come from the notice
        // JSON.
        Integer reputation = MyApplication.getInstance().getPrefManager().getUserReputation();
        infoList.add(new UserInfo(reputation, getString(R.string.repute), R.drawable.star_icon, Config.USER_PROFILE_NUM_REPUTE));
        Integer tip = MyApplication.getInstance().getPrefManager().getTip();
        infoList.add(new UserInfo(tip, getString(R.string.tip), R.drawable.tip_icon, Config.USER_PROFILE_NUM_TIP));
        infoList.add(new UserInfo(obj.optInt("especial_type", 0), getString(R.string.especial_user), R.drawable.main_hat, Config.USER_PROFILE_USER_TYPE));
        infoList.add(new UserInfo(obj.optInt("age_status", 0), getString(R.string.not_certain), R.drawable.age_status1, Config.USER_PROFILE_AGE_STATUS));
        infoList.add(new UserInfo(obj.optInt("num_trophy", 0), getString(R.string.trophies), R.drawable.trophy_icon, Config.USER_PROFILE_NUM_TROPHY));
        infoList.add(new UserInfo(obj.optInt("num_mission", 0), getString(R.string.missions), R.drawable.ic_mission, Config.USER_PROFILE_NUM_MISSION));
        infoList.add(new UserInfo(obj.optInt("num_followers", 0), getString(R.string.followers), R.drawable.followers, Config.USER_PROFILE_NUM_FOLLOWERS));
        infoList.add(new UserInfo(obj.optInt("num_following", 0), getString(R.string.following), R.drawable.following, Config.USER_PROFILE_NUM_FOLLOWING));

        RecyclerView infoView = view.findViewById(R.id.user_profile_list_info);
        if (infoView != null) {
            infoView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // Horizontal strip of info cards. The decoration adds 8 dp, converted to pixels, to
            // the right of each card.
            infoView.addItemDecoration(new HorizantalSpaceItemDecoration(MyApplication.getInstance().densityToPixel(8, false)));
            infoView.setAdapter(new UserInfoAdapter(getActivity(), R.layout.list_user_info, infoList));
        }
    }

    // dialog 7: won coins (notice "coin") or tips (notice "tip"); title is the amount
    private void initWinCoin(View view) {
        setText(view, R.id.win_coin_num_coin, title);
        ImageView image = view.findViewById(R.id.win_coin_image);
        // "tip".equals(text) tolerates a null notice, which keeps the coin picture.
        if (image != null && "tip".equals(text))
            image.setImageResource(R.drawable.tip_icon);
        // OK passes the notice ("coin" or "tip") back, so the host knows which balance to update.
        setClick(view, R.id.win_coin_ok, v -> finishOk(text));
    }

    // dialog 9: room details; notice is the room JSON, title the room code
    private void initRoomInformation(View view) {
        JSONObject room;
        try {
            room = new JSONObject(text == null ? "{}" : text);
        } catch (JSONException e) {
            Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
            return;
        }
        // The room's code picks the heading. Codes 8 and 9 share one name, and any other code,
        // including a missing one (0), shows the information heading.
        int roomCode = room.optInt("code", 0);
        String roomName;
        switch (roomCode) {
            case 2:
                roomName = getString(R.string.yellow_room);
                break;
            case 3:
                roomName = getString(R.string.green_room);
                break;
            case 4:
                roomName = getString(R.string.blue_room2);
                break;
            case 5:
                roomName = getString(R.string.prof_voice_room);
                break;
            case 6:
                roomName = getString(R.string.voice_room);
                break;
            case 7:
                roomName = getString(R.string.follower_room2);
                break;
            case 8:
            case 9:
                roomName = getString(R.string.cup_room);
                break;
            default:
                roomName = getString(R.string.information);
                break;
        }
        setText(view, R.id.txt_dia, roomName);
        setText(view, R.id.room_info_enter_coin, String.valueOf(room.optInt("enter_coin", 0)));
        setText(view, R.id.room_info_mafia_coin, String.valueOf(room.optInt("mafia_coin", 0)));
        setText(view, R.id.room_info_civilian_coin, String.valueOf(room.optInt("civilian_coin", 0)));
        setText(view, R.id.room_info_independent_coin, String.valueOf(room.optInt("independent_coin", 0)));
        setText(view, R.id.room_info_level, String.valueOf(room.optInt("level", 0)));
        setText(view, R.id.room_info_up_level, String.valueOf(room.optInt("up_level", 0)));
        setText(view, R.id.room_info_num_people, String.valueOf(room.optInt("num_people", 0)));
        setText(view, R.id.room_info_num_voice, String.valueOf(room.optInt("num_voice", 0)));
        setText(view, R.id.room_info_day_time, String.valueOf(room.optInt("day_time", 0)));
        setText(view, R.id.room_info_classifier, String.valueOf(room.optInt("classifier", 0)));
        setText(view, R.id.room_info_show_roles, getString(room.optBoolean("show_roles", false) ? R.string.yes : R.string.no));
        // The roles field holds comma-joined role ids, turned into readable names by roleNames.
        setText(view, R.id.room_info_roles, roleNames(room.optString("roles", "")));
    }

    // comma-joined role ids -> comma-joined role names
    private String roleNames(String roles) {
        // Ids that are not numbers, or that have no name, are skipped. The separator is added only
        // between two names, so "1, 3,x,999" gives the names of roles 1 and 3 with one separator
        // between them.
        StringBuilder names = new StringBuilder();
        for (String id : roles.split(",")) {
            try {
                // algorithm false asks for the plain name, not the god / guard variant chosen by a
                // room's selection.
                String name = getUserRoleNameById(Integer.parseInt(id.trim()), false);
                if (name.isEmpty()) continue;
                if (names.length() > 0) names.append("، ");
                names.append(name);
            } catch (NumberFormatException ignored) {
            }
        }
        return names.toString();
    }

    // dialog 24: blocked account; OK starts the "fix_block" purchase
    private void initBlockInfo(View view) {
        setText(view, R.id.blockInfoTitle, getString(R.string.warning));
        setText(view, R.id.block_info_txt_message, text);
        // The fixed "fix_block" string, not the message, tells the host which purchase to start.
        setClick(view, R.id.block_info_ok_btn, v -> finishOk("fix_block"));
    }

    // dialog 28: title "location" opens the location settings, "permission" the app settings
    private void initActiveLocation(View view) {
        setText(view, R.id.active_location_txt_message, text);
        // The title is passed back unchanged; it tells the host which settings screen to open.
        setClick(view, R.id.active_location_ok_btn, v -> finishOk(title));
    }

    //==============================================================================================
    // dialog 33: report a leaderboard player; notice is the player's id. The hosts leave the
    // report to the dialog, which sends it itself.
    private void initReportLeaders(View view) {
        setText(view, R.id.leaderReportTitle, title);
        final RadioGroup group = view.findViewById(R.id.leaderRadioGroup);
        setClick(view, R.id.leader_report_ok_btn, v -> {
            // A layout without the radio group counts as nothing chosen.
            int checked = (group != null) ? group.getCheckedRadioButtonId() : View.NO_ID;
            int reason;
            if (checked == R.id.report1_leader) reason = LEADER_REPORT_FIRST;
            else if (checked == R.id.report2_leader) reason = LEADER_REPORT_SECOND;
            else {
                // Nothing chosen: a toast asks for a choice, and the dialog stays open for another
                // try.
                Toast.makeText(MyApplication.getInstance(), getString(R.string.please_choose_one_option), Toast.LENGTH_SHORT).show();
                return;
            }
            // The report is queued before the dialog closes. Its reply arrives after the dialog is
            // gone, so it is shown as a toast from the application context.
            sendLeaderReport(text, reason);
            // The host gets "id,reason" after the request is queued. For example, player 57 with
            // the second reason passes "57," followed by the Config.REPORT_INAPPROPRIATE_PROFILE
            // value.
            finishOk(text + "," + reason);
        });
        setClick(view, R.id.leader_report_cancel_btn, v -> finishCancel(text));
    }

    private void sendLeaderReport(final String reportedId, final int reason) {
        // No player id means no request.
        if (reportedId == null) return;
        // Offline, a toast says so and nothing is sent.
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            Toast.makeText(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        // The reporter's own id fills the _ID_ slot of the URL. The reported player and the reason
        // go in the POST body built by getParams.
        String endPointUrl = EndPoints.USER_REPORT.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest reportReq = new StringRequest(Request.Method.POST, endPointUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(MyApplication.show_logs)Log.e("Iran_Mafia", "user report response: " + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The dialog is already closed, so the answer is a toast.
                            int msg = obj.getBoolean("error") ? R.string.your_request_submited_earlier : R.string.your_reques_added_successfully;
                            Toast.makeText(MyApplication.getInstance(), MyApplication.getInstance().getString(msg), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        // networkResponse is null when no response arrived at all, such as after a
                        // timeout; the concatenation then prints "null".
                        Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                        Toast.makeText(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.problem_connecting_server), Toast.LENGTH_SHORT).show();
                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams() {
                // Volley asks for the form fields when it builds the body, so the token is read at
                // send time.
                Map<String, String> params = new HashMap<>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("user_id_report", reportedId);
                params.put("reason", String.valueOf(reason));
                return params;
            }
        };
        // The request goes through MyApplication's queue and this method returns at once. Volley
        // delivers the reply to the listeners later on the main thread.
        MyApplication.getInstance().addToRequestQueue(reportReq, 0);
    }

    //==============================================================================================
    // dialog 39: roles of a private room; notice is the comma-joined role ids
    private void initAllRoles(View view) {
        setText(view, R.id.dialog_all_roles_title, getString(R.string.roles));
        ArrayList<Roles> rolesList = new ArrayList<>();
        if (text != null) {
            // Items that are not numbers are skipped. So are ids with no picture or no name, so an
            // unknown id never produces an empty card.
            for (String item : text.split(",")) {
                int id;
                try {
                    id = Integer.parseInt(item.trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                int image = getRoleImageById(id, false);
                String name = getUserRoleNameById(id, false);
                // Both lookups use algorithm false, so the list shows the plain boss and armored
                // entries, not a room's god / guard variant.
                if (image == 0 || name.isEmpty()) continue;
                rolesList.add(new Roles(id, image, name, "", "", roleType(id)));
            }
        }
        RecyclerView list = view.findViewById(R.id.all_roles_list);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            list.addItemDecoration(new HorizantalSpaceItemDecoration(MyApplication.getInstance().densityToPixel(8, false)));
            // The adapter gets the screen width and the "roles" tag; the two text fields of each
            // Roles entry are empty strings.
            list.setAdapter(new RolesExplainsAdapter(getActivity(), R.layout.list_roles_guid, "roles", rolesList,
                    MyApplication.displayMetrics.widthPixels, null));
        }
        // OK passes the title back unchanged.
        setClick(view, R.id.dialog_all_roles_ok, v -> finishOk(title));
    }

    // 1 mafia, 2 citizen, 3 independent (colours of RolesExplainsAdapter)
    private int roleType(int id) {
        // The listed ids are the mafia side (1). For any other id the English name decides: a name
        // containing jack, zodiac or professor is independent (3), anything else is a citizen (2).
        // For example, 92 gives "JackSparrow" and so 3; an unknown id gives "" and so 2.
        switch (id) {
            case 1:
            case 14:
            case 16:
            case 26:
            case 28:
            case 30:
            case 32:
            case 34:
            case 36:
            case 38:
            case 114:
                return 1;
            default:
                return isIndependent(getUserRoleNameEnById(id, false)) ? 3 : 2;
        }
    }

    //==============================================================================================
    // dialog 40: chance wheel; notice is the seconds to the next free spin, title the spins left.
    // Rotate spins through checkChanceWheel; buy hands the "chance_wheel" sku to the host's
    // onCancelClicked.
    private void initChanceWheel(View view) {
        final ImageView wheel = view.findViewById(R.id.wheel_chance);
        final Button rotate = view.findViewById(R.id.dialog_wheel_yes);
        final TextView times = view.findViewById(R.id.rotate_times);
        // The spins left default to MainActivity.num_wheel. The title overrides that when it
        // parses as a number.
        int spins = MainActivity.num_wheel;
        try {
            if (title != null) spins = Integer.parseInt(title);
        } catch (NumberFormatException ignored) {
        }
        // The layout must hold the wheel, button and counter ids, because these views are used
        // without null checks.
        times.setText(String.valueOf(spins) + "X");
        rotate.setText(getResources().getString(R.string.rotate_now));
        // With spins left the button stays enabled. With none, a countdown to the next free spin
        // may lock it.
        if (spins <= 0) {
            long seconds = 0;
            try {
                if (text != null) seconds = Long.parseLong(text);
            } catch (NumberFormatException ignored) {
            }
            // A notice of zero, or one that does not parse, leaves the button enabled even with no
            // spins; the server's reply to a tap then decides.
            if (seconds > 0) {
                rotate.setClickable(false); rotate.setEnabled(false);
                // The timer is static, so one left by an earlier dialog is stopped first.
                if (Boolean.TRUE.equals(MainActivity.roulette_timer_is_running) && (roulette_timer != null)) roulette_timer.cancel();
                MainActivity.roulette_timer_is_running = true;
                // Counts down seconds * 1000 ms on the button as h:m:ss. onDestroyView of a wheel
                // dialog stops it through the static field.
                roulette_timer = new CountDownTimer(seconds * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        int second, minute, hour;
                        // For example, 3725 seconds left give minute 62 and hour 1, then minute 62
                        // - 60 = 2 and second 3725 - 3600 - 120 = 5, shown as "1:2:05". Only the
                        // seconds get a leading zero.
                        second = (int) ((millisUntilFinished / 1000));
                        minute = second/60;
                        hour = minute/60;
                        minute = minute-(hour*60);
                        second = (int) ((millisUntilFinished / 1000))-(hour*3600)-(minute*60);
                        rotate.setText(String.valueOf(hour) + ":" + String.valueOf(minute) + (second < 10 ? ":0" : ":") + String.valueOf(second));
                    }
                    // The flag is cleared before unlocking, so a later wheel dialog does not try
                    // to cancel a finished timer.
                    public void onFinish() {
                        MainActivity.roulette_timer_is_running = false;
                        unlockWheel(rotate);
                    }
                }.start();
            }
        }
        // Each tap goes through the server check, which locks the button until the reply arrives.
        rotate.setOnClickListener(v -> checkChanceWheel(wheel, rotate, times));
        // The buy button reports through onCancelClicked with the sku string, not through
        // onOkClicked.
        setClick(view, R.id.dialog_wheel_buy, v -> finishCancel("chance_wheel"));
    }

    //==============================================================================================
    // dialog 48: number of bucks to buy with coins (100 coins each); the count goes to the host
    private void initConvertBucks(final View view) {
        final EditText input = view.findViewById(R.id.input_num_coin);
        final TextView coins = view.findViewById(R.id.bucks_coins_text);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Invalid or non-positive input shows 0 coins; otherwise each buck costs 100
                // coins, so 7 shows 700.
                int bucks = parsePositive(s.toString().trim());
                if (coins != null) coins.setText(String.valueOf(Math.max(bucks, 0) * 100));
            }
        });
        setClick(view, R.id.btn_convert_coin, v -> {
            int bucks = parsePositive(input.getText().toString().trim());
            Integer points = MyApplication.getInstance().getPrefManager().getPoint();
            // Order of checks: first a positive count, then the balance. The balance must stay
            // above zero after the exchange, so with 500 coins, 5 bucks (500) is refused and 4
            // (400) goes through. A null balance skips that check.
            if (bucks <= 0) {
                input.setError(getString(R.string.please_choose_one_option));
            } else if (points != null && points - bucks * 100 <= 0) {
                setText(view, R.id.alert_convert_coin, getString(R.string.coin_not_enough));
            } else {
                finishOk(String.valueOf(bucks));
            }
        });
    }

    // a positive whole number, or -1
    private int parsePositive(String value) {
        // Zero, negatives, blank text, non-numbers and values beyond int range all give -1. A null
        // string gives -1 too, because Integer.parseInt(null) throws NumberFormatException.
        try {
            int n = Integer.parseInt(value);
            return n > 0 ? n : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // dialog 59: tips for a user; notice is the user's id, title the name. Passes "user_id,count".
    private void initAddTip(final View view) {
        setText(view, R.id.addTipsTitle, title);
        final EditText input = view.findViewById(R.id.input_num_tip);
        setClick(view, R.id.btn_add_tip, v -> {
            int tips = parsePositive(input.getText().toString().trim());
            // The user's own tips come from the preferences; a null value skips the balance check.
            Integer own = MyApplication.getInstance().getPrefManager().getTip();
            // A count must be positive. Giving all one's tips is allowed: with 10 tips, 10 passes
            // and 11 shows the "not enough" text in the dialog.
            if (tips <= 0) {
                input.setError(getString(R.string.please_choose_one_option));
            } else if (own != null && tips > own) {
                setText(view, R.id.alert_add_tips, getString(R.string.tip_not_enought));
            } else {
                // For example, user 57 with 3 tips passes "57,3".
                finishOk(text + "," + tips);
            }
        });
    }

    // dialog 60: running voice games to watch; notice is the games JSON array. Passes the chosen
    // game's chat room id.
    private void initActiveRooms(View view) {
        final ArrayList<GameHall> games = new ArrayList<>();
        try {
            // A null notice is an empty list. Malformed JSON is logged, and any games parsed
            // before the error stay in the list.
            JSONArray array = new JSONArray(text == null ? "[]" : text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject game = array.getJSONObject(i);
                // supervisor falls back to null; the other strings fall back to "" and the numbers
                // to 0.
                games.add(new GameHall(game.optInt("chat_room_id", 0), game.optString("room_code", ""),
                        game.optInt("level_avg", 0), game.optString("supervisor", null),
                        game.optString("view_cost", ""), game.optString("owner_id", ""),
                        game.optString("owner_name", ""), game.optInt("show_roles", 0),
                        game.optInt("num_audience", 0)));
            }
        } catch (JSONException e) {
            Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
        }
        ListView list = view.findViewById(R.id.active_room_list);
        list.setAdapter(new GameHallAdapter(getActivity(), R.layout.list_active_rooms, games));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // position indexes games directly, so it relies on the adapter showing the list in
                // the same order.
                finishOk(String.valueOf(games.get(position).getChatRoomId()));
            }
        });
    }

    // dialog 64: enter a paid voice room; notice is the entry fee, title the supervisor fee.
    // Passes "1" player, "2" supervisor, "3" viewer.
    private void initEnterOptions(View view) {
        setText(view, R.id.btn_player_coin, text);
        setText(view, R.id.btn_supervisor_coin, title);
        // Each choice has a whole row and a button that lead to the same result, so a tap on
        // either counts.
        setClick(view, R.id.enter_as_player_layout, v -> finishOk("1"));
        setClick(view, R.id.btn_player, v -> finishOk("1"));
        setClick(view, R.id.enter_as_supervisor_layout, v -> finishOk("2"));
        setClick(view, R.id.btn_supervisor, v -> finishOk("2"));
        setClick(view, R.id.enter_as_viewer_layout, v -> finishOk("3"));
        setClick(view, R.id.btn_viewer, v -> finishOk("3"));
    }

    //==============================================================================================
    // text game room ------------------------------------------------------------------------------
    // dialog 1: the user's role; notice is the role id
    private void initShowRole(View view) {
        // A null or invalid notice becomes -1, which maps to an empty name and picture id 0.
        int roleId = parsePositive(text);
        // algorithm true: roles 14 and 5 follow the room's god / guard selection, in the name, the
        // explanation and the picture alike.
        String name = getUserRoleNameEnById(roleId, true);
        // The explanation string is found by name, "ExpOf" plus the English role name, and Police
        // uses the Sheriff entry. getIdentifier gives 0 when no such string exists, and the text
        // is then left empty.
        int explain = getResources().getIdentifier("ExpOf" + (name.equals("Police") ? "Sheriff" : name), "string",
                requireContext().getPackageName());
        setText(view, R.id.title_roles_dialog, title);
        setText(view, R.id.nameOfRolesDialog, getUserRoleNameById(roleId, true));
        setText(view, R.id.explainOfRolesDialog, explain == 0 ? "" : getString(explain));
        ((ImageView) view.findViewById(R.id.iconOfRolesDialog)).setImageResource(getRoleImageById(roleId, true));
        // OK passes the role id back as received.
        setClick(view, R.id.ok_roles_dialog, v -> finishOk(text));
    }

    // dialog 4 in a room: another player's card; notice is the user JSON. Report and tip pass
    // "report,id,name" / "tip,id,name".
    private void initUsersInformation(View view) {
        JSONObject user;
        try {
            // Invalid JSON is read as an empty user, so the card still shows defaults.
            user = new JSONObject(text == null ? "{}" : text);
        } catch (JSONException e) {
            user = new JSONObject();
        }
        String name = user.optString("name", getString(R.string.withoutName));
        setText(view, R.id.nav_header_name, name);
        setText(view, R.id.nav_header_bio, user.optString("bio", ""));
        // hide_level 1 shows "-" in place of the level.
        setText(view, R.id.levelOfUser, user.optInt("hide_level", 0) == 1 ? "-" : String.valueOf(user.optInt("level", 0)));
        setText(view, R.id.num_like, String.valueOf(user.optInt("num_like", 0)));
        setText(view, R.id.countOfTrophy, String.valueOf(user.optInt("num_trophy", 0)));
        int games = user.optInt("num_game", 0), mafia = user.optInt("win_as_mafia", 0), civilian = user.optInt("win_as_civilian", 0);
        setText(view, R.id.num_game_as_winner, (mafia + civilian) + " / " + games);
        // Each side's share of all games, by integer division; for example, 7 mafia wins in 20
        // games gives 35%.
        setText(view, R.id.percent_win_as_mafia, (games > 0 ? mafia * 100 / games : 0) + "%");
        setText(view, R.id.percent_win_as_civilian, (games > 0 ? civilian * 100 / games : 0) + "%");
        // Commas in the name become spaces, so the host can split "report,id,name" or
        // "tip,id,name" into exactly three parts.
        String tag = user.optString("user_id") + "," + name.replace(",", " ");
        setClick(view, R.id.report_btn, v -> finishOk("report," + tag));
        setClick(view, R.id.add_tip_btn, v -> finishOk("tip," + tag));
        // The OK button only closes the dialog; the host hears nothing.
        setClick(view, R.id.show_user_detail_ok_btn, v -> dismissAllowingStateLoss());
    }

    // dialog 5: report a player; notice is the player's id, title the name. Passes "id,reason",
    // the reason being the number of the chosen reportN button (Config.REPORT_*).
    private void initUserReport(View view) {
        setText(view, R.id.userReportTitle, title);
        RadioGroup group = view.findViewById(R.id.myRadioGroup);
        setClick(view, R.id.user_report_ok_btn, v -> {
            // findViewById(View.NO_ID) returns null when no button is checked, which is how an
            // empty choice is caught. The radio group itself must be in the layout.
            View checked = view.findViewById(group.getCheckedRadioButtonId());
            if (checked == null) {
                Toast.makeText(getActivity(), R.string.please_choose_one_option, Toast.LENGTH_SHORT).show();
                return;
            }
            // The reason is read from the button's resource name. A button named report3 loses its
            // "report" prefix and gives "3", so player 57 passes "57,3"; renaming the buttons
            // changes what is sent.
            finishOk(text + "," + getResources().getResourceEntryName(checked.getId()).substring("report".length()));
        });
        // Cancel only closes; the host hears nothing.
        setClick(view, R.id.user_report_cancel_btn, v -> dismissAllowingStateLoss());
    }

    // dialog 11: the day vote; notice is the JSON array [{name, target_name}], one row each
    private void initVoteTable(View view) {
        androidx.gridlayout.widget.GridLayout table = view.findViewById(R.id.alert_table);
        // Two columns, voter then target, so the cells added below fill the grid row by row in
        // pairs.
        table.setColumnCount(2);
        JSONArray votes = jsonArray(text);
        for (int i = 0; i < votes.length(); i++) {
            JSONObject vote = votes.optJSONObject(i);
            for (String key : new String[]{"name", "target_name"}) {
                TextView cell = new TextView(getActivity());
                cell.setTypeface(MyApplication.tf);
                cell.setPadding(8, 4, 8, 4);
                cell.setText(vote.optString(key));
                table.addView(cell);
            }
        }
        // With no votes a fixed message replaces the title.
        setText(view, R.id.vote_alert, votes.length() == 0 ? getString(R.string.no_votes) : title);
    }

    // dialog 55: the game's best players; notice is the JSON array [{user_id, name, score}]. A tap
    // passes "id,name" (to like or dislike the player).
    private void initBestPlayers(View view) {
        setText(view, R.id.txt_dia, title);
        final JSONArray users = jsonArray(text);
        ArrayList<String> rows = new ArrayList<>();
        // Each row reads "name  (score)", in the order of the JSON array.
        for (int i = 0; i < users.length(); i++)
            rows.add(users.optJSONObject(i).optString("name") + "  (" + users.optJSONObject(i).optInt("score") + ")");
        ListView list = view.findViewById(R.id.leaders_best_list);
        list.setAdapter(new android.widget.ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        // The tap position indexes the JSON array, since the rows were built in the same order.
        // Commas in the name become spaces so "id,name" splits in two.
        list.setOnItemClickListener((parent, item, position, id) -> {
            JSONObject user = users.optJSONObject(position);
            finishOk(user.optString("user_id") + "," + user.optString("name").replace(",", " "));
        });
    }

    // dialog 32: like or dislike a player; notice is the player's id, title the name. Passes
    // "id,1" (like) or "id,2" (dislike).
    private void initLikeDislike(View view) {
        setText(view, R.id.dialog_history_title, title);
        setText(view, R.id.dialog_history_text, getString(R.string.like_dislike_question));
        setClick(view, R.id.dialog_like, v -> finishOk(text + ",1"));
        setClick(view, R.id.dialog_dislike, v -> finishOk(text + ",2"));
    }

    // dialog 10: the ended game; notice is the GET_WINNER JSON (users with their roles, history)
    private void initGameInfo(View view) {
        JSONObject game;
        try {
            game = new JSONObject(text == null ? "{}" : text);
        } catch (JSONException e) {
            game = new JSONObject();
        }
        setText(view, R.id.txt_dia, title);
        setText(view, R.id.game_history, game.optString("history"));
        // users may be missing; the loop condition then ends before the first row.
        JSONArray users = game.optJSONArray("users");
        ArrayList<String> rows = new ArrayList<>();
        // Each row is "name: role", with the role's plain name from getUserRoleNameById.
        for (int i = 0; users != null && i < users.length(); i++)
            rows.add(users.optJSONObject(i).optString("name") + ": "
                    + getUserRoleNameById(users.optJSONObject(i).optInt("role_id"), false));
        RecyclerView list = view.findViewById(R.id.users_roles_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No tick array is passed, so these rows are plain text.
        list.setAdapter(new TextRowsAdapter(rows, null));
    }

    // dialog 29: report the players who gave roles away; notice is the JSON array [{user_id, name}],
    // title the id ticked first. Passes the ticked ids joined with ",".
    private void initSpoilReport(View view) {
        final JSONArray users = jsonArray(text);
        ArrayList<String> rows = new ArrayList<>();
        // One flag per player, shared with the adapter, which writes each check box's state into
        // it. The OK handler reads it back.
        final boolean[] ticked = new boolean[users.length()];
        for (int i = 0; i < users.length(); i++) {
            rows.add(users.optJSONObject(i).optString("name"));
            // The player whose id equals the title starts ticked. A null title ticks nobody.
            ticked[i] = users.optJSONObject(i).optString("user_id").equals(title);
        }
        RecyclerView list = view.findViewById(R.id.dialog_spoil_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new TextRowsAdapter(rows, ticked));
        // With nothing ticked a hint appears and the dialog stays open. Otherwise the ticked ids
        // are joined in list order; for example, ticks on players 12 and 40 pass "12,40".
        setClick(view, R.id.spoil_btn_ok, v -> {
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < ticked.length; i++)
                if (ticked[i]) ids.add(users.optJSONObject(i).optString("user_id"));
            if (ids.isEmpty())
                setText(view, R.id.spoil_list_alert, getString(R.string.please_choose_one_option));
            else
                finishOk(TextUtils.join(",", ids));
        });
    }

    /**
     * Null or malformed input gives an empty array, so callers can loop without checks.
     */
    private static JSONArray jsonArray(String json) {
        try {
            return new JSONArray(json == null ? "[]" : json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** One text row per entry; with ticks, each row is a check box that keeps its tick there. */
    private static class TextRowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<String> rows;
        /**
         * null means plain rows. Otherwise its length must equal the number of rows, and the check
         * boxes write their state into it by position.
         */
        private final boolean[] ticked;

        TextRowsAdapter(ArrayList<String> rows, boolean[] ticked) {
            this.rows = rows;
            this.ticked = ticked;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A CheckBox is a TextView subclass, so both kinds of row go through the same binding
            // code.
            TextView row = ticked == null ? new TextView(parent.getContext()) : new android.widget.CheckBox(parent.getContext());
            row.setTypeface(MyApplication.tf);
            row.setPadding(8, 8, 8, 8);
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            row.setText(rows.get(position));
            if (ticked != null) {
                android.widget.CheckBox box = (android.widget.CheckBox) row;
                // The listener is detached first, so the setChecked done while binding a recycled
                // row does not fire it. Only taps update the array.
                box.setOnCheckedChangeListener(null);
                box.setChecked(ticked[position]);
                // getAdapterPosition is read at tap time, so the entry updated is that of the
                // row's current position.
                box.setOnCheckedChangeListener((b, checked) -> ticked[holder.getAdapterPosition()] = checked);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    //==============================================================================================
    // role actions --------------------------------------------------------------------------------
    private static final java.util.List<Integer> ROLE_CHOICE_LAYOUTS = java.util.Arrays.asList(
            R.layout.dialog_select_user, R.layout.dialog_doctor_mafia, R.layout.dialog_mafia_killer,
            R.layout.dialog_hacker, R.layout.dialog_genius_role, R.layout.dialog_joker, R.layout.dialog_wizard,
            R.layout.dialog_gunman, R.layout.dialog_guard_list, R.layout.dialog_thief_selection,
            R.layout.dialog_use_gun);

    // The role dialogs (night actions, the gun, a bribe): notice is {players:[{user_id, name}],
    // picks, wire}, title the question. Each spinner of the layout names one player; a layout
    // without spinners ticks `picks` players in its list. The radio groups (the gunman's real or
    // fake guns, the dynamite's wire, shown with `wire`) add their choices, 1 for the first
    // button; the mason's explode box, shown with `explode`, adds "explode" when ticked. Passes
    // "ids;choices", both joined with ",".
    private void initRoleChoice(View view) {
        JSONObject data;
        try {
            data = new JSONObject(text == null ? "{}" : text);
        } catch (JSONException e) {
            data = new JSONObject();
        }
        // A missing players array becomes an empty one.
        final JSONArray players = data.optJSONArray("players") == null ? new JSONArray() : data.optJSONArray("players");
        // picks defaults to 1 and is used only by layouts without spinners.
        final int picks = data.optInt("picks", 1);
        // The title goes to each known title id the layout has, not only to the first one as in
        // initGeneric.
        for (int id : GENERIC_TITLES)
            setText(view, id, title);
        // The wire choice is shown only when the data asks for it. A radio group directly inside
        // it is counted only while it is visible.
        View wire = view.findViewById(R.id.select_wire_layout);
        if (wire != null)
            wire.setVisibility(data.optBoolean("wire") ? View.VISIBLE : View.GONE);
        // The explode box appears only when the data sets explode.
        final View explode = view.findViewById(R.id.select_explode);
        if (explode != null)
            explode.setVisibility(data.optBoolean("explode") ? View.VISIBLE : View.GONE);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < players.length(); i++)
            names.add(players.optJSONObject(i).optString("name"));
        final ArrayList<android.widget.Spinner> spinners = new ArrayList<>();
        final ArrayList<RadioGroup> radios = new ArrayList<>();
        final ArrayList<RecyclerView> lists = new ArrayList<>();
        // One pass over the layout sorts out the spinners, radio groups and lists. The search does
        // not go inside these three kinds of view.
        collectChoiceViews(view, spinners, radios, lists);
        // One tick per player, used in list mode.
        final boolean[] ticked = new boolean[players.length()];
        // Every spinner gets the same player names, so a selected position indexes players
        // directly.
        for (android.widget.Spinner spinner : spinners)
            spinner.setAdapter(new android.widget.ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        for (RecyclerView list : lists) {
            // Lists are shown only when the layout has no spinners. With spinners the chosen
            // players come from the spinners alone.
            list.setVisibility(spinners.isEmpty() ? View.VISIBLE : View.GONE);
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            list.setAdapter(new PlayersAdapter(names, ticked));
        }
        // The handler goes on each known OK id the layout has. It reads the live state of the
        // views at tap time.
        for (int id : GENERIC_OK)
            setClick(view, id, v -> {
                ArrayList<String> ids = new ArrayList<>(), choices = new ArrayList<>();
                // Spinner order is the layout's depth-first order, which is also the order of the
                // ids sent.
                for (android.widget.Spinner spinner : spinners)
                    if (spinner.getSelectedItemPosition() >= 0)
                        ids.add(players.optJSONObject(spinner.getSelectedItemPosition()).optString("user_id"));
                // List mode only: the ticked players, in list order.
                for (int i = 0; spinners.isEmpty() && i < ticked.length; i++)
                    if (ticked[i]) ids.add(players.optJSONObject(i).optString("user_id"));
                // Each counted group adds its choice. The index of the checked button plus 1 gives
                // 2 for the second button. With nothing checked, findViewById(NO_ID) is null,
                // indexOfChild returns -1 and the choice becomes "0".
                for (RadioGroup group : radios) {
                    // Skipped only when the group's direct parent is the wire layout and that
                    // layout is hidden.
                    if (group.getParent() != wire || wire.getVisibility() == View.VISIBLE)
                        choices.add(String.valueOf(group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId())) + 1));
                }
                // The explode view must be a CheckBox. It adds "explode" only while it is shown
                // and ticked.
                if (explode != null && explode.getVisibility() == View.VISIBLE && ((android.widget.CheckBox) explode).isChecked())
                    choices.add("explode");
                // Refused when the number of players is wrong or any counted group is unanswered
                // ("0"). Spinner layouts need one id per spinner, list layouts exactly picks ids;
                // for example, picks 2 with three ticks shows the toast and keeps the dialog open.
                if (ids.size() != (spinners.isEmpty() ? picks : spinners.size()) || choices.contains("0")) {
                    Toast.makeText(getActivity(), R.string.please_choose_one_option, Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, ids 12 and 40, a first radio button and a ticked explode box give
                // "12,40;1,explode". With no choices, nothing follows the ";".
                finishOk(TextUtils.join(",", ids) + ";" + TextUtils.join(",", choices));
            });
    }

    /**
     * Depth-first over the tree in child order, so the order found here is the order in which ids
     * and choices are later sent.
     */
    private static void collectChoiceViews(View view, ArrayList<android.widget.Spinner> spinners,
                                           ArrayList<RadioGroup> radios, ArrayList<RecyclerView> lists) {
        if (view instanceof android.widget.Spinner)
            spinners.add((android.widget.Spinner) view);
        else if (view instanceof RadioGroup)
            radios.add((RadioGroup) view);
        else if (view instanceof RecyclerView)
            lists.add((RecyclerView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectChoiceViews(((ViewGroup) view).getChildAt(i), spinners, radios, lists);
    }

    /** The players of a role dialog, one list_hacker row each, its box ticked as chosen. */
    private static class PlayersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<String> names;
        private final boolean[] ticked;

        PlayersAdapter(ArrayList<String> names, boolean[] ticked) {
            this.names = names;
            this.ticked = ticked;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated from list_hacker through its view binding, and the name gets the
            // app typeface once, at creation.
            com.garsario.mafiaonline.databinding.ListHackerBinding row = com.garsario.mafiaonline.databinding.ListHackerBinding
                    .inflate(android.view.LayoutInflater.from(parent.getContext()), parent, false);
            row.hackerListName.setTypeface(MyApplication.tf);
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // bind() maps the recycled row back to its binding on each bind.
            com.garsario.mafiaonline.databinding.ListHackerBinding row = com.garsario.mafiaonline.databinding.ListHackerBinding.bind(holder.itemView);
            row.hackerListName.setText(names.get(position));
            // Detached before setChecked, as in TextRowsAdapter, so binding a row is not taken for
            // a tap.
            row.hackerListCheckBox.setOnCheckedChangeListener(null);
            row.hackerListCheckBox.setChecked(ticked[position]);
            row.hackerListCheckBox.setOnCheckedChangeListener((b, checked) -> ticked[holder.getAdapterPosition()] = checked);
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }

    // dialogs 25 and 27: what the hacker or the genius learned; notice is the role id
    private void initRoleResult(View view) {
        // Fills whichever of the hacker or genius ids the layout has; ids it lacks are skipped by
        // setText and setClick.
        int roleId = parsePositive(text);
        for (int id : new int[]{R.id.hackerResultTitle, R.id.geniusResultTitle})
            setText(view, id, title);
        for (int id : new int[]{R.id.hackerResultText, R.id.geniusResultText})
            setText(view, id, getUserRoleNameById(roleId, false));
        // A picture id of 0 for an unknown role keeps the layout's own picture.
        for (int id : new int[]{R.id.hackerResultImage, R.id.geniusResultImage})
            if (view.findViewById(id) != null && getRoleImageById(roleId, false) != 0)
                ((ImageView) view.findViewById(id)).setImageResource(getRoleImageById(roleId, false));
        // OK only closes; no callback goes to the host.
        for (int id : new int[]{R.id.hacker_result_ok_btn, R.id.genius_result_ok_btn})
            setClick(view, id, v -> dismissAllowingStateLoss());
    }

    // dialog 51: the dynamite's holder cuts a wire; passes 1 (red) or 2 (blue)
    private void initDefuseDynamite(View view) {
        setText(view, R.id.dynamite_txt_dia, title);
        setText(view, R.id.dynamite_txt_message, text);
        // Red passes "1" and blue passes "2"; the host decides what the cut does.
        setClick(view, R.id.dynamite_red_button, v -> finishOk("1"));
        setClick(view, R.id.dynamite_blue_button, v -> finishOk("2"));
    }

    // dialog 16: a player's will; notice is {user_id, name, will}. Report passes "report,id,name".
    private void initShowWill(View view) {
        JSONObject will;
        try {
            will = new JSONObject(text == null ? "{}" : text);
        } catch (JSONException e) {
            will = new JSONObject();
        }
        setText(view, R.id.willTitle, title);
        setText(view, R.id.willName, will.optString("name"));
        setText(view, R.id.willText, will.optString("will"));
        // Commas in the name become spaces, so the tag splits into three parts.
        String tag = "report," + will.optString("user_id") + "," + will.optString("name").replace(",", " ");
        setClick(view, R.id.will_report_btn, v -> finishOk(tag));
        // OK only closes; only the report button calls the host.
        setClick(view, R.id.will_ok_btn, v -> dismissAllowingStateLoss());
    }

    // dialog 56: the last-move cards, face down until played; notice is [{id, name, is_enable}].
    // A tap on a card still in play passes its position.
    private void initChooseCard(View view) {
        setText(view, R.id.dialog_card_list_title, title);
        JSONArray cards = jsonArray(text);
        // The card order follows the JSON, and the position passed on refers to that order.
        ArrayList<com.garsario.mafiaonline.model.Card> list = new ArrayList<>();
        for (int i = 0; i < cards.length(); i++)
            list.add(new com.garsario.mafiaonline.model.Card(cards.optJSONObject(i).optInt("id"),
                    cards.optJSONObject(i).optString("name"), cards.optJSONObject(i).optBoolean("is_enable")));
        RecyclerView grid = view.findViewById(R.id.dialog_card_list);
        // Four cards per row.
        grid.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(getActivity(), 4));
        grid.setAdapter(new com.garsario.mafiaonline.adapter.CardAdapter(getActivity(), R.layout.list_card, list,
                new com.garsario.mafiaonline.adapter.CardAdapter.ClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        // The dialog passes the card's position in the list, not its id.
                        finishOk(String.valueOf(position));
                    }

                    @Override
                    public void onLongClick(View v, int position) {
                    }
                }));
    }

    /** The cards' pictures by Config.last_move_* id (the silence card has none of its own). */
    private static final int[] LAST_MOVE_IMAGES = {R.drawable.lm_default, R.drawable.lm_disclosure_identity,
            R.drawable.lm_giving_gun, R.drawable.lm_inquery, R.drawable.lm_default, R.drawable.lm_death_guess,
            R.drawable.lm_census, R.drawable.lm_dynamite, R.drawable.lm_poison, R.drawable.lm_bye,
            R.drawable.lm_reveal_alive, R.drawable.lm_digging_grave, R.drawable.lm_citize_protected,
            R.drawable.lm_beautiful_mind, R.drawable.lm_antidote};

    // dialog 57: a played card; notice is the card id, title who played it and the card's name
    private void initLastMove(View view) {
        // Any id outside 1 .. length - 1, including -1 from bad input, shows the first picture;
        // for example, id 7 shows lm_dynamite. The image view must exist in the layout.
        int id = parsePositive(text);
        ((ImageView) view.findViewById(R.id.last_move_image)).setImageResource(
                LAST_MOVE_IMAGES[id > 0 && id < LAST_MOVE_IMAGES.length ? id : 0]);
        setText(view, R.id.last_move_name, title);
        // A tap anywhere closes the dialog without a callback.
        view.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    //==============================================================================================
    // Game-room dialogs: title and notice go into the layout's title and message views, the
    // confirming button passes the typed text (if the layout has an input) or the title, the
    // other button passes the title to onCancelClicked.
    private static final int[] GENERIC_TITLES = {
            R.id.txt_dia, R.id.title_roles_dialog, R.id.dialog_history_title, R.id.dynamite_txt_dia,
            R.id.bet_txt_dia, R.id.dialog_rate_title, R.id.restSuggestTitle, R.id.willTitle,
            R.id.secretMessageTitle, R.id.supervisorMessageTitle, R.id.userReportTitle,
            R.id.dialog_select_user_title, R.id.dialog_doctor_list_title, R.id.dialog_genius_list_title,
            R.id.dialog_guard_list_title, R.id.dialog_hacker_list_title, R.id.dialog_joker_list_title,
            R.id.dialog_killer_list_title, R.id.dialog_wizard_list_title, R.id.dialog_gunman_list_title,
            R.id.dialog_thief_list_title, R.id.geniusResultTitle, R.id.hackerResultTitle,
            R.id.dialog_nato_title, R.id.dialog_video_title, R.id.dialog_voting_app_title,
            R.id.dialog_card_list_title, R.id.dialog_gun_title, R.id.show_viewers_title,
            R.id.dialog_spoil_title, R.id.EspecialUserTitle};
    /**
     * Searched in order, and only the first id the layout has gets the notice.
     */
    private static final int[] GENERIC_MESSAGES = {
            R.id.txt_message, R.id.dialog_history_text, R.id.dynamite_txt_message, R.id.bet_txt_message,
            R.id.rate_txt_message, R.id.restSuggestText, R.id.willText, R.id.explainOfRolesDialog,
            R.id.dialog_nato_txt, R.id.dialog_video_txt, R.id.dialog_voting_app_txt, R.id.supervisor_txt,
            R.id.room_info_message1, R.id.geniusResultText, R.id.hackerResultText,
            R.id.especial_user_txt_message, R.id.supervisorInfoTextView, R.id.dialog_gun_text};
    /**
     * When the layout has one of these inputs, the confirming button passes its trimmed text
     * instead of the title.
     */
    private static final int[] GENERIC_INPUTS = {
            R.id.setWillEditBox, R.id.input_secret_txt, R.id.input_supervisor_txt};
    /**
     * Also used by initRoleChoice, which puts its own handler on these ids.
     */
    private static final int[] GENERIC_OK = {
            R.id.btn_yes, R.id.ok_roles_dialog, R.id.will_ok_btn, R.id.will_send_btn,
            R.id.rest_suggest_ok_btn, R.id.genius_result_ok_btn, R.id.hacker_result_ok_btn,
            R.id.dialog_nato_btn_yes, R.id.dialog_video_btn_yes, R.id.dialog_voting_app_ok,
            R.id.dialog_rate_ok, R.id.confirmButton, R.id.user_report_ok_btn, R.id.doctor_btn_ok,
            R.id.genius_btn_ok, R.id.guard_btn_ok, R.id.hacker_btn_ok, R.id.joker_btn_ok,
            R.id.killer_btn_ok, R.id.wizard_btn_ok, R.id.gunman_btn_ok, R.id.thief_btn_ok,
            R.id.select_user_btn_ok, R.id.spoil_btn_ok, R.id.dialog_gun_ok, R.id.btn_secret_txt,
            R.id.show_user_detail_ok_btn};
    /**
     * Each of these ids the layout has ends in onCancelClicked with the title.
     */
    private static final int[] GENERIC_CANCEL = {
            R.id.btn_no, R.id.will_cancel_btn, R.id.dialog_nato_btn_no, R.id.dialog_video_btn_no,
            R.id.dialog_voting_app_no, R.id.cancelButton, R.id.user_report_cancel_btn};

    /**
     * Fills one title, one message and at most one input found by the tables above, then wires the
     * confirm and cancel ids the layout has.
     */
    private void initGeneric(final View view) {
        for (int id : GENERIC_TITLES) {
            // First match wins: a layout with two title ids gets the title only in the one listed
            // earlier.
            if (view.findViewById(id) != null) {
                setText(view, id, title);
                break;
            }
        }
        for (int id : GENERIC_MESSAGES) {
            if (view.findViewById(id) != null) {
                setText(view, id, text);
                break;
            }
        }
        int input = View.NO_ID;
        for (int id : GENERIC_INPUTS) {
            if (view.findViewById(id) != null) {
                input = id;
                break;
            }
        }
        // Copied into a final local so the lambdas can capture it.
        final int inputId = input;
        // For example, a layout with setWillEditBox passes the typed will; a layout without inputs
        // passes the title.
        for (int id : GENERIC_OK)
            setClick(view, id, v -> finishOk(inputId != View.NO_ID ? inputOf(view, inputId) : title));
        for (int id : GENERIC_CANCEL)
            setClick(view, id, v -> finishCancel(title));
    }

    //==============================================================================================
    // voice room: the audience and the supervisor ------------------------------------------------
    // dialog 61: a viewer bets on the side that wins; passes 1 (mafia), 2 (citizens) or 3
    // (independent)
    private void initBetViewer(View view) {
        setText(view, R.id.bet_txt_dia, title);
        setText(view, R.id.bet_txt_message, text);
        // Each button passes the side as "1", "2" or "3"; what the bet costs or wins is left to
        // the host.
        setClick(view, R.id.win_mafia, v -> finishOk("1"));
        setClick(view, R.id.win_civilian, v -> finishOk("2"));
        setClick(view, R.id.win_independent, v -> finishOk("3"));
    }

    // dialog 62: a viewer rates the players from 1 to 5; notice is the JSON array [{user_id, name}].
    // Passes "id:score" for each rated player, joined with ",".
    private void initRatePlayers(View view) {
        setText(view, R.id.dialog_rate_title, title);
        final JSONArray users = jsonArray(text);
        // One score per player, where 0 means not rated. The rows and the OK handler share this
        // array.
        final int[] scores = new int[users.length()];
        RecyclerView list = view.findViewById(R.id.rating_recyclerview);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are inflated from list_rating_item, and the typeface is applied once when
                // the row is created.
                View row = getLayoutInflater().inflate(R.layout.list_rating_item, parent, false);
                setTypeface(row);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                View row = holder.itemView;
                setText(row, R.id.nameTextView, users.optJSONObject(position).optString("name"));
                setText(row, R.id.ratingTextView, String.valueOf(scores[position]));
                SeekBar bar = row.findViewById(R.id.ratingSeekBar);
                // The listener is removed before setProgress, so binding a recycled row does not
                // count as a rating.
                bar.setOnSeekBarChangeListener(null);
                // The range is 0 to 5, and 0 is treated as unrated.
                bar.setMax(5);
                bar.setProgress(scores[position]);
                bar.setOnSeekBarChangeListener(new SeekBarListener(score -> {
                    // The score is stored by the row's current position, and the label of this row
                    // follows the bar.
                    scores[holder.getAdapterPosition()] = score;
                    setText(row, R.id.ratingTextView, String.valueOf(score));
                }));
            }

            @Override
            public int getItemCount() {
                return users.length();
            }
        });
        setClick(view, R.id.dialog_rate_ok, v -> {
            ArrayList<String> rated = new ArrayList<>();
            // Only players with a score above 0 are sent; for example, 4 for player 12 and 0 for
            // player 40 give "12:4".
            for (int i = 0; i < scores.length; i++)
                if (scores[i] > 0) rated.add(users.optJSONObject(i).optString("user_id") + ":" + scores[i]);
            // With nobody rated a hint replaces the message and the dialog stays open.
            if (rated.isEmpty())
                setText(view, R.id.rate_txt_message, getString(R.string.please_choose_one_option));
            else
                finishOk(TextUtils.join(",", rated));
        });
    }

    // dialog 63: the game's audience; notice is GET_ALL_VIEWERS' JSON array [{user_id, user_name,
    // level, especial_type, bet_side}]
    private void initShowViewers(View view) {
        setText(view, R.id.show_viewers_title, title);
        JSONArray viewers = jsonArray(text);
        ArrayList<Viewer> rows = new ArrayList<>();
        for (int i = 0; i < viewers.length(); i++) {
            JSONObject v = viewers.optJSONObject(i);
            // Missing fields fall back to "" or 0.
            Viewer viewer = new Viewer();
            viewer.setUser_id(v.optString("user_id"));
            viewer.setUser_name(v.optString("user_name"));
            viewer.setLevel(v.optInt("level"));
            viewer.setEspecial_type(v.optInt("especial_type"));
            viewer.setBet_side(v.optInt("bet_side"));
            rows.add(viewer);
        }
        ListView list = view.findViewById(R.id.viewers_list);
        list.setAdapter(new ViewerAdapter(requireContext(), R.layout.list_viewer, rows));
    }

    // dialog 65: a player rates the supervisor from 1 to 5; notice is what SUPERVISOR_INFORMATION
    // tells of them. Passes the rating.
    private void initRateSupervisor(View view) {
        setText(view, R.id.dialog_rate_title, title);
        setText(view, R.id.supervisorInfoTextView, text);
        // The bar runs from 0 to 5 and starts at 0, which the confirm button ignores.
        final SeekBar bar = view.findViewById(R.id.ratingSeekBar);
        bar.setMax(5);
        bar.setOnSeekBarChangeListener(new SeekBarListener(score ->
                setText(view, R.id.currentRatingTextView, String.valueOf(score))));
        setClick(view, R.id.confirmButton, v -> {
            // With 0 a tap does nothing and the dialog stays open.
            if (bar.getProgress() > 0)
                finishOk(String.valueOf(bar.getProgress()));
        });
        setClick(view, R.id.cancelButton, v -> finishCancel(title));
    }

    /** Hands each move of a seek bar's thumb on. */
    private static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * fromUser is not checked, so progress set from code is passed on too. initRatePlayers
         * detaches the listener before setting the progress.
         */
        private final java.util.function.IntConsumer moved;

        SeekBarListener(java.util.function.IntConsumer moved) {
            this.moved = moved;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The consumer gets the new progress value, 0 to 5 on both rating bars.
            moved.accept(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * The wheel's button reads "rotate now" and takes taps again. The text comes from the button's
     * own context, which still holds the resources when a timer or a reply outlives the dialog.
     */
    private static void unlockWheel(Button rotate) {
        rotate.setText(rotate.getContext().getString(R.string.rotate_now));
        // Both flags are set back together, matching the pair cleared whenever the button is
        // locked.
        rotate.setClickable(true); rotate.setEnabled(true);
    }

    //==============================================================================================
    // check chance wheel --------------------------------------------------------------------------
    private void checkChanceWheel(final ImageView chance_wheel, final Button rotate_btn, final TextView rotate_times){
        // Offline, it returns at once without locking the button or showing a message.
        if(!MyApplication.getInstance().CheckForInternetConnection())return;
        // The button stays locked and shows "wait" until the reply arrives. The reply paths below
        // either unlock it or start a countdown.
        rotate_btn.setClickable(false); rotate_btn.setEnabled(false); rotate_btn.setText(getResources().getString(R.string.wait));
        // The user's id fills the URL, and the token and app version go in the body.
        String endPointUrl = EndPoints.CHECK_CHANCE_WHEEL.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest rouletteReq = new StringRequest(Request.Method.POST, endPointUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(MyApplication.show_logs)Log.e("Iran_Mafia", "check roulette response: " + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A refused spin resets the counter to MainActivity.num_wheel and
                            // frees the button.
                            if (obj.getBoolean("error")) {
                                rotate_times.setText(String.valueOf(MainActivity.num_wheel) + "X");
                                unlockWheel(rotate_btn);
                            }
                            else {
                                int result = obj.getInt("result"); // 1 => rotate wheel
                                if(result == 1){
                                    // The server chooses the outcome: degree is how far the wheel
                                    // turns, and item_id / item_desc name the gift the spin lands
                                    // on.
                                    final int wheel_degree = obj.getInt("degree");
                                    final String wheel_item_id = obj.getString("item_id");
                                    final String wheel_item_desc = obj.getString("item_desc");

                                    // rotate wheel -------------------------------------------------
                                    RotateAnimation rotateAnim = new RotateAnimation(0, wheel_degree,
                                            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                            RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                                    // Seven seconds, slowing towards the end and turning about the
                                    // image's centre. fillAfter keeps the final angle, so the
                                    // wheel rests on the gift.
                                    rotateAnim.setDuration(7000);
                                    rotateAnim.setFillAfter(true);
                                    rotateAnim.setInterpolator(new DecelerateInterpolator());
                                    rotateAnim.setAnimationListener(new Animation.AnimationListener(){
                                        public void onAnimationStart(Animation animation){
                                            playSound(55);
                                            Log.i("Iran_Mafia","onAnimationStart: anim started");
                                        }
                                        // The gift is claimed only once the spin has finished; the
                                        // claim's result reaches the host from setWheelGift.
                                        public void onAnimationEnd (Animation animation){
                                            // send to server
                                            setWheelGift(wheel_item_id, wheel_item_desc);

                                            // set number of times to rotate
                                            if(MainActivity.num_wheel > 0){
                                                // For example, 3 spins left become 2 and the button
                                                // unlocks. 1 becomes 0; the button unlocks, and the
                                                // block below locks it again for a day.
                                                MainActivity.num_wheel--;
                                                rotate_times.setText(String.valueOf(MainActivity.num_wheel) + "X");
                                                unlockWheel(rotate_btn);
                                            }

                                            // set timer
                                            if(MainActivity.num_wheel == 0){
                                                rotate_times.setText(String.valueOf(MainActivity.num_wheel) + "X");
                                                // roulette_timer is static, so any running countdown
                                                // is cancelled before it is replaced. Otherwise two
                                                // timers would write to the button.
                                                if(MainActivity.roulette_timer_is_running && (roulette_timer  != null ))roulette_timer.cancel();
                                                MainActivity.roulette_timer_is_running = true;
                                                rotate_btn.setClickable(false); rotate_btn.setEnabled(false);
                                                // One day in milliseconds: 24 * 60 * 60000 =
                                                // 86,400,000, which fits in an int.
                                                int day = 24*60*60000;
                                                // Same h:m:ss display as in initChanceWheel; for
                                                // example, 86,399,000 ms left shows "23:59:59".
                                                // onDestroyView of the wheel dialog stops it through
                                                // the static field.
                                                roulette_timer = new CountDownTimer(day, 1000) {
                                                    public void onTick(long millisUntilFinished) {
                                                        int second, minute, hour;
                                                        second = (int) ((millisUntilFinished / 1000));
                                                        minute = second/60;
                                                        hour = minute/60;
                                                        minute = minute-(hour*60);
                                                        second = (int) ((millisUntilFinished / 1000))-(hour*3600)-(minute*60);
                                                        if(second < 10){
                                                            rotate_btn.setText(String.valueOf(hour) + ":" +
                                                                    String.valueOf(minute)+":0" + String.valueOf(second));
                                                        }else {
                                                            rotate_btn.setText(String.valueOf(hour) + ":" +
                                                                    String.valueOf(minute)+":" + String.valueOf(second));
                                                        }
                                                    }
                                                    public void onFinish() {
                                                        MainActivity.roulette_timer_is_running = false;
                                                        unlockWheel(rotate_btn);
                                                    }
                                                }.start();
                                            }

                                        }
                                        public void onAnimationRepeat (Animation animation){
                                        }
                                    });
                                    // The stop of this animation is what later sends the gift
                                    // claim.
                                    chance_wheel.startAnimation(rotateAnim);

                                } else {
                                    // A result other than 1 means no spin, and the button is
                                    // freed.
                                    unlockWheel(rotate_btn);
                                }
                            }
                        } catch (JSONException e) {
                            Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                            e.printStackTrace();
                            unlockWheel(rotate_btn);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        // A network error frees the button so the user can try again.
                        unlockWheel(rotate_btn);
                        Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                    }
                }
        )
        {
            @SuppressWarnings("ConstantConditions")
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                // version_code is the installed package's versionCode, or the Config value when
                // the lookup fails.
                params.put("version_code", String.valueOf(getCodeVersion()));
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(rouletteReq, 0);
    }
    /**
     * Reads versionCode from the package manager, starting from Config.APP_VERSION cast to int,
     * which is returned if the package lookup fails.
     */
    private int getCodeVersion() {
        int v=(int)Config.APP_VERSION;
        try {
            PackageManager manager = getActivity().getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getApplicationContext().getPackageName(), 0);
            v = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }
    // set wheel reward in server ------------------------------------------------------------------
    private void setWheelGift(final String item_id, final String item_desc){
        // Records the gift on the server. Only after a reply without error is the host told, with
        // "item_id,item_desc" under code 40, the wheel dialog's number in the comment above
        // initChanceWheel.
        String endPointUrl = EndPoints.SET_WHEEL_GIFT.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, endPointUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(MyApplication.show_logs)Log.e("Iran_Mafia", "set Wheel Gift response: " + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // An error reply leaves the host untold, and no message is shown.
                            if (!obj.getBoolean("error")) {
                                // Called directly rather than through sendOk, and the dialog is
                                // not dismissed here.
                                getActivityInstance().onOkClicked(GeneralDialogFragment.this, item_id+","+item_desc, 40);
                            }
                        } catch (JSONException e) {
                            Log.e("Iran_Mafia", "json parsing error: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        Log.e("Iran_Mafia", "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                    }
                }
        )
        {
            @SuppressWarnings("ConstantConditions")
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                // Only the item id is sent; the description is only passed on to the host.
                params.put("item_id", item_id);
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }
    /**
     * Slices are 360 / granularity degrees wide, and slice i covers (2i + 1) to (2i + 3)
     * half-slices. For example, granularity 8 gives 45-degree slices, so 100 degrees lies in 67.5
     * .. 112.5 and returns sectors[1]. An angle below half a slice matches none and gives null.
     */
    private String getSector(int degree, float granularity, String[] sectors) {
        String sector = null;
        float sectorSize = 360f / granularity;
        float wheelRotation = sectorSize / 2f;
        int i = 0;
        do {
            if (degree >= (2 * i + 1) * wheelRotation && degree < (2 * i + 3) * wheelRotation) {
                sector = sectors[i];
            }
            i++;
        } while (sector == null && i < sectors.length);
        return sector;
    }
    @SuppressLint("CheckResult")
    private void loadImage(ImageView imageView, Object imageUrl, @DrawableRes int placeholder) {
        // Glide caches on disk with DiskCacheStrategy.ALL and shows the given drawable while
        // loading and when loading fails.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
    /**
     * Localised role names by id; an unknown id gives "", which callers use to skip a role. With
     * algorithm true, ids 14 and 5 switch to the god / guard name as soon as either room has a
     * selection (an id other than -1). With false they read boss and armored.
     */
    private String getUserRoleNameById(int roleId, boolean algorithm){
        switch (roleId) {
            case 14:
                return ((!algorithm || RoomActivity.god_selected_id == -1) && (!algorithm || VoiceRoomActivity.god_selected_id == -1))?
                        getResources().getString(R.string.mafia_boss):getResources().getString(R.string.mafia_god);
            // 114 gives the god name whatever the flag.
            case 114:
                return getResources().getString(R.string.mafia_god);
            case 50:
                return getResources().getString(R.string.mason);
            case 52:
                return getResources().getString(R.string.mayor);
            case 54:
                return getResources().getString(R.string.hunter);
            case 1:
                return getResources().getString(R.string.mafia);
            case 16:
                return getResources().getString(R.string.mafia_killer);
            case 12:
                return getResources().getString(R.string.sniper);
            case 18:
                return getResources().getString(R.string.hacker);
            case 20:
                return getResources().getString(R.string.genius);
            case 22:
                return getResources().getString(R.string.gunman);
            case 24:
                return getResources().getString(R.string.traitor);
            case 26:
                return getResources().getString(R.string.mafia_joker);
            case 28:
                return getResources().getString(R.string.mafia_wizard);
            case 30:
                return getResources().getString(R.string.mafia_doctor);
            case 32:
                return getResources().getString(R.string.mafia_thief);
            case 34:
                return getResources().getString(R.string.mafia_spy);
            case 36:
                return getResources().getString(R.string.mafia_dynamite);
            case 38:
                return getResources().getString(R.string.mafia_poison);
            case 2:
                return getResources().getString(R.string.civilian);
            case 3:
                return getResources().getString(R.string.police);
            case 4:
                return getResources().getString(R.string.doctor);
            case 5:
                return ((!algorithm || RoomActivity.guard_selected_id == -1) && (!algorithm || VoiceRoomActivity.guard_selected_id == -1))?
                        getResources().getString(R.string.armored):getResources().getString(R.string.guard);
            case 105:
                return getResources().getString(R.string.guard);

            case 56:
                return getResources().getString(R.string.investigator);
            case 58:
                return getResources().getString(R.string.interrogator);
            case 60:
                return getResources().getString(R.string.constantine);
            case 62:
                return getResources().getString(R.string.kane);
            case 64:
                return getResources().getString(R.string.nostradamus);
            case 66:
                return getResources().getString(R.string.slaughter);
            case 68:
                return getResources().getString(R.string.suspect);

            case 90:
                return getResources().getString(R.string.zodiac);
            case 92:
                return getResources().getString(R.string.jack_sparrow);
            case 94:
                return getResources().getString(R.string.professor);

            default:
                return "";
        }
    }
    /**
     * English names that follow getUserRoleNameById case for case, including the same flag rule
     * for 14 and 5. They build the "ExpOf" resource names and feed roleType's independence test,
     * so a renamed entry stops those lookups from matching.
     */
    private String getUserRoleNameEnById(int roleId, boolean algorithm){
        switch (roleId) {
            case 14:
                return ((!algorithm || RoomActivity.god_selected_id == -1) && (!algorithm || VoiceRoomActivity.god_selected_id == -1))?
                        "MafiaBoss":"MafiaGod";
            case 114:
                return "MafiaGod";
            case 50:
                return "Mason";
            case 52:
                return "Mayor";
            case 54:
                return "Hunter";
            case 1:
                return "Mafia";
            case 16:
                return "MafiaKiller";
            case 12:
                return "Sniper";
            case 18:
                return "Hacker";
            case 20:
                return "Genius";
            case 22:
                return "Gunman";
            case 24:
                return "Traitor";
            case 26:
                return "MafiaJoker";
            case 28:
                return "MafiaWizard";
            case 30:
                return "MafiaDoctor";
            case 32:
                return "MafiaThief";
            case 34:
                return "MafiaSpy";
            case 36:
                return "MafiaDynamite";
            case 38:
                return "MafiaPoison";
            case 2:
                return "Civilian";
            case 3:
                return "Police";
            case 4:
                return "Doctor";
            case 5:
                return ((!algorithm || RoomActivity.guard_selected_id == -1) && (!algorithm || VoiceRoomActivity.guard_selected_id == -1))?
                        "Armored":"Guard";
            case 105:
                return "Guard";

            case 56:
                return "Investigator";
            case 58:
                return "Interrogator";
            case 60:
                return "Constantine";
            case 62:
                return "Kane";
            case 64:
                return "Nostradamus";
            case 66:
                return "Slaughter";
            case 68:
                return "Suspect";

            case 90:
                return "Zodiac";
            case 92:
                return "JackSparrow";
            case 94:
                return "Professor";

            default:
                return "";
        }
    }

    //==============================================================================================
    // process string -----------------------------------------------------------------------------
    private static boolean isValidPhone(String phone){
        // A string of 11 characters whose first character is "0" passes. Only the first character
        // and the length are checked, and an empty or null string fails.
        if(!TextUtils.isEmpty(phone)) {
            if (!phone.substring(0, 1).equals("0"))return false;
            else return (phone.length() == 11);
        }
        return false;
    }
    /**
     * The sign comes before a positive number and after a negative one: 5 gives "+5", -5 gives
     * "5-", and 0 gives "0".
     */
    private String formatRating(int rating){
        if(rating > 0)return "+"+rating;
        else if(rating < 0)return String.valueOf(Math.abs(rating))+"-";
        else return "0";
    }

    /**
     * The same rule as isValidPhone, plus side effects. On failure it shows the error text, dims
     * the button to 0.7 and makes it unclickable; on success it makes the button clickable,
     * restores full alpha and clears the error.
     */
    private boolean validatePhone(String phone, TextInputLayout textInputLayout, Button button) {
        if(phone.isEmpty() || !phone.substring(0,1).equals("0") || phone.length()!=11){
            textInputLayout.setError(getString(R.string.phone_is_not_true));
            button.setClickable(false); button.setAlpha(0.7f);
            return false;
        } else {
            button.setClickable(true); button.setAlpha(1f);
            // Turning the error off also removes the error text shown under the field.
            textInputLayout.setErrorEnabled(false);
        }
        return true;
    }


    /**
     * Picture for a role id, or 0 when the id is unknown; callers use 0 to skip a role or keep the
     * layout's picture. With isShowDifferent true, 14 and 5 switch to the god / guard picture when
     * either room has a selection, the same rule as the names.
     */
    private int getRoleImageById(int id, boolean isShowDifferent) {
        int image = 0;
        switch (id) {
            case 1:
                image = R.drawable.ic_mafia2;
                break;
            case 2:
                image = R.drawable.ic_civilian2;
                break;
            case 114:
                image = R.drawable.mafia_god;
                break;
            case 14:
                image = (isShowDifferent
                        && (RoomActivity.god_selected_id != -1 || VoiceRoomActivity.god_selected_id != -1))
                        ? R.drawable.mafia_god
                        : R.drawable.ic_mafia_boss2;
                break;
            case 3:
                image = R.drawable.ic_police2;
                break;
            case 18:
                image = R.drawable.ic_hacker;
                break;
            case 4:
                image = R.drawable.ic_doctor2;
                break;
            case 20:
                image = R.drawable.ic_genius;
                break;
            case 5:
                image = (isShowDifferent
                        && (RoomActivity.guard_selected_id != -1 || VoiceRoomActivity.guard_selected_id != -1))
                        ? R.drawable.guard
                        : R.drawable.ic_armored2;
                break;
            case 12:
                image = R.drawable.ic_sniper2;
                break;
            case 16:
                image = R.drawable.ic_mafia_killer;
                break;
            case 105:
                image = R.drawable.guard;
                break;
            case 22:
                image = R.drawable.gunman;
                break;
            case 24:
                image = R.drawable.traitor;
                break;
            case 30:
                image = R.drawable.mafia_doctor;
                break;
            case 28:
                image = R.drawable.mafia_wizard;
                break;
            case 26:
                image = R.drawable.mafia_joker;
                break;
            case 38:
                image = R.drawable.mafia_poison;
                break;
            case 60:
                image = R.drawable.constantine;
                break;
            case 62:
                image = R.drawable.citizen_kane;
                break;
            case 56:
                image = R.drawable.investigator;
                break;
            case 36:
                image = R.drawable.mafia_dynamite;
                break;
            case 66:
                image = R.drawable.slaughter;
                break;
            case 54:
                image = R.drawable.hunter;
                break;
            case 34:
                image = R.drawable.mafia_spy;
                break;
            case 64:
                image = R.drawable.nostradamus;
                break;
            case 58:
                image = R.drawable.interrogator;
                break;
            case 50:
                image = R.drawable.ic_mason;
                break;
            case 32:
                image = R.drawable.mafia_thief;
                break;
            case 52:
                image = R.drawable.ic_mayor;
                break;
            case 68:
                image = R.drawable.suspect;
                break;
            case 90:
                image = R.drawable.zoodiac;
                break;
            case 92:
                image = R.drawable.jack_sparrow;
                break;
            case 94:
                image = R.drawable.professor;
                break;
            default:
                break;
        }
        return image;
    }

    /**
     * Takes the god and guard selections as arguments instead of reading the activities. Pairs of
     * ids share one picture, such as 1 and 7 or 16 and 17, and 6 has its own pair of pictures
     * chosen by the guard selection.
     */
    private int getRoleImageById2(int id, int godRoom, int guardRoom) {
        int role = 0;
        switch (id) {
            case 1:
            case 7:
                role = R.drawable.ic_mafia2;
                break;
            case 2:
            case 8:
                role = R.drawable.ic_civilian2;
                break;
            case 114:
                role = R.drawable.mafia_god;
                break;
            case 14:
            case 15:
                role = (godRoom != -1) ? R.drawable.mafia_god : R.drawable.ic_mafia_boss2;
                break;
            case 3:
            case 9:
                role = R.drawable.ic_police2;
                break;
            case 18:
            case 19:
                role = R.drawable.ic_hacker;
                break;
            case 4:
            case 10:
                role = R.drawable.ic_doctor2;
                break;
            case 20:
            case 21:
                role = R.drawable.ic_genius;
                break;
            case 5:
            case 11:
                role = (guardRoom != -1) ? R.drawable.guard : R.drawable.ic_armored2;
                break;
            case 6:
                role = (guardRoom != -1) ? R.drawable.no_guard : R.drawable.ic_no_armor;
                break;
            case 12:
                role = R.drawable.ic_sniper2;
                break;
            case 13:
                role = R.drawable.ic_sniper2;
                break;
            case 16:
            case 17:
                role = R.drawable.ic_mafia_killer;
                break;
            case 105:
                role = R.drawable.guard;
                break;
            case 22:
            case 23:
                role = R.drawable.gunman;
                break;
            case 24:
            case 25:
                role = R.drawable.traitor;
                break;
            case 30:
            case 31:
                role = R.drawable.mafia_doctor;
                break;
            case 28:
            case 29:
                role = R.drawable.mafia_wizard;
                break;
            case 26:
            case 27:
                role = R.drawable.mafia_joker;
                break;
            case 38:
            case 39:
                role = R.drawable.mafia_poison;
                break;
            case 60:
            case 61:
                role = R.drawable.constantine;
                break;
            case 62:
            case 63:
                role = R.drawable.citizen_kane;
                break;
            case 56:
            case 57:
                role = R.drawable.investigator;
                break;
            case 36:
            case 37:
                role = R.drawable.mafia_dynamite;
                break;
            case 66:
            case 67:
                role = R.drawable.slaughter;
                break;
            case 54:
            case 55:
                role = R.drawable.hunter;
                break;
            case 34:
            case 35:
                role = R.drawable.mafia_spy;
                break;
            case 64:
            case 65:
                role = R.drawable.nostradamus;
                break;
            case 58:
            case 59:
                role = R.drawable.interrogator;
                break;
            case 50:
            case 51:
                role = R.drawable.ic_mason;
                break;
            case 32:
            case 33:
                role = R.drawable.mafia_thief;
                break;
            case 52:
            case 53:
                role = R.drawable.ic_mayor;
                break;
            case 68:
            case 69:
                role = R.drawable.suspect;
                break;
            case 90:
            case 91:
                role = R.drawable.zoodiac;
                break;
            case 92:
            case 93:
                role = R.drawable.jack_sparrow;
                break;
            case 94:
            case 95:
                role = R.drawable.professor;
                break;
            default:
                break;
        }
        return role;
    }

    private void playSound(int id) {
        SoundPoolManager.playSound(id, 0);
    }

    /**
     * Maps an English role name to its localised name. Names not listed, including the mafia ones,
     * give the "not certain" string, and "Armored" reads as the guard once either room has a guard
     * selection.
     */
    private String getPersianName(String role_name) {
        String role = getResources().getString(R.string.not_certain);

        switch (role_name) {
            case "Mason":
                role = getResources().getString(R.string.mason);
                break;
            case "Mayor":
                role = getResources().getString(R.string.mayor);
                break;
            case "Hacker":
                role = getResources().getString(R.string.hacker);
                break;
            case "JackSparrow":
                role = getResources().getString(R.string.jack_sparrow);
                break;
            case "Traitor":
                role = getResources().getString(R.string.traitor);
                break;
            case "Doctor":
                role = getResources().getString(R.string.doctor);
                break;
            case "Professor":
                role = getResources().getString(R.string.professor);
                break;
            case "Kane":
                role = getResources().getString(R.string.kane);
                break;
            case "Constantine":
                role = getResources().getString(R.string.constantine);
                break;
            case "Investigator":
                role = getResources().getString(R.string.investigator);
                break;
            case "Slaughter":
                role = getResources().getString(R.string.slaughter);
                break;
            case "Hunter":
                role = getResources().getString(R.string.hunter);
                break;
            case "Gunman":
                role = getResources().getString(R.string.gunman);
                break;
            case "Interrogator":
                role = getResources().getString(R.string.interrogator);
                break;
            case "Guard":
                role = getResources().getString(R.string.guard);
                break;
            case "Sniper":
                role = getResources().getString(R.string.sniper);
                break;
            case "Suspect":
                role = getResources().getString(R.string.suspect);
                break;
            case "Zodiac":
                role = getResources().getString(R.string.zodiac);
                break;
            case "Civilian":
                role = getResources().getString(R.string.civilian);
                break;
            case "Police":
                role = getResources().getString(R.string.police);
                break;
            case "Armored":
                if (RoomActivity.guard_selected_id == -1 && VoiceRoomActivity.guard_selected_id == -1) {
                    role = getResources().getString(R.string.armored);
                } else {
                    role = getResources().getString(R.string.guard);
                }
                break;
            case "Nostradamus":
                role = getResources().getString(R.string.nostradamus);
                break;
        }


        return role;
    }

    private String getRoleId(int position) {

        switch (position) {
            case 0:
                return "3";
            case 1:
                return "4";
            case 2:
                return "12";
            case 3:
                return "18";
            case 4:
                return "20";
            case 5:
                return "5";
            case 6:
                return "2";
            case 7:
                return "1";
            case 8:
                return "16";
            case 9:
                return "14";
            case 10:
                return "26";
            case 11:
                return "28";
            case 12:
                return "22";
            case 13:
                return "24";
            case 14:
                return "30";
            case 15:
                return "14";
            case 16:
                return "5";
            case 17:
                return "50";
            case 18:
                return "52";
            case 19:
                return "32";
            case 20:
                return "34";
            case 21:
                return "36";
            case 22:
                return "54";
            case 23:
                return "56";
            case 24:
                return "58";
            case 26:
                return "60";
            case 27:
                return "62";
            case 25:
                return "38";

        }
        return null;
    }

    private String getLevelName(int level) {

        String levelname = "";

        if (level < 12000) {

        } else if (level < 22000) {

            switch (level / 1000) {

                case 12:
                    levelname = "";
                    break;
                case 13:
                    levelname = "";
                    break;
                case 14:
                    levelname = "";
                    break;
                case 15:
                    levelname = "";
                    break;
                case 16:
                    levelname = "تاج زمرد";
                    break;
                case 17:
                    levelname = "تاج زمرد";
                    break;
                case 18:
                    levelname = "تاج الماس";
                    break;
                case 19:
                    levelname = "تاج الماس";
                    break;
                default:
                    levelname = "تاج یاقوت";
                    break;


            }

        } else if (level < 32000) {

            switch (level / 1000) {

                case 22:
                    levelname = "تخت پادشاه";
                    break;
                case 23:
                    levelname = "تخت پادشاه";
                    break;
                case 24:
                    levelname = "حلقه قدرت";
                    break;
                case 25:
                    levelname = "حلقه قدرت";
                    break;
                case 26:
                    levelname = "ردای طلایی";
                    break;
                case 27:
                    levelname = "ردای طلایی";
                    break;
                case 28:
                    levelname = "شوالیه شب";
                    break;
                case 29:
                    levelname = "شوالیه شب";
                    break;
                default:
                    levelname = "لرد سایه‌ها";
                    break;


            }

        } else {


            switch (level / 1000) {

                case 32:
                    levelname = "جغد شب";
                    break;
                case 33:
                    levelname = "جغد شب";
                    break;
                case 34:
                    levelname = "افعی سیاه";
                    break;
                case 35:
                    levelname = "افعی سیاه";
                    break;
                case 36:
                    levelname = "عقاب تیزبین";
                    break;
                case 37:
                    levelname = "عقاب تیزبین";
                    break;
                case 38:
                    levelname = "آلفای تاریکی";
                    break;
                case 39:
                    levelname = "آلفای تاریکی";
                    break;
                default:
                    levelname = "سلطان";
                    break;


            }

        }

        return levelname;


    }

    /**
     * Case-insensitive substring test; for example, "JackSparrow" and "Zodiac" count as
     * independent, and "" does not.
     */
    private boolean isIndependent(String s) {
        return (s.toLowerCase().contains("jack") || s.toLowerCase().contains("zodiac") || s.toLowerCase().contains("professor"));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the true set in onViewCreated.
        MainActivity.dialog_is_showing = false;
        Log.i("Iran_Mafia", "onStop: dialog");
    }

    // Supporting class, for horizontal spacing in the RecyclerView
    public class HorizantalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Pixels added to the right of each item, the last one included; callers pass 8 dp already
         * converted to pixels. As an inner class it is created from a fragment instance, as the
         * init methods do.
         */
        private final int horizantalSpaceWidth;

        public HorizantalSpaceItemDecoration(int horizantalSpaceWidth) {
            this.horizantalSpaceWidth = horizantalSpaceWidth;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the right edge gets space; RecyclerView passes the rectangle in zeroed, so the
            // other sides stay 0.
            outRect.right = horizantalSpaceWidth;
        }
    }
}
