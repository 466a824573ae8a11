package com.garsario.mafiaonline.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.LiveFollowingAdapter;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.model.Live;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen. It dispatches clicks on its buttons and runs the server checks that come before
 * entering a room or opening role selection. Its static fields outlive any single instance of this
 * activity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, GeneralDialogFragment.OnDialogFragmentClickListener, StoreDialogFragment.StoreDialogListener {

    String TAG = "Iran_Mafia";
    GeneralDialogFragment generalDialogFragment;
    private static String buy_for_another;
    public static Boolean dialog_is_showing;
    public static Boolean is_showing_roulette;
    StoreDialogFragment store_dialog;
    public static int num_wheel;
    /**
     * Starts at 86400 seconds, that is 24 hours. It is passed as text to the chance-wheel dialog.
     */
    public static long secondsToNextRoulette = 86400;
    LiveFollowingAdapter liveAdapter;
    boolean isLiveListOpen = false; // وضعیت باز یا بسته بودن لیست لایو



    /**
     * Backs liveAdapter. Rooms that stop being live are moved to the end by removeFromLiveRooms.
     */
    ArrayList<Live> LiveList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Reset on every click. Only the chance-wheel branch sets it back to true, after its
        // dialog is shown.
        is_showing_roulette = false;
        playSound(46);

        if (id == R.id.main_free_point) {
            // Cleared so a value left by an earlier flow does not carry into this dialog.
            buy_for_another = null;
            if (!dialog_is_showing) {
                generalDialogFragment = GeneralDialogFragment.newInstance((3), getResources().getString(R.string.free_coin), getResources().getString(R.string.free_coin), R.layout.dialog_free_coin);
                generalDialogFragment.show(getSupportFragmentManager(), "dialog");
            }

        } else if (id == R.id.main_shopping_coin || id== R.id.main_plus_coin) {
            // Same reset as the free-coin branch. The store dialog opens without the
            // dialog_is_showing check.
            buy_for_another = null;
            store_dialog = new StoreDialogFragment();
            store_dialog.show(getSupportFragmentManager(), "storeDialog");

        } else if (id == R.id.main_show_profile) {
            if (!dialog_is_showing) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_id", MyApplication.getInstance().getPrefManager().getUser().getId());
                    // A missing image is sent as the string "null", not as a JSON null. A missing
                    // name falls back to the withoutName string.
                    jsonObject.put("image", (MyApplication.getInstance().getPrefManager().getProfileImage() == null ? "null" : MyApplication.getInstance().getPrefManager().getProfileImage()));
                    jsonObject.put("name", (MyApplication.getInstance().getPrefManager().getUser().getName() == null ? getResources().getString(R.string.withoutName) : MyApplication.getInstance().getPrefManager().getUser().getName()));
                    jsonObject.put("bio", MyApplication.getInstance().getPrefManager().getKeyUserBio());
                    jsonObject.put("level", MyApplication.getInstance().getPrefManager().getUser().getLevel());
                    jsonObject.put("num_game", MyApplication.getInstance().getPrefManager().getUserNumGame());
                    jsonObject.put("win_as_mafia", MyApplication.getInstance().getPrefManager().getUserWinAsMafia());
                    jsonObject.put("win_as_civilian", MyApplication.getInstance().getPrefManager().getUserWinAsCivilian());
                    jsonObject.put("num_like", MyApplication.getInstance().getPrefManager().getUserNumLike());
                    jsonObject.put("level_raw", MyApplication.getInstance().getPrefManager().getUserLevelRaw());
                    jsonObject.put("age_status", MyApplication.getInstance().getPrefManager().getUserAgeStatus());
                    jsonObject.put("num_trophy", MyApplication.getInstance().getPrefManager().getUserNumTrophy());
                    jsonObject.put("num_mission", MyApplication.getInstance().getPrefManager().getUserNumMission());
                    jsonObject.put("num_followers", MyApplication.getInstance().getPrefManager().getUserNumFollowers());
                    jsonObject.put("num_following", MyApplication.getInstance().getPrefManager().getUserNumFollowing());
                    jsonObject.put("hide_level", MyApplication.getInstance().getPrefManager().getUserHideLevel());
                    jsonObject.put("active_frame", MyApplication.getInstance().getPrefManager().getActiveFrameId());
                    jsonObject.put("especial_type", MyApplication.getInstance().getPrefManager().getUserEspecialType());
                    jsonObject.put("is_verified", MyApplication.getInstance().getPrefManager().getIsVerified());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                generalDialogFragment = GeneralDialogFragment.newInstance((4), jsonObject.toString(), "user_profile", R.layout.user_profile);
                generalDialogFragment.show(getSupportFragmentManager(), "dialog");
            }
        } else if (id == R.id.main_show_leaders) {
            // Within onClick, only this branch checks connectivity before starting its activity.
            if (!MyApplication.getInstance().CheckForInternetConnection()) {
                showSnackbar(getResources().getString(R.string.please_check_internet_connection));
                return;
            }
            Intent intent = new Intent(MainActivity.this, LeadersBaseActivity.class);
            startActivity(intent);
        } else if (id == R.id.main_social_network) {
            ifUserIsActive(1);
        } else if (id==R.id.btn_toggle_live){
            // An open list is closed without a request. A closed list triggers a fetch instead of
            // being opened directly.
            if (isLiveListOpen) {
                // اگر از قبل بازه، ببندش
                 toggleLiveListUi(false, false);
            } else {
                // اگر بسته است، دیتا رو بیار
                getAllLiveFollowing();
            }
        } else if (id == R.id.main_show_reputation) {
            ifUserIsActive(4);
        } else if (id == R.id.main_guid) {
            Intent gameSettingIntent = new Intent(MainActivity.this, GuidanceActivity.class);
            startActivity(gameSettingIntent);
        } else if (id == R.id.backup_icon || id == R.id.main_setting) {
            Intent settingIntent = new Intent(MainActivity.this, SettingActivity.class);
            startActivity(settingIntent);
        } else if (id == R.id.main_history) {
            Intent intent = new Intent(MainActivity.this, AllGamesActivity.class);
            startActivity(intent);
        } else if (id == R.id.main_refresh){

            refreshPage();
        } else if (id == R.id.main_social_mail) {
            ifUserIsActive(2);
        } else if (id == R.id.main_anim_trophy || id == R.id.main_show_trophies) {
            ifUserIsActive(3);
        } else if (id == R.id.main_chance_wheel) {
            // Both values go to the dialog as strings: the seconds left and num_wheel.
            GeneralDialogFragment generalDialogFragment11 = GeneralDialogFragment.newInstance(40, String.valueOf(secondsToNextRoulette), String.valueOf(num_wheel), R.layout.dialog_chance_circle);
            generalDialogFragment11.show(getSupportFragmentManager(), "dialog");

            is_showing_roulette = true;
        } else if (id == R.id.main_buck_icon || id == R.id.main_user_buck || id == R.id.main_plus_buck) {
            GeneralDialogFragment convert_bucks = GeneralDialogFragment.newInstance(48, "", "", R.layout.dialog_convert_bucks);
            convert_bucks.show(getSupportFragmentManager(), "dialog");
        }
    }

    private void refreshPage() {
        getAllPlayersInRoom();
        getAllInitialData();

        // An open live list is closed rather than reloaded. It is fetched again the next time it
        // is toggled open.
        if (isLiveListOpen) {
            toggleLiveListUi(false, false);
        }

        checkForQueryInventory();
    }

    /**
     * Checks connectivity, then asks the server whether it is available and whether this app
     * version is still accepted. Only after that does it go on to checkRoomSituation (is_playing)
     * or checkNumFollowers (is_creating).
     */
    private void checkServerAvailable(Boolean is_creating, Boolean is_playing, String owner_id) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();

        String stringRequestUrl = EndPoints.SERVER_AVAILABLE;
        stringRequestUrl = stringRequestUrl.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.GET, stringRequestUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs)
                    Log.e(TAG, "server available response: " + response);
                try {
                    // Hidden before parsing so the progress dialog closes even when the body is
                    // not valid JSON.
                    hideDialog();
                    JSONObject jObj = new JSONObject(response);

                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        double app_min_version = jObj.getDouble("app_min_version");
                        // Equal versions count as up to date. With app_min_version 2.5 and
                        // APP_VERSION 2.5 the flow continues; with APP_VERSION 2.4 the update
                        // message is shown instead.
                        if (app_min_version <= Config.APP_VERSION) {
                            Config.appIsUpdate = true;

                            // is_playing wins when both flags are true. When neither is set, the
                            // call only records Config.appIsUpdate.
                            if (is_playing) {
                                checkRoomSituation(owner_id, MyApplication.getInstance().getPrefManager().getUser().getId());
                            } else if (is_creating) {
                                checkNumFollowers();
                            }

                        } else {
                            Config.appIsUpdate = false;
                            hideDialog();
                            // Stores 1 and 2 get their own update message; any other value falls
                            // back to the third message.
                            switch (Config.store) {
                                case 1:
                                    showSnackbar(getResources().getString(R.string.please_update_app_from_bazar));
                                    break;
                                case 2:
                                    showSnackbar(getResources().getString(R.string.please_update_app_from_myket));
                                    break;
                                default:
                                    showSnackbar(getResources().getString(R.string.please_update_app_from_charkhone));
                            }
                        }
                    } else {
                        showSnackbar(getResources().getString(R.string.server_is_not_available_temporarly));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    hideDialog();
                    showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideDialog();
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
            }
        });

        MyApplication.getInstance().addToRequestQueue(strReq, Request.Method.GET);
    }

    /**
     * Fetches the role list for game_num, sending the stored user token, and shows it in dialog
     * type 39. Unlike the other requests here, no progress dialog is shown.
     */
    private void getAllRolesPrivate(String game_num) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        String stringRequestUrl = EndPoints.GET_ROLES_PRIVATE;
        stringRequestUrl = stringRequestUrl.replace("_ID_", game_num);

        StringRequest strReq = new StringRequest(Request.Method.POST, stringRequestUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs)
                    Log.e(TAG, "get roles private response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);

                    // Expiry is checked before the error flag. getBoolean throws if the key is
                    // absent, so every response must carry "expire". An expired session closes
                    // this screen and opens the login screen.
                    boolean expire = jObj.getBoolean("expire");
                    if (expire) {
                        finish();
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                        return;
                    }

                    boolean error = jObj.getBoolean("error");
                    if (!error) {

                        String roles = jObj.getString("roles");

                        // An empty roles string shows no dialog.
                        if (!roles.equals("")) {
                            GeneralDialogFragment generalDialogFragment11 = GeneralDialogFragment.newInstance(39, roles, "0", R.layout.dialog_all_roles);
                            generalDialogFragment11.show(getSupportFragmentManager(), "dialog");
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

                // Failures are only logged here; the user sees no message.
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error set user present: " + error.getMessage() + ", code: " + response);
            }
        }) {

            /**
             * Passing the request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(strReq, Request.Method.GET);
    }

    private void checkRoomSituation(String owner_id, String user_id) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();

        String stringRequestUrl = EndPoints.CHECK_ROOM_SITUATION;
        // The owner id goes into the URL and the caller's user id goes into the POST body.
        stringRequestUrl = stringRequestUrl.replace("_ID_", owner_id);
        StringRequest strReq = new StringRequest(Request.Method.POST, stringRequestUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs)
                    Log.e(TAG, "check game situation response: " + response);
                try {
                    hideDialog();
                    JSONObject jObj = new JSONObject(response);

                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // Result 1 goes through the entry check and 2 opens the room directly.
                        // Results 3 to 5 show a message and drop the owner from the live list. Any
                        // other value does nothing beyond hiding the dialog.
                        int game_result = jObj.getInt("result");
                        if (game_result == 1) {
                            // Room code "7" opens RoomActivity. Every other code is treated as a
                            // voice room and opens VoiceRoomActivity with enter_option "1".
                            boolean is_voice_room = !jObj.getString("room_code").equals("7");
                            hasEntryCondition(jObj.getString("room_code"), "7", owner_id, is_voice_room, jObj.getBoolean("show_roles"), "1");

                        } else if (game_result == 2) {

                            if (jObj.getString("room_code").equals("7")) {
                                Intent intent = new Intent(MainActivity.this, RoomActivity.class);
                                intent.putExtra("chat_room_id", jObj.getString("chat_room_id"));
                                intent.putExtra("room_code", jObj.getString("room_code"));
                                intent.putExtra("num_voice", "7");
                                intent.putExtra("owner_id", owner_id);
                                intent.putExtra("show_roles", jObj.getBoolean("show_roles"));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MainActivity.this, VoiceRoomActivity.class);
                                intent.putExtra("chat_room_id", jObj.getString("chat_room_id"));
                                intent.putExtra("room_code", jObj.getString("room_code"));
                                intent.putExtra("owner_id", owner_id);
                                intent.putExtra("show_roles", jObj.getBoolean("show_roles"));
                                intent.putExtra("enter_option", "1");
                                startActivity(intent);
                            }

                        } else if (game_result == 3) {
                            showSnackbar(getResources().getString(R.string.your_role_is_dead));
                            removeFromLiveRooms(owner_id);
                        } else if (game_result == 4) {
                            showSnackbar(getResources().getString(R.string.room_is_made));
                            removeFromLiveRooms(owner_id);

                        } else if (game_result == 5) {
                            showSnackbar(getResources().getString(R.string.room_is_closed));
                            removeFromLiveRooms(owner_id);
                        }
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    hideDialog();
                    showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideDialog();
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
            }
        }) {

            /**
             * Passing the request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(strReq, Request.Method.GET);

    }

    /**
     * Marks the first still-live entry owned by owner_id as no longer live and moves it to the end
     * of LiveList, so ended rooms sink below live ones. Entries already not live are skipped.
     * Returning right after the remove and add keeps the loop from reaching the moved item again.
     */
    private void removeFromLiveRooms(String owner_id) {

        for (int i = 0; i < LiveList.size(); i++) {
            if (LiveList.get(i).getUser_id().equals(owner_id)) {
                Live live = LiveList.get(i);
                if (live.getIs_live()){
                    live.setIs_live(false);
                    LiveList.remove(i);
                    LiveList.add(live);
                    liveAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }

    /**
     * Has no connectivity check of its own. In this class it runs from checkServerAvailable once
     * the server and the app version have been accepted. It launches SelectRolesActivity through
     * launcher only when the server reports no error_num.
     */
    private void checkNumFollowers() {
        showDialog();

        String stringRequestUrl = EndPoints.USER_CHECK_NUM_FOLLOWERS;
        stringRequestUrl = stringRequestUrl.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.GET, stringRequestUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs)
                    Log.e(TAG, "server available response: " + response);
                try {
                    hideDialog();
                    JSONObject jObj = new JSONObject(response);

                    // When error is true nothing is shown, because the dialog has already been
                    // hidden.
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        boolean error_num = jObj.getBoolean("error_num");
                        if (!error_num) {
                            Intent intent = new Intent(MainActivity.this, SelectRolesActivity.class);
                            launcher.launch(intent);
                        } else {
                            showSnackbar(getResources().getString(R.string.num_followers_error));
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    hideDialog();
                    showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                hideDialog();
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
            }
        });

        MyApplication.getInstance().addToRequestQueue(strReq, Request.Method.GET);
    }

}
