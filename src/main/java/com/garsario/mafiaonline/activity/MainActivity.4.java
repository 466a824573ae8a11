package com.garsario.mafiaonline.activity;

import android.util.Log;
import android.view.View;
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
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends purchase and account requests with Volley. Each method checks connectivity first, replaces
 * "_ID_" in an endpoint with a user id, and reports the server's "error" flag through snackbars.
 */
public class MainActivity extends AppCompatActivity
        implements View.OnClickListener, GeneralDialogFragment.OnDialogFragmentClickListener,
        StoreDialogFragment.StoreDialogListener {

    String TAG = "Iran_Mafia";
    /**
     * A null value means the purchase is for the signed-in user. A numeric string targets another
     * user. The field is static, so the value is shared by every instance and every pending
     * request.
     */
    private static String buy_for_another;
    /**
     * This offset is subtracted from buy_for_another to get the id placed in the URL. It is public
     * and mutable, so a change here changes every target URL built after it.
     */
    public static int adding_number = 1132;

    private static String buySku;

    /**
     * Grants the especial state after a purchase, to this user or to the user chosen through
     * buy_for_another. Unlike setUserAsCIP and setUserAsPremium, it does not reload initial data
     * on success.
     */
    private void setUserAsVIP(final String token, final String sku, final Integer store) {
        // Without a connection the method returns before building a URL, so nothing is queued and
        // no listener runs.
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        // The own-id URL is built even when it is not used. It is only the fallback for the
        // ternary below.
        String url_without_another = EndPoints.USER_SET_ESPECIAL.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        // When buying for another user, the id in the URL is buy_for_another minus adding_number,
        // e.g. "2132" becomes 1000. Otherwise it is the signed-in user's own id. buy_for_another
        // must be a decimal integer string, or parseInt throws NumberFormatException here, before
        // anything is queued.
        String url_with_another = buy_for_another != null ?
                EndPoints.USER_SET_ESPECIAL.replace("_ID_",
                        String.valueOf(Integer.parseInt(buy_for_another) - adding_number)) :
                url_without_another;

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url_with_another, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs){Log.e(TAG, "set user especial response: " + response);}
                try {
                    JSONObject jObj = new JSONObject(response);

                    // The order of these checks matters. A success is split by who it was bought
                    // for, and every other result falls through to problem_in_buying. A missing
                    // "error" key throws JSONException and only logs, so no snackbar is shown.
                    if (!jObj.getBoolean("error") && buy_for_another == null) {
                        showSnackbar(getResources().getString(R.string.you_are_especially_user));
                        return;
                    }

                    // Success for another user shows its own message and skips the failure message
                    // below.
                    if (!jObj.getBoolean("error") && buy_for_another != null) {
                        showSnackbar(getResources().getString(R.string.another_one_is_especially_user));
                        return;
                    }

                    showSnackbar(getResources().getString(R.string.problem_in_buying));

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                // networkResponse is null when no HTTP response arrived (timeouts, no connection),
                // so the logged code can be "null".
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // For a purchase for another user, the token value is the purchase token, a comma,
                // then the buyer's own id, e.g. "abc,57". Volley calls getParams when it builds
                // the body, so buy_for_another is read at that moment, not when the URL was built.
                params.put("token", buy_for_another == null ? token :
                        token + "," + MyApplication.getInstance().getPrefManager().getUser().getId());
                params.put("sku", sku);
                params.put("store", String.valueOf(store));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }

        };
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Registers a Najva token for the signed-in user. It always uses the user's own id, whatever
     * buy_for_another holds.
     */
    private void addNajvaToken(final String token) {
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String url_without_another = EndPoints.ADD_NAJVA_TOKEN.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url_without_another, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs){Log.e(TAG, "add najva token response: " + response);}
                try {
                    JSONObject jObj = new JSONObject(response);

                    if (!jObj.getBoolean("error")) {
                        // The token is saved to preferences only after the server confirms it. On
                        // a failure or a parse error, the previously saved value stays.
                        MyApplication.getInstance().getPrefManager().setNajvaToken(token);
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "add najva  error: " + error.getMessage() + ", code: " + response);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }

        };
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * A GET with no body for the signed-in user. Nothing from the response is shown to the user.
     */
    private void sendNotification() {
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String url_without_another = EndPoints.SEND_NOTIFICATION.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url_without_another, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs){Log.e(TAG, "send notification response: " + response);}
                try {
                    JSONObject jObj = new JSONObject(response);

                    jObj.getBoolean("error");

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
            }
        });
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Same flow as setUserAsVIP with the CIP endpoint. On one's own success it reuses the
     * you_are_especially_user message.
     */
    private void setUserAsCIP(final String token, final String sku, final Integer store) {
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String url_without_another = EndPoints.USER_SET_CIP.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        String url_with_another = buy_for_another != null ?
                EndPoints.USER_SET_CIP.replace("_ID_",
                        String.valueOf(Integer.parseInt(buy_for_another) - adding_number)) :
                url_without_another;

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url_with_another, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs){Log.e(TAG, "set user cip response: " + response);}
                try {
                    JSONObject jObj = new JSONObject(response);

                    if (!jObj.getBoolean("error") && buy_for_another == null) {
                        showSnackbar(getResources().getString(R.string.you_are_especially_user));
                        // Initial data is reloaded only after a purchase for oneself. A purchase
                        // for another user does not change this user's data.
                        getAllInitialData();
                        return;
                    }

                    if (!jObj.getBoolean("error") && buy_for_another != null) {
                        showSnackbar(getResources().getString(R.string.another_one_is_cip_user));
                        return;
                    }

                    showSnackbar(getResources().getString(R.string.problem_in_buying));

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("token", buy_for_another == null ? token :
                        token + "," + MyApplication.getInstance().getPrefManager().getUser().getId());
                params.put("sku", sku);
                params.put("store", String.valueOf(store));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }

        };
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }


    /**
     * Same flow as setUserAsCIP with the premium endpoint and premium messages.
     */
    private void setUserAsPremium(final String token, final String sku, final Integer store) {
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String url_without_another = EndPoints.USER_SET_PREMIUM.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        String url_with_another = buy_for_another != null ?
                EndPoints.USER_SET_PREMIUM.replace("_ID_",
                        String.valueOf(Integer.parseInt(buy_for_another) - adding_number)) :
                url_without_another;

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url_with_another, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs){Log.e(TAG, "set user premium response: " + response);}
                try {
                    JSONObject jObj = new JSONObject(response);

                    if (!jObj.getBoolean("error") && buy_for_another == null) {
                        showSnackbar(getResources().getString(R.string.you_are_premium_user));
                        // Reloaded only for one's own purchase, as in setUserAsCIP.
                        getAllInitialData();
                        return;
                    }

                    if (!jObj.getBoolean("error") && buy_for_another != null) {
                        showSnackbar(getResources().getString(R.string.another_one_is_premium_user));
                        return;
                    }

                    showSnackbar(getResources().getString(R.string.problem_in_buying));

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("token", buy_for_another == null ? token :
                        token + "," + MyApplication.getInstance().getPrefManager().getUser().getId());
                params.put("sku", sku);
                params.put("store", String.valueOf(store));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }

        };
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Asks the server whether another block-fixing purchase is allowed before starting payment.
     * buy_sku is kept only when both flags are false.
     */
    private void checkBlockObligation(final String buy_sku) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        // Shown before the request and closed in both listeners. An early return for no connection
        // never opens it.
        showDialog();

        String url = EndPoints.USER_FIXING_BLOCK_REQUEST.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs) {
                    Log.e(TAG, "fixing block request response: " + response);
                }
                // The dialog opened before the request is closed on success here and in the error
                // listener. A JSON failure after this line therefore still leaves it closed.
                hideDialog();

                try {
                    JSONObject jObj = new JSONObject(response);

                    if (!jObj.getBoolean("error")) {

                        // A true error_num blocks the purchase and shows
                        // num_of_obligation_has_reached instead.
                        if (!jObj.getBoolean("error_num")) {

                            // The sku is stored only after the server reports neither error nor
                            // error_num. The static field keeps it past this callback and this
                            // activity instance.
                            buySku = buy_sku;

                            // Store value 4 pays through payByBazarPay. Every other store value
                            // goes to checkForQueryInventory.
                            if (Config.store == 4) {

                                payByBazarPay();

                            } else {
                                checkForQueryInventory();
                            }

                        } else {
                            showSnackbar(getResources().getString(R.string.num_of_obligation_has_reached));
                        }


                    } else {

                        // A true "error" shows the server message and does not look at error_num.
                        showSnackbar(getResources().getString(R.string.server_problem_please_try_again));

                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
            }
        });
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Records a paid block fix for the signed-in user's own id only. buy_for_another plays no part
     * here, in the URL or in the parameters.
     */
    private void changeBlockStatus(final String sku, final String token, final Integer store) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        String url = EndPoints.USER_FIXING_BLOCK.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs) {
                    Log.e(TAG, "fixing block response: " + response);
                }

                try {
                    JSONObject jObj = new JSONObject(response);

                    if (!jObj.getBoolean("error")) {
                        // Only the "error" flag decides the message. The rest of the response is
                        // not read.
                        showSnackbar(getResources().getString(R.string.your_reques_added_successfully));

                    } else {
                        showSnackbar(getResources().getString(R.string.problem_in_buying));
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                params.put("store", String.valueOf(store));
                params.put("sku", sku);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }

        };
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Buys a name change, for oneself or for the user chosen through buy_for_another. The URL and
     * token rules are the same as in setUserAsVIP.
     */
    private void changeUserNameChance(final String sku, final String token, final Integer store) {
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String url_without_another = EndPoints.USER_SET_NAME_SHOP.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        String url_with_another = buy_for_another != null ?
                EndPoints.USER_SET_NAME_SHOP.replace("_ID_",
                        String.valueOf(Integer.parseInt(buy_for_another) - adding_number)) :
                url_without_another;

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url_with_another, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs){Log.e(TAG, "response: " + response);}

                try {
                    JSONObject jObj = new JSONObject(response);

                    // A success for oneself does not reload initial data here.
                    if (!jObj.getBoolean("error") && buy_for_another == null) {
                        showSnackbar(getResources().getString(R.string.you_can_change_your_name));
                        return;
                    }

                    if (!jObj.getBoolean("error") && buy_for_another != null) {
                        showSnackbar(getResources().getString(R.string.another_one_change_name));
                        return;
                    }

                    showSnackbar(getResources().getString(R.string.problem_in_buying));

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("sku", sku);
                // The value has the same "token,buyerId" form as in setUserAsVIP when buying for
                // another user.
                params.put("token", buy_for_another == null ? token :
                        token + "," + MyApplication.getInstance().getPrefManager().getUser().getId());
                params.put("store", String.valueOf(store));
                // tokens are left out of the log
                Log.e(TAG, "getParams: paremas" + "{sku=" + sku + ", store=" + store + "}");
                return params;
            }

        };
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }

    /**
     * Buys a chance-wheel turn, always for the signed-in user. The token is sent unchanged, with
     * no buyer id appended.
     */
    private void setUserChanceWheel(final String sku, final String token, final Integer store) {
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        String url = EndPoints.USER_SET_CHANCE_WHEEL.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if(MyApplication.show_logs){Log.e(TAG, "response: " + response);}

                try {
                    JSONObject jObj = new JSONObject(response);

                    if (!jObj.getBoolean("error")) {
                        showSnackbar(getResources().getString(R.string.you_can_rotate_wheel));
                        // This request always targets the user's own id, so a success always
                        // reloads initial data.
                        getAllInitialData();

                    } else {
                        showSnackbar(getResources().getString(R.string.problem_in_buying));
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("sku", sku);
                params.put("token", token);
                params.put("store", String.valueOf(store));
                // tokens are left out of the log
                Log.i(TAG, "getParams: " + "{sku=" + sku + ", store=" + store + "}");
                return params;
            }

        };
// Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }
}
