/*
 * Runs the sign-in screen, offering phone-number login, guest login and Google sign-in, each gated
 * on the terms checkbox; on success it moves to MainActivity or a verification screen. onCreate
 * jumps to MainActivity when a user is already stored, then wires the views and keeps the buttons'
 * clickability and opacity in step with the checkbox and with the phone rule shared by
 * isValidPhone and validatePhone. Each login path checks connectivity, shows the shared
 * non-cancelable progress dialog and posts a Volley StringRequest. Its listener hides the dialog,
 * parses the JSON reply and, for guest and Google logins, copies the returned user fields into the
 * preference manager. A ConnectivityChecker may replace Config.BASE_IP with a domain it reports as
 * reachable, both at startup and after a failed guest login.
 */
package com.garsario.mafiaonline.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.helper.ConnectivityChecker;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.model.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener for the GeneralDialogFragment alerts it shows, so it
 * implements both dialog callbacks.
 */
public class LoginActivity extends AppCompatActivity implements GeneralDialogFragment.OnDialogFragmentClickListener {

    /**
     * Used as the tag for every Log call in this activity.
     */
    private String TAG = "Iran_Mafia";
    private Button btnEnter, btnEnterGuest;
    private TextInputLayout inputLayoutPhone;
    private EditText inputPhone;
    ConnectivityManager conMgr;
    private TextView need_support,text_message,term_conditions,accept_condition_txt;
    private CheckBox conditions_check;
    /**
     * Set from the "checked" intent extra in onCreate; when true, the terms box starts ticked and
     * the guest and Google buttons start enabled.
     */
    boolean privacy_checked=false;
    /**
     * Set from the "forget_password" extra; when true, login() sends the user to VerificationCode
     * even if the server reports that the number already has a password.
     */
    boolean forget_password=false;



    /**
     * Created in onCreate, so showDialog and hideDialog must not run before onCreate; it is made
     * non-cancelable there, so only hideDialog closes it.
     */
    ProgressDialog pDialog;

    /**
     * The isShowing guard means a second call while a request is pending keeps the one dialog on
     * screen instead of showing it again.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Every Volley response and error listener in this class calls this before it parses or
     * reports anything, so the dialog closes whatever the outcome.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Loaded once in onCreate and reused for the text views, the Google button label and each
     * snackbar.
     */
    Typeface tf;


