package com.garsario.mafiaonline.activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.PersianSwear;
import com.garsario.mafiaonline.model.Room;

import ir.myket.billingclient.IabHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, GeneralDialogFragment.OnDialogFragmentClickListener, StoreDialogFragment.StoreDialogListener {
    GeneralDialogFragment generalDialogFragment, generalDialogFragment_set_name;
    public static int current_owner_id;
    public static boolean current_show_roles;
    public static int current_num_voice;
    public static int current_room_code;
    public static int current_enter_option;
    private static String buySku = null, buy_for_another = null;
    IabHelper mHelper;
    private BroadcastReceiver messageBroadcastReceiver;
    public boolean service_bind = false;
    String TAG = "Iran_Mafia";
    private boolean isOpenInstagram = false;
    private boolean isClickInProgress = false;
    ArrayList<Room> RoomsList = new ArrayList<>();
    ServiceConnection mServiceConn = null;


    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy() Main: onDestroy");
        isOpenInstagram = false;
        try {
            // The helper is nulled even when dispose throws, so it is never disposed twice.
            if (mHelper != null) {
                mHelper.dispose();
            }
            mHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unbinding a connection that was never bound throws IllegalArgumentException, so
        // service_bind guards the call. The application context is used, which must be the same
        // context that did the binding.
        if (mServiceConn != null && service_bind) {
            getApplicationContext().unbindService(mServiceConn);
            mServiceConn = null;
            Log.d(TAG, "releaseService(): unbound.");
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageBroadcastReceiver);
        super.onDestroy();
        isClickInProgress = false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context attached first, so it must run after
        // super.attachBaseContext.
        MultiDex.install(this);
    }

    /**
     * Reserved names must match a resource string exactly; near variants are not caught. Any
     * exception, including a null str, makes the method return false.
     */
    public Boolean IsIllegal(String str) {
        try {
            if (str.equals(getResources().getString(R.string.iran_mafia_fa)) || str.equals(getResources().getString(R.string.backup)) || str.equals(getResources().getString(R.string.admin)) || str.equals(getResources().getString(R.string.iran_mafia_en)) || str.equals(getResources().getString(R.string.manager))) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }


    // which identifies the dialog whose OK button was pressed
    @Override
    public void onOkClicked(GeneralDialogFragment dialogFragment, final String text, int which) {
        switch (which) {
            case 0:
                // "0" is ignored and "-2" rechecks server availability. Any other text is a room
                // id sent on by room code: codes 7 and 10 check the room state first, 5 and 6 open
                // the voice room, and the rest open the text room.
                if (text.equals("0") || text.equals("-2")) {
                    if (text.equals("-2")) {
                        checkServerAvailable(true, false, MyApplication.getInstance().getPrefManager().getUser().getId());
                    }
                } else if (current_room_code == 7 || current_room_code == 10) {
                    checkRoomSituation(String.valueOf(current_owner_id), MyApplication.getInstance().getPrefManager().getUser().getId());
                } else if (current_room_code == 5 || current_room_code == 6) {
                    Intent voice_room = new Intent(MainActivity.this, VoiceRoomActivity.class);
                    voice_room.putExtra("chat_room_id", text);
                    voice_room.putExtra("room_code", String.valueOf(current_room_code));
                    voice_room.putExtra("num_voice", String.valueOf(current_num_voice));
                    voice_room.putExtra("owner_id", String.valueOf(current_owner_id));
                    voice_room.putExtra("show_roles", current_show_roles);
                    voice_room.putExtra("enter_option", String.valueOf(current_enter_option));
                    startActivity(voice_room);
                } else {
                    Intent room_intent = new Intent(MainActivity.this, RoomActivity.class);
                    room_intent.putExtra("chat_room_id", text);
                    room_intent.putExtra("room_code", String.valueOf(current_room_code));
                    room_intent.putExtra("num_voice", String.valueOf(current_num_voice));
                    room_intent.putExtra("owner_id", String.valueOf(current_owner_id));
                    room_intent.putExtra("show_roles", current_show_roles);
                    startActivity(room_intent);
                }
                break;
            case 3:
                if (text.equals("0") || text.equals("1")) {
                    if (text.equals("0")) {
                        shareApp();
                    } else if (text.equals("1")) {
                        if (!MyApplication.getInstance().CheckForInternetConnection()) {
                            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
                            return;
                        }
                        Uri uri = Uri.parse("https://instagram.com/_u/example_studio");
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                        // Restricting the intent to the Instagram package means a device without
                        // the app throws ActivityNotFoundException instead of opening a browser.
                        likeIng.setPackage("com.instagram.android");
                        try {
                            // The flag is set before launching so it is already true if the app
                            // regains focus right away. It is cleared when checkFollowInstagram
                            // gets a response or an error.
                            isOpenInstagram = true;
                            startActivity(likeIng);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                } else {
                    updateUserPoint(text, "twenty_five_box", "twenty_five_box", Config.store, true);
                    // The flag is set as soon as the request is queued, before the server has
                    // answered.
                    twenty_five_box = true;
                }
                break;
            case 24:
                checkBlockObligation(text);
                break;
            case 28:
                if (text != null) {
                    if (text.equals("location")) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    } else {
                        final Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        // Request code 3 identifies the return from the app-details settings
                        // screen in onActivityResult.
                        startActivityForResult(i, 3);
                    }
                }
                break;
            case 40:
                if (text != null) {
                    // The text must hold a comma with the award after it, or Arr[1] throws
                    // ArrayIndexOutOfBoundsException. Data is reloaded for every award, but the
                    // alert is shown only for awards that are not coins.
                    String[] Arr = text.split(",");
                    final String award = Arr[1];
                    getAllInitialData();
                    if (!award.contains("coin")) {
                        GeneralDialogFragment showAlert = GeneralDialogFragment.newInstance(37, award, getResources().getString(R.string.award), R.layout.dialog_alert_on_button);
                        showAlert.show(getSupportFragmentManager(), "dialog");
                    }
                }
                break;
            case 48:
                if (text != null) {
                    // Converting n bucks costs n * 100 coins, and the balance must stay above zero
                    // afterwards. With 500 coins, 4 bucks leaves 100 and passes, but 5 bucks
                    // leaves 0 and is refused. Non-numeric text throws NumberFormatException here.
                    if ((MyApplication.getInstance().getPrefManager().getPoint() - Integer.parseInt(text) * 100) > 0) {
                        String des = getResources().getString(R.string.reduce_coin_to_bucks).replace("*", text);
                        des = des.replace("#", String.valueOf(Integer.parseInt(text) * 100));
                        // The "1," prefix on the dialog title matches the "1" branch of case 49,
                        // where data[1] is passed to convertCoinToBuck.
                        generalDialogFragment = GeneralDialogFragment.newInstance(49, des, "1," + text, R.layout.dialog_two_button);
                        generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    } else {
                        showSnackbar(getResources().getString(R.string.coin_not_enough));
                    }
                }
                break;
            case 49:
                if (text != null) {
                    String[] data = text.split(",");
                    // data[0] picks the action. "1" converts coins. "2" buys for another user and
                    // needs both buy_for_another and buySku. "3" buys for oneself and needs only
                    // buySku. Store 4 pays through payByBazarPay and every other store queries the
                    // inventory first.
                    switch (data[0]) {
                        case "1":
                            convertCoinToBuck(data[1]);
                            break;
                        case "2":
                            if (buy_for_another != null && buySku != null) {
                                if (Config.store == 4) {
                                    payByBazarPay();
                                } else
                                    checkForQueryInventory();
                            }
                            break;
                        case "3":
                            if (buySku != null) {
                                if (Config.store == 4) {
                                    payByBazarPay();
                                } else
                                    checkForQueryInventory();
                            }
                            break;
                    }
                }
                break;
            case 60:
                if (text != null)
                    addMeAsAudience(text);
                break;
            case 64:
                if (text != null) {
                    switch (text) {
                        case "1":
                            // Only entry option "1" needs a chosen name; option "2" enters without
                            // that check.
                            if (MyApplication.getInstance().getPrefManager().getUser().getName() == null) {
                                showSnackbar(getResources().getString(R.string.select_name_first));
                                return;
                            }
                            SoundPoolManager.playSound(2, 0);
                            enterRoom(String.valueOf(current_room_code), String.valueOf(current_num_voice), text);
                            break;
                        case "2":
                            SoundPoolManager.playSound(46, 0);
                            enterRoom(String.valueOf(current_room_code), String.valueOf(current_num_voice), text);
                            break;
                        case "3":
                            // The whole list is scanned without breaking out, so every matching
                            // room where the user is not active triggers another sound and another
                            // getAudienceOption call.
                            for (int i = 0; i < RoomsList.size(); i++) {
                                Room room = RoomsList.get(i);
                                if (room.getCode() == current_room_code && !room.getIs_user_active()) {
                                    SoundPoolManager.playSound(46, 0);
                                    getAudienceOption(String.valueOf(current_room_code));
                                }
                            }
                            break;
                    }
                }
                break;
            case 2:
                PersianSwear persianSwear = new PersianSwear();
                // The content filters and the reserved-name check run before the length checks, so
                // a reserved or offensive name gets the invalid-name message whatever its length.
                if (persianSwear.IsSwear(text) || persianSwear.IsPhoneNumber(text) || persianSwear.IsSpoil(text) || persianSwear.IsInvalidName(text) || IsIllegal(text)) {
                    generalDialogFragment_set_name = GeneralDialogFragment.newInstance(2, getResources().getString(R.string.please_choose_name), getResources().getString(R.string.set_name), R.layout.dialog_set_name);
                    generalDialogFragment_set_name.show(getSupportFragmentManager(), "set_name_dialog");
                    showSnackbar(getResources().getString(R.string.name_is_invalid));
                } else if (text.length() > 11) {
                    showSnackbar(getResources().getString(R.string.name_is_long));
                    generalDialogFragment_set_name = GeneralDialogFragment.newInstance(2, getResources().getString(R.string.please_choose_name), getResources().getString(R.string.set_name), R.layout.dialog_set_name);
                    generalDialogFragment_set_name.show(getSupportFragmentManager(), "set_name_dialog");
                } else if (text.length() < 2) {
                    showSnackbar(getResources().getString(R.string.name_is_invalid));
                    generalDialogFragment_set_name = GeneralDialogFragment.newInstance(2, getResources().getString(R.string.please_choose_name), getResources().getString(R.string.set_name), R.layout.dialog_set_name);
                    generalDialogFragment_set_name.show(getSupportFragmentManager(), "set_name_dialog");
                } else {
                    changeUserNameInServer(text);
                    // The guide is shown only after a valid name is submitted, and only while the
                    // guide-attention preference is still unset.
                    if (!MyApplication.getInstance().getPrefManager().getShowGuidAttention()) {
                        showGuid(getResources().getString(R.string.play_guidness), getResources().getString(R.string.play_guidness_exp), R.id.main_guid);
                    }
                }
                break;
        }
    }


    public boolean twenty_five_box = false, watch_video = false;

    private void checkFollowInstagram() {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();

        // The user id goes into the URL through the _ID_ placeholder, while the token travels in
        // the POST body.
        String endPoint = EndPoints.CHECK_INSTAGRAM_FOLLOW.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "check instagram follow response: " + response);

                // The flag is cleared on any parsed response. The server message is shown only
                // when error is false, so an error reply closes the dialog without a message.
                isOpenInstagram = false;
                try {
                    JSONObject jObj = new JSONObject(response);
                    hideDialog();
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        showSnackbar(jObj.getString("message"));
                    }

                } catch (JSONException e) {
                    // JSON error
                    hideDialog();
                    if (MyApplication.show_logs)
                        Log.e(TAG, "json parsing error: " + endPoint + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                // A failed request also resets watch_video, unlike the success path.
                watch_video = false;
                isOpenInstagram = false;
                NetworkResponse response = error.networkResponse;
                // networkResponse is null when no HTTP response arrived, such as on a timeout;
                // string concatenation then logs "null".
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }


    /**
     * No progress dialog is shown here, and a failed request is only logged, so the user gets no
     * feedback on a network error.
     */
    private void addMeAsAudience(final String chat_room_id) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String endPoint = EndPoints.ADD_REMOVE_AUDIENCE.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "add audience response: " + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        showSnackbar(jObj.getString("message"));
                        // The voice room opens as an audience member (enter_option "3") only when
                        // result is false. The server's num_audience count is passed through
                        // unchanged.
                        if (!jObj.getBoolean("result")) {
                            Intent voice_room;
                            voice_room = new Intent(MainActivity.this, VoiceRoomActivity.class);
                            voice_room.putExtra("chat_room_id", chat_room_id);
                            voice_room.putExtra("room_code", String.valueOf(current_room_code));
                            voice_room.putExtra("num_voice", String.valueOf(current_num_voice));
                            voice_room.putExtra("owner_id", String.valueOf(current_owner_id));
                            voice_room.putExtra("show_roles", current_show_roles);
                            voice_room.putExtra("enter_option", "3");
                            voice_room.putExtra("num_audience", jObj.getString("num_audience"));
                            startActivity(voice_room);
                        }
                    }

                } catch (JSONException e) {
                    // JSON error
                    Log.e(TAG, "json parsing error: " + e.getMessage());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error check start game: " + error.getMessage() + ", code: " + response);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<>();
                params.put("chat_room_id", chat_room_id);
                // "0" selects the audience side of the add/remove endpoint.
                params.put("in_or_out", "0"); //audience
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }
}
