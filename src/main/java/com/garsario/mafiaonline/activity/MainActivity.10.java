package com.garsario.mafiaonline.activity;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.RoomAdapter;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.helper.BazarPay;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.model.Room;
import com.garsario.mafiaonline.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, GeneralDialogFragment.OnDialogFragmentClickListener, StoreDialogFragment.StoreDialogListener {
    TextView point;
    ImageView chance_wheel;
    Typeface tf;
    public static int adding_number = 1132;
    public boolean twenty_five_box = false;
    public boolean watch_video = false;
    String TAG = "Iran_Mafia";
    GeneralDialogFragment generalDialogFragment;
    GeneralDialogFragment generalDialogFragment_set_name;
    RoomAdapter roomAdapter;
    BazarPay bazarPay;
    ArrayList<Room> RoomsList = new ArrayList<>();
    private static String checkoutTokenBazar;
    private static String buySkuBazarPay;
    private static String buySku;
    private static String buy_for_another;

    private void payByBazarPay() {
        Log.i(TAG, "payByBazarPay: bazar pay function");
        String sku_name = "unknown";
        switch (buySku) {
            case "twenty_thousand":
            case "amazing_offer":
                sku_name = getResources().getString(R.string.twenty_thousand_coin);
                break;
            case "change_name":
                sku_name = getResources().getString(R.string.change_name);
                break;
            case "cip_user":
                sku_name = getResources().getString(R.string.cip_user);
                break;
            case "premium_user":
                sku_name = getResources().getString(R.string.premium_user);
                break;
            case "especially_user":
                sku_name = getResources().getString(R.string.especial_user);
                break;
            case "five_thousand":
            case "especial_offer":
                sku_name = getResources().getString(R.string.five_thousand_coin);
                break;
            case "fifty_thousand":
                sku_name = getResources().getString(R.string.fifty_thousand_coin);
                break;
            case "one_hundred_thousand":
                sku_name = getResources().getString(R.string.one_hundred_thousand_coin);
                break;
            case "tip":
                sku_name = getResources().getString(R.string.five_handred_tip);
                break;
            case "chance_wheel":
                sku_name = getResources().getString(R.string.chance_wheel);
                break;
            case "fix_block":
                sku_name = getResources().getString(R.string.obligation);
                break;
        }
        getCheckoutToken(sku_name);
    }

    private void getCheckoutToken(final String sku_name) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        String endPoint = EndPoints.GET_CHECKOUT_TOKEN.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "get init checkout response: " + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    hideDialog();
                    if (!jObj.getBoolean("error")) {
                        String checkout_token = jObj.getString("checkout_token");
                        String payment_url = jObj.getString("payment_url");
                        checkoutTokenBazar = checkout_token;
                        Log.i(TAG, "onResponse: buySku:" + buySku);
                        buySkuBazarPay = buySku;
                        buySku = null;
                        bazarPay.launch(checkout_token, payment_url);
                    } else {
                        showSnackbar(getResources().getString(R.string.try_again));
                        checkoutTokenBazar = null;
                        buySkuBazarPay = null;
                    }
                } catch (JSONException e) {
                    hideDialog();
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                    checkoutTokenBazar = null;
                    buySkuBazarPay = null;
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                checkoutTokenBazar = null;
                buySkuBazarPay = null;
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "get init checkout error: " + error.getMessage() + ", code: " + networkResponse);
                showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("sku_name", String.valueOf(sku_name));
                params.put("sku", String.valueOf(buySku));
                Log.e(TAG, "Params: " + params.toString());
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    private void updateUserPoint(final String point, final String sku_type, final String sku, final Integer store, final Boolean is_free) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        String endPoint = EndPoints.USER_ADD_POINT.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        // buy_for_another holds the other user's id shifted by adding_number
        if (buy_for_another != null)
            endPoint = EndPoints.USER_ADD_POINT.replace("_ID_", String.valueOf(Integer.parseInt(buy_for_another) - adding_number));
        StringRequest strReq = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "update user point response: " + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    hideDialog();
                    if (!jObj.getBoolean("error")) {
                        MyApplication.getInstance().getPrefManager().setPoint(jObj.getInt("user_point"));
                        if (buy_for_another == null) {
                            SoundPoolManager.playSound(4, 0);
                            setClickableForRooms(jObj.getInt("user_point"), MyApplication.getInstance().getPrefManager().getBuck());
                        }
                        if (is_free && twenty_five_box) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date now = Calendar.getInstance().getTime();
                            MyApplication.getInstance().getPrefManager().setLastPointingTime(simpleDateFormat.format(now));
                            twenty_five_box = false;
                        } else if (!is_free && MyApplication.getInstance().getPrefManager().getUserHasOffer() != 0) {
                            MyApplication.getInstance().getPrefManager().setUserHasOffer(0);
                        }
                        if (!watch_video && buy_for_another == null) {
                            generalDialogFragment = GeneralDialogFragment.newInstance(7, "coin", point, R.layout.dialog_win_coin);
                            generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                            MainActivity.this.point.setText(String.valueOf(jObj.getInt("user_point")));
                        } else if (buy_for_another != null) {
                            showSnackbar(getResources().getString(R.string.coin_added_to_another));
                            buy_for_another = null;
                        } else {
                            watch_video = false;
                        }
                    } else {
                        twenty_five_box = false;
                        watch_video = false;
                        buy_for_another = null;
                        if (is_free)
                            showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
                        else
                            showSnackbar(getResources().getString(R.string.problem_in_buying));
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
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("point", point);
                params.put("is_free", is_free.toString());
                params.put("token", buy_for_another == null ? sku_type : sku_type + "," + MyApplication.getInstance().getPrefManager().getUser().getId());
                params.put("sku", sku);
                params.put("store", String.valueOf(store));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    private void addUserTip(final String sku, final String token, final Integer store) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        String endPoint = EndPoints.USER_ADD_TIP.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "update user tip response: " + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    hideDialog();
                    if (!jObj.getBoolean("error")) {
                        int old_point = MyApplication.getInstance().getPrefManager().getTip();
                        int new_point = jObj.getInt("user_tip");
                        int point = new_point - old_point;
                        MyApplication.getInstance().getPrefManager().setTip(jObj.getInt("user_tip"));
                        if (point > 0) {
                            GeneralDialogFragment mObj = GeneralDialogFragment.newInstance(7, "tip", String.valueOf(point), R.layout.dialog_win_coin);
                            mObj.show(getSupportFragmentManager(), "dialog");
                        }
                    } else {
                        showSnackbar(getResources().getString(R.string.problem_in_buying));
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
                showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                params.put("sku", sku);
                params.put("store", String.valueOf(store));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    private void changeUserNameInServer(final String name) {
        String endPoint = EndPoints.USER_SET_NAME.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    if (jObj.getBoolean("expire")) {
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                        return;
                    }
                    if (!jObj.getBoolean("error_status")) {
                        if (!jObj.getBoolean("error")) {
                            User user = MyApplication.getInstance().getPrefManager().getUser();
                            user.setName(name);
                            MyApplication.getInstance().getPrefManager().storeUser(user);
                            showSnackbar(getResources().getString(R.string.user_name_updated_successfully));
                        } else {
                            if (jObj.getString("message").equals("alias")) {
                                GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(0, getResources().getString(R.string.name_alias_message), "info", R.layout.dialog_alert);
                                generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                                return;
                            }
                            int index = -1;
                            switch (jObj.getString("message")) {
                                case "2":
                                    index = 0;
                                    break;
                                case "3":
                                    index = 1;
                                    break;
                                case "4":
                                    index = 2;
                                    break;
                                case "5":
                                    index = 3;
                                    break;
                                case "6":
                                    index = 4;
                                    break;
                                case "7":
                                    index = 5;
                                    break;
                            }
                            String message = index != 0 ? index != 1 ? index != 2 ? index != 3 ? index != 4 ? index != 5 ? getResources().getString(R.string.name_is_invalid) : getResources().getString(R.string.name_is_short) : getResources().getString(R.string.reserverd_name_vip) : getResources().getString(R.string.equal_name_alert) : getResources().getString(R.string.invalid_character_name_and_length) : getResources().getString(R.string.name_is_long) : getResources().getString(R.string.invalid_character_name);
                            generalDialogFragment_set_name = GeneralDialogFragment.newInstance(2, getResources().getString(R.string.please_choose_name),
                                    getResources().getString(R.string.set_name), R.layout.dialog_set_name);
                            generalDialogFragment_set_name.show(getSupportFragmentManager(), "set_name_dialog");
                            GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(37, message, getResources().getString(R.string.information), R.layout.dialog_alert_on_button);
                            generalDialogFragment.show(getSupportFragmentManager(), "dialog");

                        }
                    } else {
                        GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(0, getResources().getString(R.string.you_can_not_change_name), "info", R.layout.dialog_alert);
                        generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                showSnackbar(getResources().getString(R.string.network_connection_failed_try_again));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    private void setClickableForRooms(int currentUserPoint, int currentUserBuck) {
        int user_level = MyApplication.getInstance().getPrefManager().getUser().getLevel();
        int cupCount = MyApplication.getInstance().getPrefManager().getUserCupCount();
        try {
            for (int i = 0; i < RoomsList.size(); i++) {
                Room room = RoomsList.get(i);
                room.setIs_clickable(false);
                if (i < 6) {
                    if (room.getCode() == 6 || room.getCode() == 5) {
                        if (currentUserBuck >= room.getEnter_coin() && user_level >= room.getLevel()) {
                            room.setIs_clickable(true);
                        }
                    } else {
                        if (currentUserPoint >= room.getEnter_coin() && user_level >= room.getLevel()) {
                            room.setIs_clickable(true);
                        }
                    }

                } else {
                    if (cupCount % 7 > 0) {
                        room.setIs_clickable(true);
                    } else {
                        if (currentUserPoint >= room.getEnter_coin() && user_level >= room.getLevel()) {
                            room.setIs_clickable(true);
                        }
                    }
                }
                roomAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showSnackbar(String message) {
        Snackbar mySnackbar = Snackbar.make(findViewById(R.id.main_constraint_layout), message, Snackbar.LENGTH_LONG).setAction("Action", null);
        View snackbarView = mySnackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.no_color));  // change Snackbar's background color;
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(tf);
        textView.setTextColor(getResources().getColor(R.color.black));  // change Snackbar text color
        mySnackbar.show();
    }


}