    // Google Client
    SignInButton btnSignInGoogle;
    /**
     * Request code that onActivityResult matches in order to route the Google sign-in result to
     * handleSignInResult.
     */
    private static final int RC_SIGN_IN = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Forces a left-to-right layout for this window whatever the device locale is.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // The navigation bar color is applied only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.red_navigation));
        }
        setContentView(R.layout.activity_login);

        // A stored user means an earlier login succeeded. finish() does not return from onCreate,
        // so the setup below still runs before the activity closes.
        if (MyApplication.getInstance().getPrefManager().getUser() != null) {
            // user is already logged in. Take him to main activity
            Log.i(TAG, "onCreate: "+MyApplication.getInstance().getPrefManager().getUser().getName());
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        // The font file name comes from MyApplication.fonts, inside the font folder of the assets.
        tf = Typeface.createFromAsset(this.getAssets(), "font/" + MyApplication.fonts);
        inputLayoutPhone = findViewById(R.id.input_layout_phone);
        inputLayoutPhone.setTypeface(tf);
        text_message = findViewById(R.id.text_message);
        text_message.setTypeface(tf);
        inputPhone = findViewById(R.id.input_phone);
        inputPhone.setTypeface(tf);
        term_conditions = findViewById(R.id.terms_conditions);
        term_conditions.setTypeface(tf);
        accept_condition_txt = findViewById(R.id.accept_rules);
        accept_condition_txt.setTypeface(tf);
        conditions_check= findViewById(R.id.conditions_check_box);
        btnSignInGoogle = findViewById(R.id.btn_sign_in_google);
        btnEnter = findViewById(R.id.btn_enter);
        btnEnter.setTypeface(tf);
        need_support=findViewById(R.id.need_support);
        need_support.setTypeface(tf);
        // Enter starts dimmed; the checkbox listener and validatePhone enable it only when the box
        // is ticked and the phone number passes the rule.
        btnEnter.setClickable(false);
        btnEnter.setAlpha(0.7f);
        btnEnterGuest = findViewById(R.id.btn_enter_guest);
        btnEnterGuest.setTypeface(tf);
        btnEnterGuest.setClickable(false);
        btnEnterGuest.setAlpha(0.7f);
        Intent intent=getIntent();
        // Both extras default to false when the launching intent leaves them out.
        privacy_checked = intent.getBooleanExtra("checked",false);
        forget_password = intent.getBooleanExtra("forget_password",false);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));// Displaying a progress dialog

        // Set Google Client
        btnSignInGoogle.setSize(SignInButton.SIZE_STANDARD);
        // The Google button is hidden, although its listener, size and label are still set up.
        btnSignInGoogle.setVisibility(View.GONE);

        // Re-validates the number after every edit, so the error text and the Enter state follow
        // what has been typed.
        inputPhone.addTextChangedListener(new Watcher());
        conMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is tested again here because setOnClickListener makes a view clickable,
                // which undoes the setClickable(false) call made before it.
                if(conditions_check.isChecked()){
                    login();
                }else {
                    showSnackbar(getResources().getString(R.string.set_privacy_policy));
                }

            }
        });
        btnEnterGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same terms gate as Enter; checkLogin takes the guest path and needs no phone
                // number.
                if(conditions_check.isChecked()){
                    checkLogin();
                }else {
                    showSnackbar(getResources().getString(R.string.set_privacy_policy));
                }

            }
        });

        btnSignInGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(conditions_check.isChecked()){
                    signIn();
                }else {
                    showSnackbar(getResources().getString(R.string.set_privacy_policy));
                }
            }
        });

        term_conditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(LoginActivity.this,PrivacyPolicy.class);
                startActivity(intent);
            }
        });
        need_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, BackUpActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);

            }
        });
        // setChecked runs before the change listener is attached below, so that listener does not
        // fire for it and the button states are set by hand here.
        if(privacy_checked){
            conditions_check.setChecked(true);
            btnSignInGoogle.setAlpha(1);
            btnSignInGoogle.setClickable(true);
            btnEnterGuest.setClickable(true);
            btnEnterGuest.setAlpha(1f);

        }else {
            btnSignInGoogle.setAlpha(.5f);
            btnSignInGoogle.setClickable(false);
            btnEnterGuest.setClickable(false);
            btnEnterGuest.setAlpha(0.7f);
        }
       // Keeps the three buttons in step with the box. The Google button has only its opacity
       // changed here; its clickability stays as set above.
       conditions_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
           // Uses isValidPhone, which has no side effects, so ticking the box neither shows the
           // phone error nor moves focus. For example, with the box ticked, 0 followed by ten
           // digits enables Enter, while a 10-character entry leaves it dimmed.
           if(b && isValidPhone(inputPhone.getText().toString().trim())){
               btnEnter.setClickable(true);
               btnEnter.setAlpha(1f);
               inputLayoutPhone.setErrorEnabled(false);
           }else {
               btnEnter.setClickable(false);
               btnEnter.setAlpha(0.7f);
               inputLayoutPhone.setErrorEnabled(false);
           }
           if(b){
               btnEnterGuest.setClickable(true);
               btnEnterGuest.setAlpha(1f);
           }else {
               btnEnterGuest.setClickable(false);
               btnEnterGuest.setAlpha(0.7f);
           }
           if(b){
               btnSignInGoogle.setAlpha(1);
           }else {
               btnSignInGoogle.setAlpha(.5f);
           }
           }
       });

       // Relies on the first child of SignInButton being a TextView; the cast throws
       // ClassCastException otherwise.
       TextView textView = (TextView) btnSignInGoogle.getChildAt(0);
       textView.setText(getResources().getString(R.string.enter_by_google));
       textView.setTypeface(tf);
       // The domain probe runs only when the device reports a connection and logging is off.
       if (!MyApplication.getInstance().CheckForInternetConnection()) {
           showSnackbar(getResources().getString(R.string.please_check_internet_connection));
       }else {
           if (!MyApplication.show_logs) {
               checker.checkConnectivityWithDomains(MyApplication.domains);
           }
       }


    }
    /**
     * A field initializer, so the checker exists before onCreate calls
     * checkConnectivityWithDomains. Its callback rewrites the static Config.BASE_IP, which is
     * shared beyond this activity.
     */
    ConnectivityChecker checker = new ConnectivityChecker(this, new ConnectivityChecker.OnConnectionResultListener() {
        @Override
        public void onConnectionResult(String domain) {
            if (MyApplication.show_logs) {
                Log.e(TAG, "Connected to domain: " + domain);
            }
            // BASE_IP is changed before reInitEndPoint runs, so anything that call derives from
            // BASE_IP picks up the new domain.
            Config.BASE_IP = "https://" + domain;
            EndPoints.reInitEndPoint();
        }

        @Override
        public void onConnectionFailed() {
            // This is only logged; Config.BASE_IP keeps its previous value.
            Log.e(TAG, "Failed to connect to any domain");
        }
    });


    /**
     * Guest login: posts device details to CHECK_LOGIN_GUEST, and a non-zero user_id in a
     * successful reply signs the user in as a guest.
     */
    private void checkLogin() {

        // Returns before the dialog is shown, so this path needs no hideDialog.
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                EndPoints.CHECK_LOGIN_GUEST, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs) {
                    Log.e(TAG, "check login guest response: " + response);
                }
                hideDialog();
                try {
                    // Parsing happens after the dialog is hidden, so a malformed reply still
                    // leaves the screen usable.
                    JSONObject obj = new JSONObject(response);
                    // check for error
                    if (obj.getBoolean("error") == false) {
                        // When "error" is true, a server problem message is shown instead.
                        int id = obj.getInt("user_id");
                        // A user_id of 0 takes the alert path, where the server's message is shown
                        // in a one-button alert.
                        if (id != 0) {// userID of guest
                            JSONObject userObj = obj.getJSONObject("user");

                            String name =null;
                            // org.json returns the text "null" for a JSON null, so that text is
                            // mapped to a Java null. A name actually spelled "null" is treated the
                            // same way.
                            if (!userObj.getString("name").equals("null")) {
                                name = userObj.getString("name");
                            }
                            // Passes 0 and null for the third and fourth User arguments; only the
                            // id, name and level come from the reply.
                            User user = new User(userObj.getString("user_id"),
                                    name, 0, null, userObj.getInt("level"));
                            // storing user in shared preferences
                            MyApplication.getInstance().getPrefManager().storeUser(user);

                            // Keys are read one by one, and a missing or non-numeric key throws
                            // JSONException at that point. Values stored before it stay stored,
                            // and the catch below shows the server message.
                            MyApplication.getInstance().getPrefManager().setPoint(userObj.getInt("points"));
                            MyApplication.getInstance().getPrefManager().setBuck(userObj.getInt("bucks"));
                            MyApplication.getInstance().getPrefManager().setKeyUserBio(userObj.getString("bio"));
                            MyApplication.getInstance().getPrefManager().setUserNumGame(userObj.getInt("num_game"));
                            MyApplication.getInstance().getPrefManager().setUserWinAsMafia(userObj.getInt("win_as_mafia"));
                            MyApplication.getInstance().getPrefManager().setUserWinAsCivilian(userObj.getInt("win_as_civilian"));
                            MyApplication.getInstance().getPrefManager().setKeyUserNumLike(userObj.getInt("num_like"));
                            // hide_level arrives as an int; any non-zero value is stored as true.
                            MyApplication.getInstance().getPrefManager().setKeyUserHideLevel(userObj.getInt("hide_level") != 0);
                            MyApplication.getInstance().getPrefManager().setKeyUserCupCount(userObj.getInt("cup_counter"));
                            MyApplication.getInstance().getPrefManager().setKeyUserToken(userObj.getString("user_token"));
                            String img = null;
                            // Applies the same "null"-text mapping as for the name, this time to
                            // the profile image.
                            if (!userObj.getString("image").equals("null"))
                                img = userObj.getString("image");
                            MyApplication.getInstance().getPrefManager().setProfileImage(img);
                            // Records the current time in the device's default time zone, in a
                            // 24-hour format, as the last pointing time.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = Calendar.getInstance().getTime();
                            String strDate = dateFormat.format(date);
                            MyApplication.getInstance().getPrefManager().setLastPointingTime(strDate);
                            MyApplication.getInstance().getPrefManager().setFirstEnter(true);
                            // Only this guest path sets an account type; loginByGoogle leaves the
                            // stored value unchanged.
                            MyApplication.getInstance().getPrefManager().setAccountType("guest");
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            // finish removes this screen, so pressing back from MainActivity does
                            // not return to the login form.
                            finish();
                        }else {
                            String message = obj.getString("message");
                            GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON,
                                    message, getResources().getString(R.string.information), R.layout.dialog_alert_on_button)
                                    .show(getSupportFragmentManager(), "dialog");
                        }
                    } else {
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                } catch (JSONException e) {
                    // The dialog is already hidden; a malformed response shows a server problem
                    // message.
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                NetworkResponse networkResponse = error.networkResponse;
                // networkResponse is null when no HTTP reply arrived, and string concatenation
                // prints that as null without throwing.
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                // A failed guest request starts a new domain probe, so a later attempt may use a
                // different Config.BASE_IP; the phone and Google paths do not do this.
                checker.checkConnectivityWithDomains(MyApplication.domains);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            /**
             * Passing request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // mac_ip carries the ANDROID_ID value from getAndroidIp, or "0" if that lookup
                // throws.
                params.put("version_code", String.valueOf(getCodeVersion()));
                params.put("mac_ip", getAndroidIp());
                params.put("phone_model", getDeviceName());
                params.put("store", String.valueOf(Config.store));
                return params;
            }

        };
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }


    /**
     * Launches the Google account picker; the outcome comes back in onActivityResult under
     * RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = MyApplication.mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleSignIn.getLastSignedInAccount(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in fails or is cancelled. That case is only
            // logged: the user sees no message and no progress dialog is shown.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            loginByGoogle(account.getId(), account.getIdToken(),
                    account.getEmail(), account.getDisplayName());

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }



    /**
     * Google login: posts the account details to LOGIN_GOOGLE and, on success, stores the same
     * user fields as checkLogin plus the email.
     */
    private void loginByGoogle(final String personId, final String tokenId,
                               final String email, final String personName) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                EndPoints.LOGIN_GOOGLE, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs) {
                    Log.i(TAG, "log in by google response: " + response);
                }
                hideDialog();
                try {
                    JSONObject obj = new JSONObject(response);
                    // check for error
                    if (obj.getBoolean("error") == false) {
                        // Unlike the guest path, there is no user_id check; error being false is
                        // enough to store the user.
                        JSONObject userObj = obj.getJSONObject("user");
                        String name=null;
                        if(!userObj.getString("name").equals("null")){
                            name=userObj.getString("name");
                        }
                        User user = new User(userObj.getString("user_id"),
                                name, 0, null, userObj.getInt("level"));
                        // storing user in shared preferences
                        MyApplication.getInstance().getPrefManager().storeUser(user);

                        MyApplication.getInstance().getPrefManager().setPoint(userObj.getInt("points"));
                        MyApplication.getInstance().getPrefManager().setBuck(userObj.getInt("bucks"));
                        MyApplication.getInstance().getPrefManager().setUserNumGame(userObj.getInt("num_game"));
                        MyApplication.getInstance().getPrefManager().setKeyUserBio(userObj.getString("bio"));
                        MyApplication.getInstance().getPrefManager().setUserWinAsMafia(userObj.getInt("win_as_mafia"));
                        MyApplication.getInstance().getPrefManager().setUserWinAsCivilian(userObj.getInt("win_as_civilian"));
                        MyApplication.getInstance().getPrefManager().setKeyUserNumLike(userObj.getInt("num_like"));
                        MyApplication.getInstance().getPrefManager().setKeyUserHideLevel(userObj.getInt("hide_level") != 0);
                        MyApplication.getInstance().getPrefManager().setKeyUserCupCount(userObj.getInt("cup_counter"));
                        MyApplication.getInstance().getPrefManager().setKeyUserToken(userObj.getString("user_token"));
                        // The email stored here comes from the Google account, not from the server
                        // reply.
                        MyApplication.getInstance().getPrefManager().setKeyUserEmail(email);
                        String img = null;
                        if (!userObj.getString("image").equals("null"))
                            img = userObj.getString("image");
                        MyApplication.getInstance().getPrefManager().setProfileImage(img);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = Calendar.getInstance().getTime();
                        String strDate = dateFormat.format(date);
                        MyApplication.getInstance().getPrefManager().setLastPointingTime(strDate);
                        MyApplication.getInstance().getPrefManager().setFirstEnter(true);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // When error is true, this path shows the email message instead of the
                        // server-connection message used elsewhere.
                        showSnackbar(getResources().getString(R.string.email_is_not_correct));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    showSnackbar(getResources().getString(R.string.problem_connecting_server));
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
             * Passing request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("version_code", String.valueOf(getCodeVersion()));
                params.put("mac_ip", getAndroidIp());
                params.put("phone_model", getDeviceName());
                // Each null account field is sent as the text "null", so all four keys are always
                // present with a string value.
                params.put("token_id", tokenId == null ? "null" : tokenId);
                params.put("user_email", email == null ? "null" : email);
                params.put("user_name", personName == null ? "null" : personName);
                params.put("person_id", personId == null ? "null" : personId);
                return params;
            }

        };
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }


    protected void setGooglePlusButtonText(SignInButton signInButton, String buttonText) {
        // Find the TextView that is inside of the SignInButton and set its text
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);

            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setText(buttonText);
                return;
            }
        }
    }
    private void revokeAccess() {

        MyApplication.mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }
    /**
     * Required by the dialog listener interface; neither button runs any code here.
     */
    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String tag, int id) {


    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String tag, int id) {

    }

    /**
     * Uses the installed versionCode, and falls back to Config.APP_VERSION cast to int when the
     * package lookup fails.
     */
    private int getCodeVersion(){
        PackageInfo pInfo = null;
        int versionCode = (int)Config.APP_VERSION;
        try {
            pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Any exception during the lookup yields "0", so the request parameter always gets a value.
     */
    private String getAndroidIp(){
        try{
            return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception e){
            return "0";
        }

    }

    /**
     * Drops the manufacturer when the model already starts with it, ignoring case. For example,
     * manufacturer abc with model abc Z5 gives Abc Z5, and with model Z5 it also gives Abc Z5.
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Uppercases only the first character. Null or empty input gives an empty string, z5 gives Z5,
     * and Z5 is returned unchanged.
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
     * Phone login: asks CHECK_PASSWORD whether the number has a password, then moves to the
     * password screen or the code verification screen.
     */
    private void login() {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
		
        // No message is needed here because validatePhone has already shown the error during
        // editing.
        if (!isValidPhone(inputPhone.getText().toString().trim())) {
            return;
        }

        // Captured once as final, so the request parameters and the next screen get the same
        // trimmed number.
        final String phone = inputPhone.getText().toString().trim();
        showDialog();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                EndPoints.CHECK_PASSWORD, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e(TAG, "check password response: " + response);
                hideDialog();
                try {
                    JSONObject obj = new JSONObject(response);
                    // check for error
                    if (obj.getBoolean("error") == false) {
                        // forget_password forces the code path even when the number has a
                        // password; only the password path passes the server's user_id on.
                        if (obj.getBoolean("has_password") && !forget_password) {
                            Intent intent = new Intent(LoginActivity.this, VerificationPassword.class);
                            intent.putExtra("phone",phone);
                            intent.putExtra("user_id", obj.getString("user_id"));
                            startActivity(intent);
                            finish();
                        }else {
                            Intent intent = new Intent(LoginActivity.this, VerificationCode.class);
                            intent.putExtra("phone",phone);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the dialog is already closed and no
                    // message is shown.
                    Log.e(TAG, "json parsing error: " + e.getMessage());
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
             * Passing request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Only the trimmed phone number is sent on this path, with no device details.
                params.put("phone", phone);
                return params;
            }

        };
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }


    /**
     * Styles the snackbar with the shared typeface and black text on the no_color background, and
     * shows it for LENGTH_LONG.
     */
    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar
                .make(findViewById(R.id.login_form), message, Snackbar.LENGTH_LONG)
                .setAction("Action", null);

        View snackbarView = snackbar.getView();

        snackbarView.setBackgroundColor(getResources().getColor(R.color.no_color));

        // Looks up the Material library's own text view inside the snackbar so it can be restyled.
        TextView tv = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setTypeface(tf);
        tv.setTextColor(getResources().getColor(R.color.black));

        snackbar.show();
    }

    /**
     * The keyboard is forced visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Same rule as isValidPhone. On failure it also shows the error, disables Enter and focuses
     * the field; on success it clears the error and enables Enter only if the terms box is ticked.
     */
    private boolean validatePhone() {
        String phone = inputPhone.getText().toString().trim();

        // isEmpty is tested first so substring(0, 1) never runs on an empty string. For example, a
        // 10-character entry starting with 0 passes the first two tests and fails the length test.
        if (phone.isEmpty() || !phone.substring(0, 1).equals("0") || phone.length() != 11) {
            inputLayoutPhone.setError(getString(R.string.phone_is_not_true));
            btnEnter.setClickable(false);
            btnEnter.setAlpha(0.7f);
            requestFocus(inputPhone);
            return false;
        } else {
            if(!conditions_check.isChecked()) {
                btnEnter.setClickable(false);
                btnEnter.setAlpha(0.7f);
                inputLayoutPhone.setErrorEnabled(false);
            }else {
                btnEnter.setClickable(true);
                btnEnter.setAlpha(1f);
                inputLayoutPhone.setErrorEnabled(false);
            }
        }

        return true;
    }

    /**
     * Static and free of side effects: true only for exactly 11 characters beginning with 0. Only
     * the length and the first character are checked.
     */
    private static boolean isValidPhone(String phone) {
        return !(TextUtils.isEmpty(phone) || phone.substring(0, 1).equals("0") == false || phone.length() != 11);
    }

    /**
     * Only afterTextChanged acts, so validation runs once each edit has been applied to the text.
     */
    private class Watcher implements TextWatcher {

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void afterTextChanged(Editable editable) {
            validatePhone();
        }
    }

}
