package com.garsario.mafiaonline.activity;
import android.content.Intent;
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
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen activity. It also receives clicks from its own views, from GeneralDialogFragment and
 * from StoreDialogFragment. Purchase state lives in static fields, so every instance of this
 * activity shares it.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, GeneralDialogFragment.OnDialogFragmentClickListener, StoreDialogFragment.StoreDialogListener {
    GeneralDialogFragment generalDialogFragment;
    TextView point, num_buck;
    /**
     * SKU of the pending purchase. It is static, so it outlives this activity instance, and every
     * failed validation path sets it back to null.
     */
    private static String buySku = null;
    /**
     * User code of the person a gift purchase is for. It is set and cleared together with buySku.
     */
    private static String buy_for_another = null;
    /**
     * Offset added to the numeric user id before it goes into the share text. For example, id 500
     * is shared as 1632.
     */
    public static int adding_number = 1132;
    public boolean request_for_video = false, twenty_five_box = false, watch_video = false;
    String TAG = "Iran_Mafia";
    /**
     * Boxed Boolean, so it stays null until it is first assigned. Unboxing it before then throws.
     */
    public static Boolean is_showing_roulette;

    /**
     * Checks with the server that the gift recipient exists. If they do, it shows confirmation
     * dialog 49 and passes on the whole code prefixed with "2,".
     */
    private void checkIdIsValid(String code) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        // code is "sku,user_code"
        String[] ParseCode = code.split(",");
        buy_for_another = ParseCode[1];
        buySku = ParseCode[0];

        // Both static fields are set before the request, so the dialog and the getParams call
        // further down can read them.
        if (buy_for_another == null) return;

        String endPoint = EndPoints.USER_CODE_VALIDATION.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs) {
                    Log.e(TAG, "convert coins to bucks response: " + response);
                }

                try {

                    JSONObject obj = new JSONObject(response);

                    // An expired session closes this screen and sends the user to login. The
                    // remaining fields are then not read.
                    if (obj.getBoolean("expire")) {

                        finish();
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                        return;
                    }

                    if (!obj.getBoolean("error")) {

                        if (obj.getBoolean("is_valid")) {

                            String msg = getResources().getString(R.string.buy_for_another_validation);
                            msg = msg.replace("*", buy_for_another);

                            generalDialogFragment =
                                    GeneralDialogFragment.newInstance(49, msg,"2,"+code, R.layout.dialog_two_button);
                            generalDialogFragment.show(getSupportFragmentManager(),"dialog");

                        } else {

                            showSnackbar(getResources().getString(R.string.user_is_not_valid));
                            // The pending purchase is cleared on every failure path, so a later
                            // payment can't use a recipient that was rejected.
                            buy_for_another = null;
                            buySku = null;
                        }

                    } else {

                        showSnackbar(getResources().getString(R.string.try_again));
                        buy_for_another = null;
                        buySku = null;
                    }

                } catch (JSONException e) {

                    buy_for_another = null;
                    buySku = null;
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                buy_for_another = null;
                buySku = null;
                NetworkResponse response = error.networkResponse;

                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));

            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("user_token", MyApplication.getInstance()
                        .getPrefManager().getKeyUserToken());
                params.put("user_buy_code", buy_for_another);

                return params;
            }
        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }

    /**
     * Asks the server to convert coins into the given number of bucks. It fails silently when
     * there is no connection.
     */
    private void convertCoinToBuck(final String bucks) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            return;
        }

        String endPoint = EndPoints.CONVERT_COIN.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs) {
                    Log.e(TAG, "convert coins to bucks response: " + response);
                }

                try {

                    JSONObject obj = new JSONObject(response);

                    if (obj.getBoolean("expire")) {

                        finish();
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                        return;
                    }

                    if (!obj.getBoolean("error")) {

                        // The gain is computed before setBuck overwrites the stored value. For
                        // example, stored 10 and server 15 shows a dialog for 5. A drop is stored
                        // without any dialog.
                        if (MyApplication.getInstance().getPrefManager().getBuck()
                                != obj.getInt("bucks")) {
                            int value = obj.getInt("bucks") - MyApplication.getInstance()
                                    .getPrefManager().getBuck();
                            if (value > 0) {
                                showUserCoinDialog(value,"buck");
                            }
                        }

                        // Server values always replace the local balances, and the room buttons
                        // are then enabled or disabled to match them.
                        MyApplication.getInstance().getPrefManager().setBuck(obj.getInt("bucks"));
                        MyApplication.getInstance().getPrefManager().setPoint(obj.getInt("points"));

                        point.setText(String.valueOf(obj.getInt("points")));
                        num_buck.setText(String.valueOf(obj.getInt("bucks")));
                        setClickableForRooms(obj.getInt("points"), obj.getInt("bucks"));

                    } else {

                        showSnackbar(getResources().getString(R.string.try_again));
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
                params.put("user_token", MyApplication.getInstance()
                        .getPrefManager().getKeyUserToken());
                params.put("bucks", bucks);

                return params;
            }
        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }

    /**
     * Shows the dialog only while the app is in the foreground. The sound plays either way.
     */
    public void showUserCoinDialog(int coin, String type) {

        if (!MyApplication.isInBackground) {
            GeneralDialogFragment newFragment = GeneralDialogFragment
                    .newInstance(7, type, String.valueOf(coin), R.layout.dialog_win_coin);
            newFragment.show(MainActivity.this.getSupportFragmentManager(), "dialog");
        }

        SoundPoolManager.playSound(4,0);
    }

    /**
     * Saves a custom role setup on the server. On success it enters a room chosen by the is_voice
     * value in the response, not by the parameter.
     */
    private void setUserSelectedRoles(String roles, String  is_voice ,String show_roles, String  banner_text) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) return;

        Log.i(TAG, "setUserSelectedRoles: msg:"+roles);

        String endPoint = EndPoints.USERS_SET_CUSTOM_ROLES.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs) {
                    Log.e(TAG, "set selected roles response: " + response);
                }

                try {

                    JSONObject obj = new JSONObject(response);

                    if (obj.getBoolean("expire")){
                        finish();
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                        return;
                    }

                    if (!obj.getBoolean("error")) {

                        // Room codes "10" and "7" are passed unchanged. show_roles "0" maps to
                        // false, and any other value maps to true.
                        if (obj.getInt("is_voice")==1){
                            hasEntryCondition(
                                    "10",
                                    "10",
                                    MyApplication.getInstance().getPrefManager().getUser().getId(),
                                    true,
                                    !show_roles.equals("0"),
                                    "1");
                        }
                        else {
                            hasEntryCondition(
                                    "7",
                                    "7",
                                    MyApplication
                                            .getInstance().getPrefManager().getUser().getId(),
                                    false,
                                    !show_roles.equals("0"),
                                    "1");
                        }
                    } else {

                        showSnackbar(getResources().getString(R.string.select_roles_alert));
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
                params.put("user_token", MyApplication.getInstance()
                        .getPrefManager().getKeyUserToken());
                params.put("roles", roles);
                params.put("is_voice", is_voice);
                params.put("show_roles", show_roles);
                params.put("banner_text", banner_text);

                return params;
            }
        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Asks the server which ad source to play. The progress dialog is shown here and hidden on
     * every response path.
     */
    private void checkVideoSource() {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();

        String endPoint = EndPoints.CHECK_VIDEO_SOURCE.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs) {
                    Log.e(TAG, "check video response: " + response);
                }

                try {

                    JSONObject obj = new JSONObject(response);

                    // Hidden before the error check so the dialog closes on both branches. The
                    // catch block hides it as well, for the case where the JSON is invalid.
                    hideDialog();
                    if (!obj.getBoolean("error")) {

                        // The flags are reset before a source is picked. Only sources 1 and 2
                        // start a video; any other value shows the server's text.
                        twenty_five_box = false;
                        request_for_video = false;

                        switch (obj.getInt("source")) {
                            case 1:
                                watch_video = true;
                                watchVideo();
                                break;
                            case 2:
                                // watch adivery video
                                watch_video =true;
                                watchVideoAdivery();
                                break;
                            default:
                                showSnackbar(obj.getString("text"));
                                break;
                        }

                    } else {
                        showSnackbar(getResources().getString(R.string.problem_in_loading_video));
                    }

                } catch (JSONException e) {

                    hideDialog();
                    watch_video = false;

                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                watch_video = false;

                NetworkResponse response = error.networkResponse;

                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources()
                        .getString(R.string.network_connection_failed_try_again));

            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("user_token", MyApplication.getInstance()
                        .getPrefManager().getKeyUserToken());
                // The server picks the source using the app version and store id.
                params.put("version_code", String.valueOf(getCodeVersion()));
                params.put("store", String.valueOf(Config.store));

                return params;
            }
        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String name, int dialog_id) {
        // Dialog 40 is the roulette. A non-null name carries the SKU to buy, and a null name only
        // closes the dialog.
        if (dialog_id==40){
            is_showing_roulette = false;
            if (name != null) {
                buySku = name;

                if (Config.store == 4) {
                    // if store is bazar pay
                    payByBazarPay();
                } else {
                    checkForQueryInventory();
                }
            }
        }
    }

    /**
     * Shares an invite text that holds the offset user id. The user id must be numeric, or
     * parseInt throws.
     */
    private void shareApp() {

        int id = Integer.parseInt(MyApplication.getInstance().getPrefManager().getUser().getId());
        id += adding_number;

        String msg = getResources().getString(R.string.sharing_app_text);
        msg = msg.replace("*", String.valueOf(id));

        Intent shareIntent = new Intent(
                Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // Store 1 shares only the Bazaar link and store 2 only the Myket link. Every other store
        // shares both.
        if (Config.store == 1) {
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "\n" + msg + "\n\n" +
                            getResources().getString(R.string.bazar_link) + "\n" +
                            "https://cafebazaar.ir/app/com.garsario.mafiaonline"
            );
        } else if (Config.store == 2) {
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "\n" + msg + "\n\n" +
                            getResources().getString(R.string.myket_link) + "\n" +
                            "https://myket.ir/app/com.garsario.mafiaonline"
            );
        } else {
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "\n" + msg + "\n\n" +
                            getResources().getString(R.string.bazar_link) + "\n" +
                            "https://cafebazaar.ir/app/com.garsario.mafiaonline\n\n" +
                            getResources().getString(R.string.myket_link) + "\n" +
                            "https://myket.ir/app/com.garsario.mafiaonline"
            );
        }

        startActivity(Intent.createChooser(shareIntent,
                getResources().getString(R.string.choose_one_option)));
    }

    /**
     * Checks that the server is up and that this build meets the minimum version. It then either
     * enters a room or goes on to the purchase flow.
     */
    private void isServerAvailabel(final String room_code, final String num_voice, final Boolean requestForPlay,
                                   final boolean is_voice,
                                   final boolean show_roles, final String enter_option) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();

        String endPoint = EndPoints.SERVER_AVAILABLE.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        // This is a GET request with no body. The user id is carried only in the endpoint path.
        StringRequest strReq = new StringRequest(Request.Method.GET,
                endPoint, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs) {
                    Log.e(TAG, "server available response: " + response);
                }

                try {

                    JSONObject obj = new JSONObject(response);

                    if (!obj.getBoolean("error")) {

                        // The app counts as current when the server's minimum is less than or
                        // equal to APP_VERSION. For example, a minimum of 3.5 with an app at 3.4
                        // blocks entry.
                        if (obj.getDouble("app_min_version") <= Config.APP_VERSION) {

                            // app is updated
                            Config.appIsUpdate = true;

                            // The progress dialog is not hidden on this path. hasEntryCondition is
                            // called while it is still showing.
                            if (requestForPlay) {
                                hasEntryCondition(
                                        room_code,
                                        num_voice,
                                        "1",
                                        is_voice,
                                        show_roles,
                                        enter_option);
                            } else {
                                hideDialog();

                                // Store 4 uses its own payment flow only when a SKU is pending.
                                // Otherwise it falls back to the inventory query.
                                if (Config.store == 4 && buySku != null) {
                                    // if store is bazarpay
                                    payByBazarPay();
                                } else {
                                    checkForQueryInventory();
                                }
                            }

                        } else {

                            // app is not updated
                            Config.appIsUpdate = false;

                            hideDialog();

                            // Only stores 1 and 2 open a store app. Store 3 and any other value
                            // show only a message.
                            switch (Config.store) {
                                case 1:
                                    showSnackbar(getResources().getString(R.string.please_update_app_from_bazar));
                                    openBazaarApp(MainActivity.this);
                                    break;
                                case 2:
                                    showSnackbar(getResources().getString(R.string.please_update_app_from_myket));
                                    openMyketApp(MainActivity.this);
                                    break;
                                case 3:
                                    showSnackbar(getResources().getString(R.string.please_update_app_from_charkhone));
                                    break;
                                default:
                                    showSnackbar(getResources().getString(R.string.please_update_app));
                            }
                        }

                    } else {

                        hideDialog();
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

                Log.e(TAG, "server available error: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));

            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }
}
