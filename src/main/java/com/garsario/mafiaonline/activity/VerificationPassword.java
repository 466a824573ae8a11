/*
 * Password step of sign-in: the user id and phone number arrive as intent extras, and the typed
 * password is posted with app and device details to the verify-password endpoint. A successful
 * reply is unpacked field by field into the app's preference manager before the main screen opens
 * and this one finishes. A rejected password shows a snackbar and reveals the forget-password
 * link, which reopens the login screen with a flag. The support link opens the backup screen.
 * While a request is in flight, showProgress swaps the form for a status view, and each response
 * path swaps it back.
 */
package com.garsario.mafiaonline.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.model.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the verify button and forget-password link through its own onClick, which dispatches by
 * view id; the support link has a separate anonymous listener.
 */
public class VerificationPassword extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag used by every Log.e call in this screen.
     */
    private String TAG = "Iran_Mafia";

    ConnectivityManager conMgr ;

    private View mVerificationStatusView;
    TextView mVerificationMessageView, addNumber, forget_password, need_support ;
    TextInputLayout layout_verification_code;
    Button btn_verify;
    /**
     * Static, so a newly created instance of this screen overwrites it, and the reference can
     * outlive its activity until onDestroy clears it.
     */
    public static EditText inputCode;
    private View mVerificationFormView;

    /**
     * Set from the "phone" extra in onCreate; only used to fill the prompt text.
     */
    String phone_number = null;
    /**
     * Counts rejected-password replies; the forget-password link is made visible when this reaches
     * 1.
     */
    int count_forget_password = 0;
    CountDownTimer creditTimer;
    /**
     * Set from the "user_id" extra; while it is null, verify and getUserImage return without doing
     * anything.
     */
    String user_id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces left-to-right layout whatever the device locale is.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // The navigation bar is recolored only on API 26 (Android 8.0) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.green_background));
        }

        // Must run before the findViewById calls below, which would otherwise return null.
        setContentView(R.layout.activity_verification_password);

        // set font

        layout_verification_code = (TextInputLayout) findViewById(R.id.input_layout_verification_password);
        // The shared typeface from MyApplication is applied to each text-bearing view here.
        layout_verification_code.setTypeface(MyApplication.tf);

        inputCode = (EditText) findViewById(R.id.input_password);
        inputCode.setTypeface(MyApplication.tf);

        btn_verify = (Button) findViewById(R.id.btn_verification_password);
        btn_verify.setTypeface(MyApplication.tf);

        conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        mVerificationFormView = findViewById(R.id.verification_password_form);
        mVerificationStatusView = findViewById(R.id.verification_password_status);
        mVerificationMessageView = (TextView) findViewById(R.id.verification_password_message);
        mVerificationMessageView.setTypeface(MyApplication.tf);

        addNumber = (TextView) findViewById(R.id.add_password);
        addNumber.setTypeface(MyApplication.tf);

        forget_password = (TextView) findViewById(R.id.forget_password);
        forget_password.setTypeface(MyApplication.tf);

        need_support = (TextView) findViewById(R.id.need_support);
        need_support.setTypeface(MyApplication.tf);

        // get data from user sign in
        Intent intent = getIntent();
        phone_number = intent.getStringExtra("phone");
        user_id = intent.getStringExtra("user_id");
        // The string resource's "*" is replaced with the phone number, so the caller must supply
        // the "phone" extra: String.replace throws NullPointerException on a null replacement.
        addNumber.setText(getString(R.string.please_enter_password).replace("*", phone_number));

        // Register buttons click event listener
        btn_verify.setOnClickListener(this);
        // Both views route to onClick(View), which tells them apart by id.
        forget_password.setOnClickListener(this);

        need_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent backup = new Intent(VerificationPassword.this, BackUpActivity.class);
                // Passes the value 1 as the "type" extra; its meaning is decided by
                // BackUpActivity.
                backup.putExtra("type", 1);
                startActivity(backup);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Drops the shared reference only when it still points at this screen's field.
        if (inputCode == findViewById(R.id.input_password))
            inputCode = null;
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.forget_password) {
            // Resets the failure count, then finishes so Back does not return to this password
            // screen.
            count_forget_password = 0;
            Intent login = new Intent(VerificationPassword.this, LoginActivity.class);
            login.putExtra("forget_password", true);
            startActivity(login);
            VerificationPassword.this.finish();
        } else if (id == R.id.btn_verification_password) {
            // Trimmed, so "  abc " is sent as "abc" and input of only spaces counts as empty.
            String code = inputCode.getText().toString().trim();
            if (code.isEmpty()) {
                layout_verification_code.setError(getResources().getString(R.string.enter_password));
                // Shows the error under the field and focuses it, which may also raise the
                // keyboard.
                requestFocus(inputCode);
            } else {
                // Clears any error left from an earlier empty submit before the request starts.
                layout_verification_code.setErrorEnabled(false);
                verify(code);
            }
        }
    }

    //App version
    private int getCodeVersion()
    {
        // Fallback used when the package lookup throws: Config.APP_VERSION, cast to int.
        int v = (int) Config.APP_VERSION ;
        try {
            v = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    //Android ID
    private String getAndroidIp() {
        // Returned as "0" only if the Settings lookup throws.
        String  android_id = "0";
        try {
            android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch ( Exception e) {
        }
        return android_id;
    }

    //phone_model
    private String getDeviceName() {
        //to avoid repeated manufacturer name on description
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-insensitive prefix check: manufacturer "abc" with model "abc 5" gives "Abc 5",
        // while model "Z5" gives "Abc Z5".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String s) {
        // Null or empty input yields "" rather than throwing.
        if (s == null || s.length() == 0) {
            return "";
        }
        // Only the first character is upper-cased; the rest is kept as is, so "x1" becomes "X1".
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    private void requestFocus(View view) {
        // The soft keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Verifying user password
     * */
    private void verify(final String verificationPassword) {
        // Check Internet
        if (!MyApplication.getInstance().CheckForInternetConnection())
            return;

        // Both the connection check above and this null check return silently, with no message
        // shown and the progress view left hidden.
        if (user_id != null) {
            mVerificationMessageView.setText(R.string.please_wait_moment);
            // Hidden again in each listener path below: success, wrong password, JSON failure and
            // network error.
            showProgress(true);

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    EndPoints.VERIFY_PASSWORD, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The raw reply is logged only when MyApplication.show_logs is set.
                    if (MyApplication.show_logs)
                        Log.e(TAG, "verify password response: " + response);
                    showProgress(false);
                    try {
                        showProgress(false);
                        // Any missing or mistyped key jumps to the catch. Preference values
                        // already written before that key stay stored, and the user is shown a
                        // server problem message.
                        JSONObject jRoot = new JSONObject(response);
                        // Check for error node in json
                        if (!jRoot.getBoolean("error")) {
                            JSONObject jUser = jRoot.getJSONObject("user");
                            // A JSON null comes back from getString as the text "null", which is
                            // mapped to a Java null here and for the image below.
                            String userName = jUser.getString("name").equals("null") ? null : jUser.getString("name");
                            String userID = jUser.getString("user_id");
                            String userTombstone = null;
                            Integer userLevel = jUser.getInt("level");
                            // The User object carries id, name and level, with 0 and a null
                            // tombstone; points, bucks and the rest are stored through separate
                            // preference setters below.
                            User user = new User(userID, userName, 0, userTombstone, userLevel);
                            // Storing user in shared preferences
                            MyApplication.getInstance().getPrefManager().storeUser(user);
                            // Written one after another in this order, so a missing key part way
                            // through leaves the earlier values stored.
                            MyApplication.getInstance().getPrefManager().setPoint(jUser.getInt("points"));
                            MyApplication.getInstance().getPrefManager().setBuck(jUser.getInt("bucks"));
                            MyApplication.getInstance().getPrefManager().setTip(jUser.getInt("tip"));
                            MyApplication.getInstance().getPrefManager().setUserNumGame(jUser.getInt("num_game"));
                            MyApplication.getInstance().getPrefManager().setKeyUserBio(jUser.getString("bio"));
                            MyApplication.getInstance().getPrefManager().setUserWinAsMafia(jUser.getInt("win_as_mafia"));
                            MyApplication.getInstance().getPrefManager().setUserWinAsCivilian(jUser.getInt("win_as_civilian"));
                            MyApplication.getInstance().getPrefManager().setKeyUserNumLike(jUser.getInt("num_like"));
                            MyApplication.getInstance().getPrefManager().setKeyUserNumMission(jUser.getInt("num_mission"));
                            MyApplication.getInstance().getPrefManager().setKeyUserNumTrophy(jUser.getInt("num_trophy"));
                            MyApplication.getInstance().getPrefManager().setKeyUserNumFollowers(jUser.getInt("num_followers"));
                            MyApplication.getInstance().getPrefManager().setKeyUserNumFollowing(jUser.getInt("num_following"));
                            // Any nonzero hide_level means hidden; for example, 2 gives true.
                            MyApplication.getInstance().getPrefManager().setKeyUserHideLevel(jUser.getInt("hide_level") == 0 ? false : true);
                            MyApplication.getInstance().getPrefManager().setKeyUserNumName(jUser.getInt("alias_change_number"));
                            MyApplication.getInstance().getPrefManager().setActiveTombstoneId(jUser.getString("tombstone_id"));
                            MyApplication.getInstance().getPrefManager().setActiveGunId(jUser.getString("gun_id"));
                            MyApplication.getInstance().getPrefManager().setActiveStarId(jUser.getString("star_id"));
                            // Only exactly 1 marks the account verified; for example, 2 gives
                            // false.
                            MyApplication.getInstance().getPrefManager().setIsVerified(jUser.getInt("blue_tick") == 1 ? true : false);
                            MyApplication.getInstance().getPrefManager().setKeyUserCupCount(jUser.getInt("cup_counter"));
                            MyApplication.getInstance().getPrefManager().setKeyUserToken(jUser.getString("user_token"));
                            String profileImage = jUser.getString("image").equals("null") ?
                                    null: jUser.getString("image");
                            MyApplication.getInstance().getPrefManager().setProfileImage(profileImage);
                            // Records the current local time in "yyyy-MM-dd HH:mm:ss" form as the
                            // last pointing time.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = Calendar.getInstance().getTime();
                            MyApplication.getInstance().getPrefManager().setLastPointingTime(dateFormat.format(date));
                            // Sets the first-enter and guide-attention flags to false and the
                            // account type to "personal" after each successful sign-in.
                            MyApplication.getInstance().getPrefManager().setFirstEnter(false);
                            MyApplication.getInstance().getPrefManager().setShowGuidAttention(false);
                            MyApplication.getInstance().getPrefManager().setAccountType("personal");
                            // Launch main activity
                            Intent intent = new Intent(VerificationPassword.this, MainActivity.class);
                            startActivity(intent);
                            // Finishes so Back from the main screen does not return to the
                            // password form.
                            VerificationPassword.this.finish();
                        } else {
                            // wrong password
                            String errorMsg = getResources().getString(R.string.password_is_not_correct);
                            showSnackbar(errorMsg);
                            // The link becomes visible on the first rejection; later rejections
                            // only raise the count, since the link is already shown.
                            count_forget_password ++;
                            if (count_forget_password == 1)
                                forget_password.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        // Hides progress again in case the parse failed before reaching the call
                        // in the try block.
                        showProgress(false);
                        Log.e(TAG, "json parsing error: " + e.getMessage());
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    showProgress(false);
                    // Volley leaves networkResponse null when no HTTP response arrived, for
                    // example on a timeout, so the log line can print "null" for the code.
                    NetworkResponse networkResponse = error.networkResponse;
                    Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                    String errorMsg = getResources().getString(R.string.problem_connecting_server);
                    showSnackbar(errorMsg);
                }
            }) {

                // Volley calls this when it builds the POST body, so the version, device id and
                // model are read at send time, not when the request object is created.
                @Override
                protected Map<String, String> getParams() {
                    // Posting params to verify password url
                    Map<String, String> params1 = new HashMap<String, String>();
                    params1.put("password", verificationPassword);
                    params1.put("user_id", user_id);
                    params1.put("version_code", String.valueOf(getCodeVersion()));
                    // Sent under the key "mac_ip"; the value is the Settings.Secure ANDROID_ID
                    // string from getAndroidIp.
                    params1.put("mac_ip", getAndroidIp());
                    params1.put("phone_model", getDeviceName());
                    return params1;
                }

            };

            // Adding request to request queue
            MyApplication.getInstance().addToRequestQueue(strReq, 0);
        }
    }

    /**
     * Fetches an image through the shared Volley ImageLoader and stores it, encoded by
     * BitMapToString, as the profile image preference.
     */
    private void getUserImage(final String imgURL)
    {
        // Check Internet
        if (!MyApplication.getInstance().CheckForInternetConnection())
            return;

        if (user_id != null) {
            mVerificationMessageView.setText(R.string.please_wait_moment);
            showProgress(true);
            MyApplication.getInstance().getImageLoader().get(imgURL, new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(TAG, "Image Load Error: " + error.getMessage());
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                    // Volley's ImageLoader can call onResponse first with a null bitmap while the
                    // network load is pending, so only a non-null bitmap is stored.
                    if (response.getBitmap() != null) {
                        // load image into store
                        MyApplication.getInstance().getPrefManager().setProfileImage(
                                MyApplication.getInstance().
                                BitMapToString(response.getBitmap()));
                    }
                }
            });
        }
    }

    public void showProgress(final boolean show) {
        // Exactly one of the status view and the form is visible after each call.
        mVerificationStatusView.setVisibility(show ? View.VISIBLE : View.GONE);
        mVerificationFormView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showSnackbar( String message)
    {
        // Anchored to the form view; the "Action" button has a null listener, so tapping it only
        // dismisses the snackbar.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.verification_password_form),
                message, Snackbar.LENGTH_LONG).setAction("Action", null);

        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.no_color));
        // Looks up the snackbar's internal text view by the Material library id so the app font
        // and black text color can be applied.
        TextView textView = (TextView) sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));

        snackbar.show();
    }
}
