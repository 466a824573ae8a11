package com.garsario.mafiaonline.activity;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.jalalicalendar.DateConverter;
import com.garsario.mafiaonline.jalalicalendar.JalaliDate;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen. It receives the store dialog's purchase callbacks and the general dialog's clicks,
 * and asks the server before entering a room.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener
        , GeneralDialogFragment.OnDialogFragmentClickListener, StoreDialogFragment.StoreDialogListener {

    String TAG = "Iran_Mafia";
    /**
     * Static, so these values are shared by every instance and outlive this activity. They are
     * written when the server reports a running game.
     */
    public static int current_room_code, current_owner_id, current_num_voice;
    public static boolean current_show_roles;
    public static int current_enter_option;

    private static String buySku;
    StoreDialogFragment store_dialog;
    GeneralDialogFragment generalDialogFragment;

    private boolean isClickInProgress = false;
    private static String buy_for_another;
    TextView point, num_buck;
    Location current_location = null;


    @Override
    public void onCoinBuyClickedFromDialog(String id) {
        if (store_dialog != null)
            store_dialog.dismiss();
        // Cleared on every store click, including the information-only ids.
        buy_for_another = null;

        // These ids only open an information dialog and return; they never set buySku or start a
        // purchase.
        if (id.equals("another") || id.equals("tip_store") || id.equals("cip") || id.equals("premium") || id.equals("vip") || id.equals("gift") || id.equals("name")) {
            switch (id) {
                case "another":
                    GeneralDialogFragment dialogFragment = GeneralDialogFragment.newInstance(53, getResources().getString(R.string.another_store_txt_exp), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "tip_store":
                    dialogFragment = GeneralDialogFragment.newInstance(53, getResources().getString(R.string.tip_store_txt_exp), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "cip":
                    dialogFragment = GeneralDialogFragment.newInstance(53, getResources().getString(R.string.cip_user_txt_exp), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "premium":
                    dialogFragment = GeneralDialogFragment.newInstance(53, getResources().getString(R.string.premium_user_txt_exp), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "vip":
                    dialogFragment = GeneralDialogFragment.newInstance(53, getResources().getString(R.string.especial_user_txt_exp), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "gift":
                    dialogFragment = GeneralDialogFragment.newInstance(53, getResources().getString(R.string.gift_buy_txt), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "name":
                    dialogFragment = GeneralDialogFragment.newInstance(37, getResources().getString(R.string.change_name_buy_txt), getResources().getString(R.string.information), R.layout.dialog_alert_on_button);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
            }
            return;
        }
        // Stored before branching, so the confirmation dialog's "3,<sku>" argument and both
        // purchase paths refer to the same sku.
        buySku = id;
        // Subscription skus first check the user's current subscription type. Types 1 to 7 already
        // hold a tier and get a two-button confirmation. Any other value goes straight to
        // purchase.
        if (buySku.equals("cip_user") || buySku.equals("especially_user") || buySku.equals("premium_user")) {
            switch (MyApplication.getInstance().getPrefManager().getUserEspecialType()) {
                case 1:  // vip
                    // The "*" in the alert text is replaced by the active tier's name.
                    generalDialogFragment = GeneralDialogFragment.newInstance(49, getResources().getString(R.string.subscribe_active_alert).replace("*", "VIP"), "3," + buySku, R.layout.dialog_two_button);
                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case 2:  // cip
                case 3:
                    generalDialogFragment = GeneralDialogFragment.newInstance(49, getResources().getString(R.string.subscribe_active_alert).replace("*", "CIP"), "3," + buySku, R.layout.dialog_two_button);
                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case 7:  // PREMIUM
                case 6:  // PREMIUM
                case 4:  // PREMIUM
                case 5:  // PREMIUM
                    generalDialogFragment = GeneralDialogFragment.newInstance(49, getResources().getString(R.string.subscribe_active_alert).replace("*", "PREMIUM"), "3," + buySku, R.layout.dialog_two_button);
                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                default:
                    // Config.store value 4 selects payByBazarPay; every other value goes through
                    // checkForQueryInventory.
                    if (Config.store.intValue() == 4)
                        payByBazarPay();
                    else
                        checkForQueryInventory();
                    break;
            }
        } else {
            Log.e(TAG, "onOkClicked: it here" + buySku);
            if (Config.store.intValue() == 4)
                payByBazarPay();
            else
                checkForQueryInventory();
        }
    }

    @Override
    public void onCoinAnotherBuyClickedFromDialog(String id) {
        if (store_dialog != null)
            store_dialog.dismiss();
        Log.e(TAG, "onCoinAnotherBuyClickedFromDialog: here " + id);
        // A null id is ignored, but the store dialog has already been dismissed either way.
        if (id != null) {
            checkIdIsValid(id);
        }
    }

    private void logginInBazzar() {
        // setPackage limits the intent to that one app, so startActivity throws
        // ActivityNotFoundException when the package is not installed.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("bazaar://login"));
        intent.setPackage("com.farsitel.bazaar");
        startActivity(intent);
    }

    private void getAudienceOption(final String room_code) {
        // With no connection nothing is sent. The click flag is cleared so the user can try again.
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            isClickInProgress = false;
            return;
        }
        // The user's stored id fills the _ID_ marker in the URL.
        String URL_USER_ROLES = EndPoints.GET_AUDIENCE_OPTION.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest postRequest = new StringRequest(Request.Method.POST, URL_USER_ROLES, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs)
                    Log.e(TAG, "get audience option: " + response);
                // The flag is cleared on both success and error, so a finished request never
                // leaves further clicks blocked.
                isClickInProgress = false;

                try {
                    JSONObject obj = new JSONObject(response);
                    // A missing "expire" field throws into the outer catch, so no list is shown.
                    // When the session has expired, the login screen is launched and the games
                    // array is still read afterwards.
                    boolean isExpire = obj.getBoolean("expire");
                    if (isExpire) {
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                    }
                    // A missing "games" field only skips the dialog. An empty array shows nothing.
                    // The dialog receives the array as its JSON text.
                    try {
                        JSONArray jArray = obj.getJSONArray("games");
                        if (jArray.length() > 0) {
                            GeneralDialogFragment dialogFragment = GeneralDialogFragment.newInstance(60, jArray.toString(), getResources().getString(R.string.active_rooms), R.layout.dialog_list_active_rooms);
                            dialogFragment.show(getSupportFragmentManager(), "dialog");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isClickInProgress = false;
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            /**
             * POST parameters of the request
             */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("room_code", room_code);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }
        };
        //Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(postRequest, 0);
    }

    /**
     * Asks the server whether the user may enter the room, then opens it or explains the refusal,
     * depending on error_reason.
     */
    private void hasEntryCondition(final String roomCode, final String password, final String owner_id, final Boolean ifVoice, final Boolean access, final String enter_option) {
        String URL_USER_ROLES = EndPoints.USER_ENTRY_CONDITION.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest postRequest = new StringRequest(Request.Method.POST, URL_USER_ROLES, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs)
                    Log.e(TAG, "has condition: " + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // The progress dialog is closed before any field is read. The parse-failure
                    // and network-error paths also close it, so it never stays open.
                    hideDialog();
                    boolean isExpire = obj.getBoolean("expire");
                    if (isExpire) {
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                    } else {
                        // A missing error_reason throws into the catch below. Codes without a case
                        // fall to the generic snackbar.
                        int error_reason = obj.getInt("error_reason");

                        switch (error_reason) {
                            case 0:
                                // ifVoice must be non-null, since unboxing a null Boolean throws.
                                // A voice room also needs microphone permission; without it only a
                                // snackbar is shown.
                                if (ifVoice) {
                                    if (ifHaveVoicePermission()) {
                                        Intent intent = new Intent(MainActivity.this, VoiceRoomActivity.class);
                                        intent.putExtra("chat_room_id", "0");
                                        // Room values come from the response rather than the
                                        // arguments. Only the voice room intent carries
                                        // enter_option.
                                        intent.putExtra("room_code", obj.getString("room_code"));
                                        intent.putExtra("num_voice", obj.getString("num_voice"));
                                        intent.putExtra("owner_id", obj.getString("owner_id"));
                                        intent.putExtra("show_roles", obj.getBoolean("show_roles"));
                                        intent.putExtra("enter_option", obj.getString("enter_option"));
                                        startActivity(intent);
                                    } else
                                        showSnackbar(getResources().getString(R.string.dont_access_to_microphone));
                                } else {
                                    Intent intent = new Intent(MainActivity.this, RoomActivity.class);
                                    intent.putExtra("chat_room_id", "0");
                                    intent.putExtra("room_code", obj.getString("room_code"));
                                    intent.putExtra("num_voice", obj.getString("num_voice"));
                                    intent.putExtra("owner_id", obj.getString("owner_id"));
                                    intent.putExtra("show_roles", obj.getBoolean("show_roles"));
                                    startActivity(intent);
                                }
                                break;
                            case 1:
                                // The dialog receives the running game's chat_room_id as its
                                // second argument.
                                generalDialogFragment = GeneralDialogFragment.newInstance(0, getResources().getString(R.string.you_are_in_running_game), obj.getString("chat_room_id"), R.layout.dialog_alert);
                                generalDialogFragment.show(getSupportFragmentManager(), "dialog");

                                // The running game's details overwrite the static current_*
                                // fields. getInt requires each of these response values to be
                                // numeric.
                                MainActivity.current_room_code = obj.getInt("room_code");
                                MainActivity.current_owner_id = obj.getInt("owner_id");
                                MainActivity.current_num_voice = obj.getInt("num_voice");
                                MainActivity.current_show_roles = obj.getBoolean("show_roles");
                                MainActivity.current_enter_option = obj.getInt("enter_option");

                                break;
                            case 4:
                                // For these three room codes the shortfall is in bucks. The
                                // returned "point" value then updates the stored buck balance and
                                // the buck label.
                                if (roomCode.equals("6") || roomCode.equals("5") || roomCode.equals("10")) {
                                    showSnackbar(getResources().getString(R.string.you_have_not_enough_bucks));
                                    MyApplication.getInstance().getPrefManager().setBuck(obj.getInt("point"));
                                    // setClickableForRooms takes points first and bucks second.
                                    setClickableForRooms(MyApplication.getInstance().getPrefManager().getPoint(), obj.getInt("point"));
                                    num_buck.setText(String.valueOf(obj.getInt("point")));
                                } else {
                                    showSnackbar(getResources().getString(R.string.you_have_not_enough_points));
                                    // Here the returned value is the point balance. It is passed
                                    // to setClickableForRooms before being saved.
                                    setClickableForRooms(obj.getInt("point"), MyApplication.getInstance().getPrefManager().getBuck());
                                    MyApplication.getInstance().getPrefManager().setPoint(obj.getInt("point"));
                                    point.setText(String.valueOf(obj.getInt("point")));
                                }
                                break;
                            case 3:
                                int reason_id = obj.getInt("reason_id");
                                // Reason 10 uses a fixed text and 11 uses the server's
                                // reason_text; any other id builds the detailed block message.
                                if (reason_id == 10) {
                                    String txt = getResources().getString(R.string.you_are_blocked_for_logging_out);
                                    generalDialogFragment = GeneralDialogFragment.newInstance(0, txt, "info", R.layout.dialog_alert);
                                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");

                                } else if (reason_id == 11) {
                                    String txt = obj.getString("reason_text");
                                    generalDialogFragment = GeneralDialogFragment.newInstance(0, txt, "info", R.layout.dialog_alert);
                                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");

                                } else {
                                    // The remaining block hours are split into whole days and
                                    // leftover hours, so 50 hours gives days 2 and remain_hours 2.
                                    int hours = obj.getInt("remain_block_hour");
                                    String block_time = obj.getString("last_block_t");
                                    String txt = getResources().getString(R.string.you_are_blocked);
                                    int days = hours / 24;
                                    int remain_hours = hours % 24;
                                    DateConverter dateConverter = new DateConverter();
                                    // last_block_t is read by position: characters 0-4 are the
                                    // year, 5-7 the month, 8-10 the day, and everything from 11 on
                                    // is the time. A shorter string throws
                                    // StringIndexOutOfBoundsException and non-digits throw
                                    // NumberFormatException, and the JSONException handler catches
                                    // neither.
                                    JalaliDate jd = dateConverter.gregorianToJalali(Integer.parseInt(block_time.substring(0, 4)), Integer.parseInt(block_time.substring(5, 7)), Integer.parseInt(block_time.substring(8, 10)));
                                    String yearname = String.valueOf(jd.getYear()) + "/" + jd.getMonthPersian().getValue() + "/" + String.valueOf(jd.getDay());
                                    // The block text fills its markers in this order: "-" with the
                                    // time, "*" with days, "#" with hours, "+" with the converted
                                    // date and "%" with the reason. The reason goes in last so its
                                    // text is never scanned for the other markers.
                                    txt = txt.replace("-", block_time.substring(11, block_time.length()));
                                    txt = txt.replace("*", String.valueOf(days));
                                    txt = txt.replace("#", String.valueOf(remain_hours));
                                    txt = txt.replace("+", yearname);

                                    // Any reason_id without its own branch keeps this generic
                                    // reason text.
                                    String reason = getResources().getString(R.string.reason_block_text);
                                    if (reason_id == 1)
                                        reason = getResources().getString(R.string.reason_block_damn);
                                    else if (reason_id == 2)
                                        reason = getResources().getString(R.string.reason_block_role);
                                    else if (reason_id == 3)
                                        reason = getResources().getString(R.string.reason_block_voice);
                                    else if (reason_id == 4)
                                        reason = getResources().getString(R.string.reason_block_picture);
                                    else if (reason_id == 6)
                                        reason = getResources().getString(R.string.reason_block_ask_role);
                                    else if (reason_id == 7)
                                        reason = getResources().getString(R.string.reason_block_swer);
                                    else if (reason_id == 11)
                                        reason = getResources().getString(R.string.reason_block_age);
                                    else if (reason_id == 14)
                                        reason = getResources().getString(R.string.reason_not_voting);
                                    txt = txt.replace("%", reason);

                                    // The dialog gets the "days,hours" pair as its second
                                    // argument, apart from the formatted text.
                                    generalDialogFragment = GeneralDialogFragment.newInstance(24, txt, String.valueOf(days) + "," + String.valueOf(remain_hours), R.layout.dialog_block_info);
                                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                                }
                                break;
                            case 5:
                                generalDialogFragment = GeneralDialogFragment.newInstance(0, getResources().getString(R.string.location_alert), "info", R.layout.dialog_alert);
                                generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                                break;
                            case 7:
                                generalDialogFragment = GeneralDialogFragment.newInstance(0, obj.getString("message"), "info", R.layout.dialog_alert);
                                generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                                break;
                            default:
                                showSnackbar(getResources().getString(R.string.server_problem_please_try_again));
                        }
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
                hideDialog();
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            /**
             * POST parameters of the request
             */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("owner_id", owner_id);
                params.put("room_code", roomCode);
                // With no known location, lat and lng are sent as the literal string "null".
                String lat = current_location == null ? "null" : String.valueOf(current_location.getLatitude());
                String lng = current_location == null ? "null" : String.valueOf(current_location.getLongitude());

                params.put("lat", lat);
                params.put("lng", lng);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("enter_option", enter_option);

                return params;
            }
        };//Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(postRequest, 0);
    }

}
