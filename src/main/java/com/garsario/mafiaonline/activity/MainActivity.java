/*
 * Runs the lobby: it checks the stored login, fills a six-room grid and a followed-users list, and
 * refreshes both from the server with Volley on create, resume and refresh. A room click passes
 * through enterRoom, an optional location fix and hasEntryCondition, whose error_reason opens
 * RoomActivity, VoiceRoomActivity or a dialog. A purchase sets the static buySku, then goes either
 * through an IabHelper query, purchase and consume, or, for Config.store 4, through a checkout
 * token and a local broadcast; both paths end in one server call chosen by SKU. Static fields
 * carry state between these asynchronous steps and the dialog callbacks.
 */
package com.garsario.mafiaonline.activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.IInAppBillingService;
import com.codesgood.views.JustifiedTextView;
import com.farsitel.bazaar.ILoginCheckService;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.LiveFollowingAdapter;
import com.garsario.mafiaonline.adapter.RoomAdapter;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.helper.BazarPay;
import com.garsario.mafiaonline.helper.ConnectivityChecker;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.model.Live;
import com.garsario.mafiaonline.model.Room;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Inventory;
import ir.myket.billingclient.util.Purchase;
import java.util.ArrayList;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.helper.SocketListener;
import okhttp3.WebSocket;
import org.json.JSONObject;
import android.Manifest;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.garsario.mafiaonline.helper.NotificationUtils;
import java.util.List;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import com.garsario.mafiaonline.jalalicalendar.DateConverter;
import com.garsario.mafiaonline.jalalicalendar.JalaliDate;
import org.json.JSONArray;
import android.os.PersistableBundle;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import android.content.ActivityNotFoundException;
import android.provider.Settings;
import androidx.multidex.MultiDex;
import com.garsario.mafiaonline.helper.PersianSwear;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.model.User;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.view.animation.AnimationUtils;
import android.app.Activity;
import android.content.pm.PackageInfo;

/**
 * Main lobby screen. It shows the room grid and the live-following list, and handles store setup,
 * purchase broadcasts and the double-press exit.
 *
 * Sends purchase and account requests with Volley. Each method checks connectivity first, replaces
 * "_ID_" in an endpoint with a user id, and reports the server's "error" flag through snackbars.
 *
 * Main screen. It receives the store dialog's purchase callbacks and the general dialog's clicks,
 * and asks the server before entering a room.
 *
 * Main screen. It dispatches clicks on its buttons and runs the server checks that come before
 * entering a room or opening role selection. Its static fields outlive any single instance of this
 * activity.
 *
 * Main screen activity. It also receives clicks from its own views, from GeneralDialogFragment and
 * from StoreDialogFragment. Purchase state lives in static fields, so every instance of this
 * activity shares it.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, GeneralDialogFragment.OnDialogFragmentClickListener , StoreDialogFragment.StoreDialogListener {

    /**
     * Request code 11 is the one onRequestPermissionsResult treats as the microphone request;
     * ifHaveVoicePermission passes the same number as a literal, so both places must agree if the
     * value ever changes.
     */
    private static final int PERMISSION_REQUEST_RECORD_VOICE = 11;
    /**
     * Code 10 is answered in onRequestPermissionsResult with a short toast that only says whether
     * the grant succeeded; nothing else happens for it.
     */
    private static final int PERMISSION_REQUEST_READ_PHONE_STATE = 10;
    /**
     * Code given to the Play Services error dialog in checkPlayServices, which passes the same
     * value as a literal.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final int RC_REQUEST = 10001;
    /**
     * Result code that the role-selection screen must return for launcher to read its roles,
     * is_voice, show_roles and banner_text extras; any other result code, including a plain
     * cancel, is dropped and creates no room.
     */
    public static final int SELECT_ROLES_RESULT = 1001;
    /**
     * Offset added to the numeric user id before it goes into the share text. For example, id 500
     * is shared as 1632.
     * This offset is subtracted from buy_for_another to get the id placed in the URL. It is public
     * and mutable, so a change here changes every target URL built after it.
     */
    public static int adding_number = 1132;
    /**
     * Replaced on each successful initial-data response by the server's buffer_size; it is public
     * and static, so other classes read whatever the latest response set, or 8 before any response
     * arrived.
     */
    public static int multipy_buffer_size = 8;
    /**
     * Number of spins available, copied from num_wheel in the initial data and passed as text to
     * the chance-wheel dialog both by the wheel button and by the automatic popup.
     */
    public static int num_wheel;
    /**
     * Seconds until the next free spin: one day by default, then replaced by the server's
     * time_wheel on every successful load. The wheel dialog receives it as a string.
     */
    public static long secondsToNextRoulette = 24 * 60 * 60;
    /**
     * True while the wheel dialog's countdown runs; onPause cancels
     * GeneralDialogFragment.roulette_timer when this is set and then always resets it to false.
     */
    public static Boolean roulette_timer_is_running;
    /**
     * Read before opening the free-coin and profile dialogs so a second one is not stacked; this
     * class only reads it, so its value depends on the dialogs that set it.
     */
    public static Boolean dialog_is_showing;
    /**
     * Stops the initial-data response from opening the wheel dialog while one is already up. Every
     * onClick clears it before dispatch, the wheel button and the automatic popup set it, and a
     * cancel on dialog 40 clears it.
     */
    public static Boolean is_showing_roulette;
    /**
     * Gates launchPurchaseFlow in the inventory listener. Store 1 sets it from the login-check
     * service; initService sets it to true for stores 2 and 3 without asking anything; the store 4
     * path never reads it.
     */
    public static Boolean isLoggedInBazar;
    /**
     * Static, so it is shared by every instance of this activity. It is false until the first
     * onPause. onResume sets it false; onPause and onSaveInstanceState set it true.
     */
    private static Boolean savedInstanceStateDone;
    /**
     * SKU of a checkout handed to BazarPay. getCheckoutToken moves buySku here so the later
     * success broadcast knows what to grant, and every failure path, including the fail broadcast,
     * sets it back to null.
     */
    private static String buySkuBazarPay;
    /**
     * Checkout token returned by the server for the same purchase; a success broadcast grants
     * anything only when this is non-null and not empty and buySkuBazarPay is also set.
     */
    private static String checkoutTokenBazar;
    /**
     * SKU the user is trying to buy. Store and dialog callbacks set it; the purchase listener, the
     * checkout step and failed gift checks clear it. While it is non-null, an inventory query that
     * consumes nothing starts a purchase flow for it.
     */
    private static String buySku;
    /**
     * Shared code of a gift recipient as typed, that is the recipient's id plus adding_number.
     * While it is non-null, purchase endpoints target the recipient and the token gets the buyer
     * id appended; store-dialog clicks and free-coin clicks reset it to null.
     */
    private static String buy_for_another;
    /**
     * These five fields describe the room a pending dialog refers to. hasEntryCondition's case 1
     * and the grid's voice-room clicks fill them; onOkClicked and addMeAsAudience read them later
     * to build the room intent.
     */
    public static int current_owner_id;
    public static boolean current_show_roles;
    public static int current_num_voice;
    public static int current_room_code;
    public static int current_enter_option;

    static {
        // One boxed false is shared by all five Boolean fields. They must not be left null,
        // because conditions such as if (roulette_timer_is_running) unbox them and would throw a
        // NullPointerException.
        Boolean initial = false;
        roulette_timer_is_running = initial;
        dialog_is_showing = initial;
        is_showing_roulette = initial;
        isLoggedInBazar = initial;
        savedInstanceStateDone = initial;
        buySkuBazarPay = null;
        checkoutTokenBazar = null;
        buySku = null;
        buy_for_another = null;
        // Defaults used if onOkClicked builds a room intent before any server reply filled them:
        // owner 1, roles shown, voice count -1, room code 0 and enter option 1.
        current_owner_id = 1;
        current_show_roles = true;
        current_num_voice = -1;
        current_room_code = 0;
        current_enter_option = 1;
    }

    public boolean video_flag;
    public boolean request_for_video = false;
    /**
     * Set when a free box amount is claimed through onOkClicked; a successful updateUserPoint then
     * stores the claim time and clears it, and an error response clears it as well.
     */
    public boolean twenty_five_box = false;
    /**
     * While true, a successful updateUserPoint skips the win dialog and clears the flag instead.
     * checkVideoSource sets it before starting a video, and every error path of both methods
     * clears it.
     */
    public boolean watch_video = false;
    /**
     * True only between the store 3 billing service connecting and disconnecting; onDestroy
     * unbinds that connection only when this is true.
     */
    public boolean service_bind = false;
    public boolean is_completed_video_watching;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    /** The message socket, open while the lobby is shown, so that private messages reach it. */
    private WebSocket webSocket;
    ImageView history,
            guid,
            chance_wheel,
            setting,
            refresh,
            anim_trophy,
            help_icon;
    ImageView show_profile,
            mail,
            show_leaders,
            show_reputations,
            show_followers,
            btnToggleLive,
            taking_free_point;
    RelativeLayout reputation_alert_layout,
            requests_layout,
            mail_layout;
    /**
     * One non-cancelable progress dialog shared by all requests. showDialog and hideDialog check
     * isShowing, so overlapping requests never stack it, but the first response to finish hides it
     * for every request still running.
     */
    ProgressDialog pDialog;
    GeneralDialogFragment generalDialogFragment;
    GeneralDialogFragment generalDialogFragment_set_name;
    RoomAdapter roomAdapter;
    JustifiedTextView server_message;
    TextView num_requests,
            num_reputation,
            point;
    Animation animation;
    ImageView trophy_icon;
    String TAG = "Iran_Mafia";
    /**
     * Set just before the external profile is opened from the free-coin dialog; the next onResume
     * sees it and asks the server whether the follow happened, and that response or its error
     * clears it.
     */
    private boolean isOpenInstagram = false;
    /**
     * Guards the room grid against overlapping handling. It is set when a click starts and cleared
     * at every exit of that click, at the end of enterRoom, in getAudienceOption's callbacks, and
     * in onPause and onDestroy.
     */
    private boolean isClickInProgress = false;
    /**
     * Time in milliseconds of the last click that passed the time check; ignored clicks leave it
     * unchanged.
     */
    private long lastClickTime = 0;
    /**
     * Best location fix known so far. hasEntryCondition sends its latitude and longitude, or the
     * text null for both when it is null; the location listener and getLastKnownLocation overwrite
     * it.
     */
    Location current_location = null;
    String owner_id = "1";
    int room_min_height;
    /**
     * Each back press creates a new timer and stores it here, so the cancel inside onTick stops
     * the timer most recently created.
     */
    CountDownTimer Timer;
    /**
     * Kept so the store callbacks can dismiss the dialog before acting; it stays null until the
     * coin or plus button is pressed the first time.
     */
    StoreDialogFragment store_dialog;
    TextView num_buck;
    ImageView shopping_coin,
            coin_icon,
            buck_icon,
            plus_buck,
            plus_coin;
    Typeface tf;
    /**
     * Back presses counted inside the current 2.1 second window; a second press within it closes
     * the activity.
     */
    int exitFlag = 0;
    /**
     * Filled in onCreate and read later by setIconsSize and setIconsSize2, which scale views to
     * this screen's pixel size.
     */
    DisplayMetrics displayMetrics;
    int mWidthPixels, mHeightPixels;
    LiveFollowingAdapter liveAdapter;
    ConstraintLayout main, liveFollowingContainer;
    LinearLayout main_coin_cup_bar;
    LinearLayout main_bottom_bar;
    private OnBackPressedCallback callback;
    /**
     * True after toggleLiveListUi opened the followed-users panel. onResume and refreshPage close
     * the panel when it is set, and the toggle button uses it to choose between closing the panel
     * and loading the list.
     */
    boolean isLiveListOpen = false; // وضعیت باز یا بسته بودن لیست لایو

    /**
     * SKUs checked for unconsumed purchases. onCreate adds thirteen names, and the inventory
     * listener consumes any of them it finds owned before a new purchase may start; only names in
     * this list are consumed there.
     */
    ArrayList<String> additionalSkuList = new ArrayList<>();

    // The helper object
    IabHelper mHelper;
    /**
     * Billing interface from the store 3 service; only the service connection created in
     * initService writes it.
     */
    IInAppBillingService mService;
    /**
     * Created only when Config.store is 4 in onCreate; getCheckoutToken launches it, so that
     * purchase path needs this branch to have run.
     */
    BazarPay bazarPay;
    /**
     * Six fixed rooms built in onCreate. Position matters: setClickableForRooms treats indexes 0
     * to 5 by money and level and any later index by cup count, and the adapter shows them in this
     * order.
     */
    ArrayList<Room> RoomsList = new ArrayList<>();
    /**
     * Followed users shown in the horizontal list; both following loaders clear and refill it, and
     * removeFromLiveRooms reorders it.
     */
    ArrayList<Live> LiveList = new ArrayList<>();

    /**
     * Store 1 login-check binding. It is created on each onResume and unbound and cleared by
     * releaseService in onPause, so it is non-null only while the activity is resumed.
     */
    LoginCheckServiceConnection connection = null;
    /**
     * Store 3 billing binding made through the application context; onDestroy unbinds it when
     * service_bind is true.
     */
    ServiceConnection mServiceConn = null;
    LocationManager locationManager;
    LocationListener locationListener;
    ILoginCheckService service;
    RecyclerView liveRecyclerView;
    TextView tvNoLiveFollowing;

    /**
     * Shows the shared progress dialog only when it is hidden, so several requests can call this
     * without stacking dialogs.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Dismisses the shared progress dialog only if it shows. Every request that called showDialog
     * must reach this on success, on parse error and on network error, or the non-cancelable
     * dialog stays on screen.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * One receiver handles all three local actions. The buy actions stay registered from onCreate
     * to onDestroy, while the room-message action is registered only between onResume and onPause.
     */
    private BroadcastReceiver messageBroadcastReceiver;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches the started state; checkNumFollowers launches it.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only SELECT_ROLES_RESULT with data counts; a cancel or missing data leaves no
                // role selection and starts no room.
                if (result.getResultCode() == SELECT_ROLES_RESULT) {
                    Intent data = result.getData();
                    if (data != null) {
                        // The four extras are passed on as strings, possibly null;
                        // setUserSelectedRoles posts them and then enters the created room.
                        setUserSelectedRoles(
                                data.getStringExtra("roles"),
                                data.getStringExtra("is_voice"),
                                data.getStringExtra("show_roles"),
                                data.getStringExtra("banner_text")
                        );
                    }
                }
            }
    );

    // Switches the API base address to the first reachable domain and reloads the page
    ConnectivityChecker checker = new ConnectivityChecker(this, new ConnectivityChecker.OnConnectionResultListener() {
        // Called when getAllInitialData has failed and one domain answers. The new base is stored,
        // EndPoints.reInitEndPoint rebuilds every URL from it, and refreshPage resends the lobby
        // requests against it.
        @Override
        public void onConnectionResult(String domain) {
            if (MyApplication.show_logs)
                Log.e(TAG, "Connected to domain: " + domain);
            // The checker reports a bare domain, so the scheme is added here before the endpoints
            // are rebuilt from it.
            Config.BASE_IP = "https://" + domain;
            EndPoints.reInitEndPoint();
            refreshPage();
        }

        @Override
        public void onConnectionFailed() {
            // Only logged; the lobby keeps its cached values and the connection snackbar already
            // shown by the failed request.
            Log.e(TAG, "Failed to connect to any domain");
        }
    });

    // Consumes pending purchases, otherwise starts the purchase flow for buySku
    IabHelper.QueryInventoryFinishedListener mQueryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
        // Runs after checkForQueryInventory. It first hands every owned SKU in additionalSkuList
        // to consumeAsync, and only when nothing was consumed and buySku is set does it start a
        // new purchase or tell the user to log in.
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.i(TAG, "onQueryInventoryFinished: result : " + result);
            Log.i(TAG, "onQueryInventoryFinished: inv : " + inventory);
            // A failed query with a pending SKU shows a not-logged-in dialog for stores 1 to 3 and
            // stops. A failed query without one falls into the try block, where any exception,
            // such as a null inventory, is caught and printed.
            if (result.isFailure()) {
                Log.i(TAG, "onQueryInventoryFinished: there is some error");
                if (buySku != null) {
                    int messageId;
                    switch (Config.store) {
                        case 1:
                            messageId = R.string.you_are_not_login_in_bazar;
                            break;
                        case 2:
                            messageId = R.string.you_are_not_login_in_myket;
                            break;
                        case 3:
                            messageId = R.string.you_are_not_login_in_charkhone;
                            break;
                        // Any other store value, such as 4, returns without a dialog and leaves
                        // buySku as it was.
                        default:
                            return;
                    }
                    generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION,
                            getResources().getString(messageId), "info", R.layout.dialog_alert);
                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    return;
                }
            }
            // Consuming grants the item through mConsumeFinishedListener. If the inventory holds
            // an unconsumed tip while buySku is five_thousand, only the tip is consumed this
            // round, no purchase flow starts, and buySku stays set for a later query.
            try {
                boolean consuming = false;
                for (String sku : additionalSkuList) {
                    if (inventory.hasPurchase(sku) && inventory.getPurchase(sku) != null) {
                        mHelper.consumeAsync(inventory.getPurchase(sku), mConsumeFinishedListener);
                        consuming = true;
                    }
                }
                // pay_load is the fixed developer payload; the outcome of the store's purchase
                // screen arrives in mPurchaseFinishListener.
                if (!consuming && buySku != null) {
                    if (isLoggedInBazar) {
                        Log.i(TAG, "onQueryInventoryFinished: in if");
                        mHelper.launchPurchaseFlow(MainActivity.this, buySku, mPurchaseFinishListener, "pay_load");
                        return;
                    }
                    Log.i(TAG, "onQueryInventoryFinished: in else");
                    // Not logged in: store 1 also opens the store's login screen, stores 2 and 3
                    // only show a snackbar, and buySku stays set so a later query can retry.
                    switch (Config.store) {
                        case 1:
                            showSnackbar(getResources().getString(R.string.you_are_not_login_in_bazar));
                            logginInBazzar();
                            break;
                        case 2:
                            showSnackbar(getResources().getString(R.string.you_are_not_login_in_myket));
                            break;
                        case 3:
                            showSnackbar(getResources().getString(R.string.you_are_not_login_in_charkhone));
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the end of launchPurchaseFlow. A failure clears buySku and shows a snackbar; a
     * success consumes the purchase only when its SKU equals buySku, so a different SKU is left
     * owned for the next inventory query to consume.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                Log.i(TAG, "onIabPurchaseFinished: tere is some error in finishing purchase");
                showSnackbar(getResources().getString(R.string.unsuccessfully_buying));
                buySku = null;
                return;
            }
            // buySku is cleared before consuming, so an inventory query during the consume does
            // not launch the same purchase again.
            if (purchase.getSku().equals(buySku)) {
                buySku = null;
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
        }
    };

    // Delivers the consumed product to the user
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // Grants a consumed purchase by SKU. mHelper is null after onDestroy, so a late callback
        // does nothing; a failed consume grants nothing and the item stays owned for the next
        // query to consume.
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            if (mHelper == null)
                return;
            if (result.isSuccess()) {
                Log.d(TAG, "Consumption successful. Provisioning.");
                String sku = purchase.getSku();
                String token = purchase.getToken();
                String newPoint = null;
                // Coin packs only pick an amount, sent below; status SKUs call their own endpoint
                // with the purchase token. Keep this mapping equal to the one in
                // handleBuySuccessNotification: five_thousand and especial_offer both give 5500,
                // twenty_thousand and amazing_offer 22500, thousand 1250. Unknown SKUs grant
                // nothing.
                switch (sku) {
                    case "thousand":
                        newPoint = "1250";
                        break;
                    case "five_thousand":
                    case "especial_offer":
                        newPoint = "5500";
                        break;
                    case "twenty_thousand":
                    case "amazing_offer":
                        newPoint = "22500";
                        break;
                    case "fifty_thousand":
                        newPoint = "55000";
                        break;
                    case "one_hundred_thousand":
                        newPoint = "110000";
                        break;
                    case "change_name":
                        changeUserNameChance(sku, token, Config.store);
                        break;
                    case "cip_user":
                        setUserAsCIP(token, "cip_user", Config.store);
                        break;
                    case "premium_user":
                        setUserAsPremium(token, "premium_user", Config.store);
                        break;
                    case "tip":
                        addUserTip("tip", token, Config.store);
                        break;
                    case "fix_block":
                        changeBlockStatus("fix_block", token, Config.store);
                        break;
                    case "especially_user":
                        setUserAsVIP(token, "especially_user", Config.store);
                        break;
                    case "chance_wheel":
                        setUserChanceWheel(sku, token, Config.store);
                        break;
                    default:
                        break;
                }
                // Only coin packs reach updateUserPoint, with is_free false, so after success the
                // user's offer flag is cleared.
                if (newPoint != null)
                    updateUserPoint(newPoint, token, sku, Config.store, false);
            }
            Log.d(TAG, "End consumption flow.");
        }
    };

    /**
     * Binds to store 1's login-check service. Only when Config.store is 1 does it read the login
     * state; for other stores the connection is only logged.
     */
    public class LoginCheckServiceConnection implements ServiceConnection
    {

        @Override
        public void onServiceConnected(ComponentName name, IBinder boundService)
        {
            if (Config.store == 1)
            {
                service = ILoginCheckService.Stub.
                        asInterface((IBinder) boundService);
                try
                {
                    // A remote call, so it can throw; the exception is printed and isLoggedInBazar
                    // keeps its earlier value.
                    MainActivity.isLoggedInBazar = service.isLoggedIn();
                    Log.i(TAG, "onServiceConnected: is loggedInBazar: "+MainActivity.isLoggedInBazar);
                    if(isLoggedInBazar)
                    {
                    }
                    else
                    {
                    }
                }
                catch (Exception x)
                {
                    x.printStackTrace();
                }
            }
            Log.e(TAG,"onServiceConnected(): Connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // Only the interface is dropped; isLoggedInBazar keeps the last answer it received.
            service = null;
            Log.e(TAG,"onServiceDisconnected(): Disconnected");
        }
    }


    /**
     * Builds the lobby once: login check, views and listeners, the six rooms and two adapters, the
     * store's billing helper, the SKU list, receivers, the location listener and back handling.
     * Network loading is left to onResume, which runs right after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        int point_holder = 0;
        int buck_holder = 0;

        // Without a stored user or token nothing below can run, since later lines call getUser()
        // freely; the activity hands over to login and returns before binding any view.
        if (MyApplication.getInstance().getPrefManager().getUser() == null || MyApplication.getInstance().getPrefManager().getKeyUserToken() ==null ) {
            MyApplication.getInstance().launchLoginActivity(MainActivity.this);
            finish();
            return;
        }
        // Cached balances are shown until the server answers; a missing value counts as 0.
        if (MyApplication.getInstance().getPrefManager().getPoint() != null) {
            point_holder = MyApplication.getInstance().getPrefManager().getPoint();
        }
        if (MyApplication.getInstance().getPrefManager().getBuck() != null) {
            buck_holder = MyApplication.getInstance().getPrefManager().getBuck();
        }
        // A user without a name is asked for one at once; the text entered comes back through
        // onOkClicked, whose name branch checks it and sends it to the server.
        if (MyApplication.getInstance().getPrefManager().getUser().getName() == null) {
            generalDialogFragment_set_name = GeneralDialogFragment.newInstance(Config.DIALOG_SET_NAME, getResources().getString(R.string.please_choose_name), getResources().getString(R.string.set_name), R.layout.dialog_set_name);
            generalDialogFragment_set_name.show(getSupportFragmentManager(), "set_name_dialog");
        }
        // The navigation bar color is set only from API 26 up here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.red_navigation));
        }
        // Shared font for labels, snackbars and the guide; the asset path comes from
        // MyApplication.fonts.
        tf = Typeface.createFromAsset(getAssets(), "font/" + MyApplication.fonts);
        main = findViewById(R.id.main_constraint_layout);
        taking_free_point = findViewById(R.id.main_free_point);
        shopping_coin = findViewById(R.id.main_shopping_coin);
        show_profile = findViewById(R.id.main_show_profile);
        show_leaders = findViewById(R.id.main_show_leaders);
        guid = findViewById(R.id.main_guid);
        setting = findViewById(R.id.main_setting);
        history = findViewById(R.id.main_history);
        point = findViewById(R.id.main_user_point);
        refresh = findViewById(R.id.main_refresh);
        point.setTypeface(tf);
        server_message = findViewById(R.id.main_server_message);
        server_message.setTypeface(tf);
        num_requests = findViewById(R.id.main_alert_requests);
        num_reputation = findViewById(R.id.main_alert_reputations);
        num_reputation.setTypeface(MyApplication.tf_number);
        show_followers = findViewById(R.id.main_social_network);
        num_requests.setTypeface(tf);
        requests_layout = findViewById(R.id.main_request_layout);
        reputation_alert_layout = findViewById(R.id.main_reputation_layout);
        main_coin_cup_bar = findViewById(R.id.main_cup_coin_bar);
        coin_icon = findViewById(R.id.coin_main);
        trophy_icon = findViewById(R.id.main_show_trophies);
        buck_icon = findViewById(R.id.main_buck_icon);
        num_buck = findViewById(R.id.main_user_buck);
        num_buck.setTypeface(tf);
        mail = findViewById(R.id.main_social_mail);
        mail_layout = findViewById(R.id.main_mail_layout);
        chance_wheel = findViewById(R.id.main_chance_wheel);
        anim_trophy = findViewById(R.id.main_anim_trophy);
        plus_buck = findViewById(R.id.main_plus_buck);
        plus_coin = findViewById(R.id.main_plus_coin);
        show_reputations = findViewById(R.id.main_show_reputation);
        help_icon = findViewById(R.id.backup_icon);
        main_bottom_bar = findViewById(R.id.main_bottom_bar);
        btnToggleLive = findViewById(R.id.btn_toggle_live);
        tvNoLiveFollowing = findViewById(R.id.tv_no_live_following);
        liveFollowingContainer = findViewById(R.id.live_following_container);

        if (MyApplication.getInstance().getPrefManager().getShowHelpFlag()) {
            help_icon.setVisibility(View.VISIBLE);
        }
        // Every view below shares this activity's onClick, which dispatches on the view id.
        taking_free_point.setOnClickListener(this);
        shopping_coin.setOnClickListener(this);
        show_profile.setOnClickListener(this);
        guid.setOnClickListener(this);
        setting.setOnClickListener(this);
        history.setOnClickListener(this);
        refresh.setOnClickListener(this);
        mail.setOnClickListener(this);
        chance_wheel.setOnClickListener(this);
        show_leaders.setOnClickListener(this);
        show_followers.setOnClickListener(this);
        trophy_icon.setOnClickListener(this);
        anim_trophy.setOnClickListener(this);
        buck_icon.setOnClickListener(this);
        num_buck.setOnClickListener(this);
        plus_coin.setOnClickListener(this);
        plus_buck.setOnClickListener(this);
        point.setText(String.valueOf(point_holder));
        show_reputations.setOnClickListener(this);
        help_icon.setOnClickListener(this);
        num_buck.setText(String.valueOf(buck_holder));


        // Not cancelable, so only hideDialog can close it; every request path that shows it must
        // also hide it.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage(getResources().getString(R.string.please_wait_moment));

        btnToggleLive.setOnClickListener(this);

        SoundPoolManager.instantiate(this);
        MyApplication.isInBackground = false;
        // Stored in a field because setIconsSize and setIconsSize2 read it after onCreate has
        // finished.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;


        recyclerView = findViewById(R.id.main_room_list);
        liveRecyclerView = findViewById(R.id.main_room_live_following);
        // Defaults for the six rooms. getAllInitialData later overwrites enter coin, coins per
        // side, supervisor point, level, roles, day time, up level and classifier for each code
        // found in room_info. Role lists are joined with a space and the Arabic comma U+060C.
        RoomsList.add(new Room(R.drawable.yellow_hall, 2, false, 100, 200, 200, 100, 30000, 10, 180, true, false, 5, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss), R.drawable.yellow_hat, 6));
        RoomsList.add(new Room(R.drawable.black_hall, 6, false, 2000, 3200, 2800, 100, SocketListener.level4, 10, 240, true, false, 10, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss) + " \u060c" + getResources().getString(R.string.mafia_killer) + " \u060c" + getResources().getString(R.string.hacker) + " \u060c" + getResources().getString(R.string.genius), R.drawable.black_hat, 4));
        RoomsList.add(new Room(R.drawable.green_hall, 3, false, 500, 700, 500, 100, SocketListener.level1, 10, 240, true, false, 7, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss) + " \u060c" + getResources().getString(R.string.mafia_killer) + " \u060c" + getResources().getString(R.string.hacker) + " \u060c" + getResources().getString(R.string.genius), R.drawable.green_hat, 5));
        RoomsList.add(new Room(R.drawable.red_hall, 5, false, 10000, 20000, 20000, 100, SocketListener.level3, 10, 360, false, false, -1, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss) + " \u060c" + getResources().getString(R.string.mafia_killer) + " \u060c" + getResources().getString(R.string.hacker) + " \u060c" + getResources().getString(R.string.genius), R.drawable.red_hat, 3));
        RoomsList.add(new Room(R.drawable.blue_hall, 4, false, 1000, 1600, 1400, 100, SocketListener.level2, 10, 240, false, false, 7, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss) + " \u060c" + getResources().getString(R.string.mafia_killer) + " \u060c" + getResources().getString(R.string.hacker) + " \u060c" + getResources().getString(R.string.genius), R.drawable.blue_hat, 4));
        RoomsList.add(new Room(R.drawable.purple_hall, 7, false, 400, 700, 600, 100, 30000, 10, 240, true, false, 7, 0, false, getResources().getString(R.string.Mafia) + " \u060c" + getResources().getString(R.string.civilian) + " \u060c" + getResources().getString(R.string.doctor) + " \u060c" + getResources().getString(R.string.police) + " \u060c" + getResources().getString(R.string.armored) + " \u060c" + getResources().getString(R.string.sniper) + " \u060c" + getResources().getString(R.string.mafia_boss), R.drawable.violet_hat, 5));


        // Room grid clicks: the image enters the room, the info button shows its details, and the
        // icon lists running games to watch, for voice rooms 5 and 6 only.
        roomAdapter = new RoomAdapter(this, R.layout.list_room, RoomsList, height, width, new RoomAdapter.ClickListener() {

            @Override
            public void onClick(View view, int position) {

                // Two guards run in order, a time check and an in-progress flag. With clicks at 0
                // ms and 300 ms, the second is ignored and lastClickTime stays 0; a click at 600
                // ms passes the time check again.
                long currentTime = System.currentTimeMillis();
                int id= view.getId();
                if (currentTime - lastClickTime < 500) {
                    // Ignore click if it's within 500 ms of the last click
                    Log.e(TAG, "onClick: is lower than 500ms");
                    // Clearing the in-progress flag here means an ignored fast click also lets the
                    // next accepted click through, even while the earlier one is still being
                    // handled.
                    isClickInProgress = false;
                    return;
                }
                lastClickTime = currentTime;
                // Set below until the chosen path ends; each exit of every branch clears it,
                // enterRoom at its end and getAudienceOption in its callbacks.
                if (isClickInProgress) {
                    Log.e(TAG, "onClick: is click in process");

                    // A click action is already in progress, ignore this click
                    return;
                }
                isClickInProgress = true;

                if(id==R.id.list_room_img) {
                    if(MyApplication.getInstance().getPrefManager().getUser().getName()==null){
                        showSnackbar(getResources().getString(R.string.select_name_first));
                        isClickInProgress = false;
                        return;
                    }

                    Room room = RoomsList.get(position);
                    // A locked room explains why. With the level too low, rooms above level 30000
                    // show an update prompt and others a level message; with enough level, the
                    // money is short, bucks for codes 5 and 6, coins otherwise. For example, level
                    // 12 against room level 30001 gives the update prompt.
                    if (!room.getIs_clickable() && !room.getIs_user_active()) {
                        int level=room.getLevel();

                        if (MyApplication.getInstance().getPrefManager().getUser().getLevel() < level) {

                            if(level>30000) {
                                switch (Config.store) {
                                    case 1:
                                        showSnackbar(getResources().getString(R.string.please_update_app_from_bazar));
                                        break;
                                    case 2:
                                        showSnackbar(getResources().getString(R.string.please_update_app_from_myket));
                                        break;
                                    case 3:
                                        showSnackbar(getResources().getString(R.string.please_update_app_from_charkhone));
                                        break;
                                    default:
                                        showSnackbar(getResources().getString(R.string.please_update_app));
                                        break;
                                }
                            }else {
                                showSnackbar(getResources().getString(R.string.your_level_is_not_enough));
                            }
                        } else {
                            if (room.getCode()==6 || room.getCode()==5 ) {
                                showSnackbar(getResources().getString(R.string.you_have_not_enough_bucks));
                            } else {
                                showSnackbar(getResources().getString(R.string.you_have_not_enough_points));
                            }
                        }
                        isClickInProgress = false;
                        return;
                    }


                    // Room codes 5 and 6 offer an enter-options dialog; all other rooms enter at
                    // once with option 1.
                    String code = String.valueOf(room.getCode());
                    String level = String.valueOf(room.getLevel());
                    String num_voice = String.valueOf(room.getNum_voice());
                    // Check if the code is "5" or "6"
                    if (code.equals("5") || code.equals("6")) {
                        // Saved in statics because the options dialog answers later through
                        // onOkClicked, which calls enterRoom with current_room_code and
                        // current_num_voice.
                        current_room_code = Integer.parseInt(code);
                        current_num_voice=Integer.parseInt(num_voice);
                        SoundPoolManager.playSound(46, 0);
                        GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ENTER_OPTIONS, String.valueOf(room.getEnter_coin()), String.valueOf(room.getSupervisor_point()), R.layout.dialog_enter_options);
                        generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                        isClickInProgress = false;
                        return;

                    } else {
                        // Continue with room opening logic
                        SoundPoolManager.playSound(2, 0);
                        // The second argument is the room's voice count passed as text; enter
                        // option 1 is a normal player entry.
                        enterRoom(code, num_voice, "1");

                    }
                }

                else if (id == R.id.list_room_info) {
                    // Builds the room's fields as JSON for the info dialog, with the room code as
                    // its second text; a JSON failure skips the dialog silently but still releases
                    // the click guard.
                    playSound(46);
                    Room room = RoomsList.get(position);
                    JSONObject json = new JSONObject();
                    try {
                        json.put("code", room.getCode());
                        json.put("enter_coin", room.getEnter_coin());
                        json.put("mafia_coin", room.getMafia_coin());
                        json.put("independent_coin", room.getIndependent_coin());
                        json.put("civilian_coin", room.getCivilian_coin());
                        json.put("level", room.getLevel());
                        json.put("num_people", room.getNum_people());
                        json.put("roles", room.getRoles());
                        json.put("add_bot", room.getAdd_bot());
                        json.put("show_roles", room.getShow_roles());
                        json.put("day_time", room.getDay_time());
                        json.put("num_voice", room.getNum_voice());
                        json.put("up_level", room.getUp_level());
                        json.put("classifier", room.getClassifier());
                        generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ROOM_INFORMATION, json.toString(), room.getCode().toString(), R.layout.dialog_room_informaition);
                        generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    } catch (Exception ignored) {
                    }
                    isClickInProgress = false;


                }

                else if(id==R.id.list_room_icon ){
                    // Only voice rooms 5 and 6 that the user is not already in can be watched;
                    // other icon clicks just release the click guard.
                    Log.e(TAG, "onClick: clicked here" );

                    Room room = RoomsList.get(position);
                // current_room_code and current_num_voice are kept for addMeAsAudience, which
                // builds the watcher intent; getAudienceOption releases the click guard when its
                // reply or error arrives.
                if(!room.getIs_user_active() && (room.getCode()==5 || room.getCode()==6)) {
                    String code=String.valueOf(room.getCode());
                    SoundPoolManager.playSound(46, 0);
                    current_room_code=room.getCode();
                    current_num_voice=room.getNum_voice();
                    getAudienceOption(code);
                }
                else {
                    isClickInProgress = false;
                }
                }

            }


            // Long presses on rooms do nothing.
            @Override
            public void onLongClick(View view, int position) {
            }
    }
        );

        recyclerView.setAdapter(roomAdapter);

        // Rooms are laid out in two columns.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager); //layoutManager
        recyclerView.setItemAnimator(new DefaultItemAnimator()); //item animator


        // Followed users' list. Tapping an image or private-room badge checks the server and then
        // that user's game; tapping the bio shows it; a long press on a live user's image shows
        // their game's roles.
        liveAdapter = new LiveFollowingAdapter(
                MainActivity.this,
                R.layout.list_live,
                LiveList,
                width,
                new LiveFollowingAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        int id = view.getId();

                        // The followed user's id becomes the owner id of the game that
                        // checkRoomSituation checks after the server check passes.
                        if (id == R.id.live_followers_image || id == R.id.private_active_room) {
                            Live live = LiveList.get(position);
                            if(live.getUser_id() != null) {

                                SoundPoolManager.playSound(2, 0);
                                checkServerAvailable(false, true, live.getUser_id());
                            }
                        }
                        else if (id == R.id.live_followers_bio) {

                            // The server sends the text empty when there is no bio; such entries
                            // open nothing.
                            if(LiveList.get(position).getBio() != null && !LiveList.get(position).getBio().equals("empty")) {
                                GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON, LiveList.get(position).getBio(), getResources().getString(R.string.private_hall_title), R.layout.dialog_alert_on_button);
                                generalDialogFragment.show(getSupportFragmentManager(), "dialog");

                            }
                        }

                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    // Only live users have a running game whose roles can be shown.
                    if(view.getId()==R.id.live_followers_image &&  LiveList.get(position).getIs_live()) {
                        String user_id = LiveList.get(position).getUser_id();
                        getAllRolesPrivate(user_id);
                    }

                    }
                }
        );
        liveRecyclerView.setAdapter(liveAdapter);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        liveRecyclerView.setLayoutManager(linearLayoutManager);
        liveRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 20 pixels to the right of every item, the last one included.
        liveRecyclerView.addItemDecoration(new HorizantalSpaceItemDecoration(20));

        // Computed from cached balances so the grid shows which rooms are open before the first
        // server reply.
        setClickableForRooms(point_holder, buck_holder);


        // Stores 1 to 3 use IabHelper with their own key, and store 3 also starts setup right
        // away; store 4 uses BazarPay; any other value leaves mHelper null, and the calls that use
        // it are wrapped in catches.
        switch (Config.store){
            case 1:

                String base64EncodedPublicKey = "BAZAAR_PUBLIC_KEY_PLACEHOLDER";
                mHelper = new IabHelper(this, base64EncodedPublicKey)
                        .enableDebugLogging(true);

                break;
            case 2:
                String x = "MYKET_PUBLIC_KEY_PLACEHOLDER";
                mHelper = new IabHelper(this, x).enableDebugLogging(true);
                break;
            case 3:
                String base64EncodedPublicKey2 = "CHARKHONEH_PUBLIC_KEY_PLACEHOLDER";
                mHelper = new IabHelper(this, base64EncodedPublicKey2).enableDebugLogging(true);
                isBazarInstalled();
                break;
            case 4:
                bazarPay = new BazarPay(this, this);
                break;
        }

        // Order does not matter; the inventory listener loops over all of them.
        additionalSkuList.add("five_thousand");
        additionalSkuList.add("twenty_thousand");
        additionalSkuList.add("one_hundred_thousand");
        additionalSkuList.add("change_name");
        additionalSkuList.add("fix_block");
        additionalSkuList.add("especially_user");
        additionalSkuList.add("especial_offer");
        additionalSkuList.add("amazing_offer");
        additionalSkuList.add("fifty_thousand");
        additionalSkuList.add("chance_wheel");
        additionalSkuList.add("cip_user");
        additionalSkuList.add("premium_user");
        additionalSkuList.add("tip");


        // Buy results come from the payment flow and room messages from push; an intent without an
        // action is ignored.
        messageBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null) {
                    switch (intent.getAction()) {

                        case "pushBuySuccessNotification":
                            Log.i(TAG, "room: text message success buy received");
                            handleBuySuccessNotification(intent);
                            break;
                        case "pushBuyFailNotification":
                            Log.i(TAG, "room: text message failed buy received");
                            handleBuyFaildNotification(intent);
                            break;
                        case "pushMessageRoomNotification":
                            handleMessageRoomNotification(intent);
                            break;
                    }

                }
            }
        };

        // Used by isGpsOn, getLastKnownLocation and onDestroy.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Every GPS update replaces the fix that hasEntryCondition will send.
                current_location = location;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {

            }
            @Override
            public void onProviderDisabled(String provider) {
            }
        };

        // Double press to leave. The first press shows a toast; each press starts a 2.1 second
        // timer that ticks every second. A tick that sees two or more presses finishes the
        // activity, and a timer that ends without that resets the count.
        callback = new OnBackPressedCallback(true ) {

            @Override
            public void handleOnBackPressed() {
                exitFlag++;
                if (exitFlag == 1) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.do_you_want_to_exit_click_twoice), Toast.LENGTH_SHORT).show();
                }
                // Example: a press at 0 sets the count to 1 and starts a timer; a press at 800 ms
                // sets it to 2 and starts another, and a later tick sees 2 and finishes. With no
                // second press, the first timer ends at 2.1 s and resets the count to 0.
                Timer = new CountDownTimer(2100, 1000) {
                    public void onTick(long millisUntilFinished) {
                        if (exitFlag > 1) {
                            Timer.cancel();
                            SoundPoolManager.cleanUp();
                            hideDialog();
                            finish();
                        }
                    }

                    public void onFinish() {
                        exitFlag = 0;
                    }
                }.start();

            }

        };
        getOnBackPressedDispatcher().addCallback(MainActivity.this, callback);


        // The guide hint shows only to named users below level 50 who have not seen it; unnamed
        // users see it after choosing a name in onOkClicked.
        if (!MyApplication.getInstance().getPrefManager().getShowGuidAttention() && MyApplication.getInstance().getPrefManager().getUser().getName() !=null && MyApplication.getInstance().getPrefManager().getUser().getLevel() < 50) {
            showGuid(getResources().getString(R.string.play_guidness), getResources().getString(R.string.play_guidness_exp), R.id.main_guid);

        }
        // Must run after displayMetrics is filled and all views are found.
        setIconsSize();
        // Offline at start: the server banner shows a hint to reconnect and tap refresh.
        if(!MyApplication.getInstance().CheckForInternetConnection()) {
            server_message.setVisibility(View.VISIBLE);
            server_message.setText(getResources().getString(R.string.check_internet_and_refresh));
        }

        // Buy results are registered here for the whole life of the activity, so a payment that
        // finishes while another screen is on top still reaches handleBuySuccessNotification.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageBroadcastReceiver, new IntentFilter("pushBuySuccessNotification"));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageBroadcastReceiver, new IntentFilter("pushBuyFailNotification"));
    }

    /**
     * Starts entry into a room. Type 7 only shows the room-creation request. Otherwise the entry
     * goes straight to hasEntryCondition when the option is above 2 or the user needs no location;
     * else it needs location permission, GPS on and a fix, polling up to 10 s for one.
     */
    private void enterRoom(String room_type, String room_name_en, String enter_option) {
        // room type "7" only shows the room-creation request dialog
        if (!room_type.equals("7")) {
                // enter_option must parse as a number. Option 3 watches without location; options
                // 1 and 2 need a location only when getUserActiveLocation is true.
                if (Integer.parseInt(enter_option) > 2 || !MyApplication.getInstance().getPrefManager().getUserActiveLocation())
                    hasEntryCondition(room_type, room_name_en, "1", (room_type.equals("5") || room_type.equals("6")) ? true : false, (!room_type.equals("5")) ? true : false, enter_option);
                else if (ifHavePermission()) {
                    if (isGpsOn()) {
                        current_location = getLastKnownLocation();
                        // For every call below the owner id is 1, ifVoice is true for codes 5 and
                        // 6, and access is false only for code 5.
                        if (current_location != null) {
                            hasEntryCondition(room_type, room_name_en, "1", (room_type.equals("5") || room_type.equals("6")) ? true : false, (!room_type.equals("5")) ? true : false, enter_option);
                        } else {
                            showDialog();
                            // Polls every 2 s for up to 10 s. A fix sends the request at once; GPS
                            // turned off stops polling and asks to turn location on. If the time
                            // runs out with GPS still on, the request goes out with null
                            // coordinates.
                            new CountDownTimer(10000, 2000) {
                                public void onTick(long millisUntilFinished) {
                                    current_location = getLastKnownLocation();
                                    if (current_location != null) {
                                        cancel();

                                        hasEntryCondition(room_type, room_name_en, "1", (room_type.equals("5") || room_type.equals("6")) ? true : false, (!room_type.equals("5")) ? true : false, enter_option);
                                    } else if (!isGpsOn()) {
                                        cancel();
                                        hideDialog();
                                        GeneralDialogFragment.newInstance(Config.DIALOG_ACTIVE_LOCATION, getResources().getString(R.string.turn_on_location), "location", R.layout.dialog_active_location).show(getSupportFragmentManager(), "dialog");
                                    }
                                }

                                public void onFinish() {
                                    if (isGpsOn()) {
                                        Log.i(TAG, "onFinish: finally current location is null");
                                        hasEntryCondition(room_type, room_name_en, "1", (room_type.equals("5") || room_type.equals("6")) ? true : false, (!room_type.equals("5")) ? true : false, enter_option);
                                    } else {
                                        hideDialog();
                                        GeneralDialogFragment.newInstance(Config.DIALOG_ACTIVE_LOCATION, getResources().getString(R.string.turn_on_location), "location", R.layout.dialog_active_location).show(getSupportFragmentManager(), "dialog");
                                    }
                                    Log.i(TAG, "on");
                                }
                            }.start();
                        }
                    } else {
                        // GPS off: the dialog's text is location, so its OK opens the system
                        // location settings through onOkClicked.
                        GeneralDialogFragment.newInstance(Config.DIALOG_ACTIVE_LOCATION, getResources().getString(R.string.turn_on_location), "location", R.layout.dialog_active_location).show(getSupportFragmentManager(), "dialog");
                    }
                }
        } else {
                    // Text -2 marks this dialog; its OK goes through onOkClicked to
                    // checkServerAvailable in creating mode, then to the follower check and role
                    // selection.
                    generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.request_for_creating_room), "-2", R.layout.dialog_alert);
                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
        // Runs as soon as the request or timer has been started, not when it ends, so another room
        // click may be accepted while the request is still out.
        isClickInProgress = false;
    }

    /**
     * Handles a pushed private message. It alerts only when the message's target id equals the
     * current user and the activity is not paused; on API 33 and above without notification
     * permission it asks for it and drops this message.
     */
    private void handleMessageRoomNotification(Intent intent) {
        String user_id = intent.getStringExtra("user_id");
        String user_id_m = intent.getStringExtra("user_id_m");
        String name = intent.getStringExtra("user_name");
        String message = intent.getStringExtra("message");
        if (user_id_m.equals(MyApplication.getInstance().getPrefManager().getUser().getId()) && !savedInstanceStateDone) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 300 has no branch in onRequestPermissionsResult, so a grant
                    // only helps later messages.
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 300);
                    return;
                }
                // An empty intent; showNotificationMessage adds NEW_TASK and CLEAR_TASK flags
                // before NotificationUtils posts it.
                Intent data = new Intent();
                showNotificationMessage(getApplicationContext(), name, message, "", data);
                playSound(47);
                // The animated message resource replaces the mail icon until getAllInitialData
                // sees is_pv 0 and restores the plain icon.
                Glide.with(MainActivity.this).load(R.raw.message).into(mail);
            } else {
                Intent data = new Intent();
                showNotificationMessage(getApplicationContext(), name, message, "", data);
                playSound(47);
                Glide.with(MainActivity.this).load(R.raw.message).into(mail);

            }
        }
    }

    /**
     * Grants a BazarPay purchase once. The SKU and token are copied to locals and the statics
     * cleared before granting, so a repeated broadcast finds them null and grants nothing.
     * Granting uses the stored token set by getCheckoutToken.
     */
    private void handleBuySuccessNotification(Intent intent) {
        String checkout_token = intent.getStringExtra("checkout_token");
        Log.i(TAG, "handleBuySuccessNotification: checkout_token:" + checkoutTokenBazar);
        Log.i(TAG, "handleBuySuccessNotification: buySku:" + buySkuBazarPay);

        if (buySkuBazarPay != null && checkoutTokenBazar != null && !checkoutTokenBazar.equals("")) {
            String updatablePoint = null;
            String buySkuInDialog = buySkuBazarPay;
            String updatabaleCheckoutToken = checkoutTokenBazar;
            buySkuBazarPay = null;
            checkoutTokenBazar = null;

            // Same mapping as mConsumeFinishedListener: coin packs choose an amount for
            // updateUserPoint, status SKUs call their own endpoint with the checkout token. An
            // unknown SKU grants nothing.
            switch (buySkuInDialog) {
                case "one_hundred_thousand":
                    updatablePoint = "110000";
                    break;
                case "fifty_thousand":
                    updatablePoint = "55000";
                    break;
                case "five_thousand":
                case "especial_offer":
                    updatablePoint = "5500";
                    break;
                case "twenty_thousand":
                case "amazing_offer":
                    updatablePoint = "22500";
                    break;
                case "thousand":
                    updatablePoint = "1250";
                    break;
                case "cip_user":
                    setUserAsCIP(updatabaleCheckoutToken,"cip_user",Config.store);
                    break;
                case "especially_user":
                    setUserAsVIP(updatabaleCheckoutToken,"especially_user",Config.store);
                    break;
                case "premium_user":
                    setUserAsPremium(updatabaleCheckoutToken,"premium_user",Config.store);
                    break;
                case "change_name":
                    changeUserNameChance(buySkuInDialog,updatabaleCheckoutToken,Config.store);
                    break;
                case "fix_block":
                    changeBlockStatus("fix_block",updatabaleCheckoutToken,Config.store);
                    break;
                case "tip":
                    addUserTip(buySkuInDialog,updatabaleCheckoutToken,Config.store);
                    break;
                case "chance_wheel":
                    setUserChanceWheel(buySkuInDialog,updatabaleCheckoutToken,Config.store);
                    break;
            }
            // is_free false, so after success the user's offer flag is cleared.
            if (updatablePoint != null)
                updateUserPoint(updatablePoint, updatabaleCheckoutToken,buySkuInDialog,Config.store,false);
        }
    }

    /**
     * Drops the pending checkout so a later success broadcast cannot grant it.
     */
    private void handleBuyFaildNotification(Intent intent) {
        buySkuBazarPay = null;
        checkoutTokenBazar = null;
        showSnackbar(getResources().getString(R.string.problem_in_buying_back_mony));
    }

    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        NotificationUtils notificationUtils = new NotificationUtils(context);
        // NEW_TASK with CLEAR_TASK makes opening the notification start a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    /**
     * Silent while paused or after state saving, so late network callbacks do not play sounds in
     * the background.
     */
    private void playSound(int sound_res) {
        if (!savedInstanceStateDone)
            SoundPoolManager.playSound(sound_res, 0);
    }

    /**
     * Highlights the view with the given id using the screen's font; a tap anywhere closes it.
     */
    private void showGuid(String title, String text, int id) {
        GuideView mGuideView = new GuideView.Builder(MainActivity.this)
                .setTitle(title)
                .setTitleTypeFace(tf)
                .setContentText(text)
                .setTargetView(findViewById(id))
                .setContentTextSize(14)
                .setTitleTextSize(16)

                .setContentTypeFace(tf)
                .setDismissType(DismissType.anywhere)
                .build();

        mGuideView.show();
    }

    /**
     * Returns whether the GPS provider is on. With both location permissions granted it also asks
     * for GPS updates into locationListener, so current_location keeps moving; any exception makes
     * it report true.
     */
    private Boolean isGpsOn() {
        Boolean isOn = true;
        LocationManager lm;
        try {
            lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            isOn = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return isOn;
            }
            // Zero interval and zero distance deliver every update the provider produces.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
        } catch (Exception ex) {
            isOn = true;
        }
        return isOn;
    }

    /**
     * Returns false and asks for fine location with code 3 when missing;
     * onRequestPermissionsResult's code 3 branch handles the answer.
     */
    private Boolean ifHavePermission() {
        Boolean have_permission = true;
        if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 3);
            have_permission = false;
        }
        return have_permission;
    }

    /**
     * Returns false and asks with code 11 when missing; the caller shows a microphone snackbar and
     * the user must retry after granting.
     */
    private Boolean ifHaveVoicePermission() {
        Boolean have_permission = true;
        if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.RECORD_AUDIO}, 11);
            have_permission = false;
        }
        return have_permission;
    }

    /**
     * Code 3: a grant starts GPS updates and reads the best known fix but does not resume the room
     * entry; a refusal with no rationale offers the app settings page. Code 10 shows a toast. Code
     * 11: a refusal with no rationale explains the microphone need.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check which request we're responding to
        if (requestCode == 3) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Both fine and coarse must be granted before requestLocationUpdates, or the call
                // would throw a SecurityException.
                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                    current_location = getLastKnownLocation();
                }


            } else {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Log.i(TAG, "onRequestPermissionsResult: shouldShowRequestPermissionRationale");
                } else {
                    // No rationale after a refusal means the system prompt will not appear again,
                    // so the dialog, with text permission, leads to the app details screen through
                    // onOkClicked.
                    GeneralDialogFragment.newInstance(Config.DIALOG_ACTIVE_LOCATION, getResources().getString(R.string.set_location_permission), "permission", R.layout.dialog_active_location).show(getSupportFragmentManager(), "dialog");
                }
            }
            return;
        } else if (requestCode == 10) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MainActivity.this, "Permission granted: " + requestCode, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivity.this, "Permission NOT granted: " + requestCode, Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (requestCode == 11) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.RECORD_AUDIO)) {
                    Log.i(TAG, "onRequestPermissionsResult: shouldShowRequestPermissionRationale");
                } else {
                    GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON, getResources().getString(R.string.set_audio_permission),getResources().getString(R.string.information), R.layout.dialog_alert_on_button).show(getSupportFragmentManager(), "dialog");
                }
            }
        }
    }

    /**
     * Picks the most accurate last known fix across enabled providers, the one with the smallest
     * accuracy radius. With gps at 20 m and network at 500 m it returns gps; providers without a
     * fix are skipped, and no fixes at all gives null.
     */
    private Location getLastKnownLocation() {
        Log.i(TAG, "getLastKnownLocation: 10");
        LocationManager mLocationManager = locationManager;
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;

        for (String provider : providers) {
            if (ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        Log.i(TAG, "getLastKnownLocation: best location :" + bestLocation);
        return bestLocation;
    }

    /**
     * Starts IabHelper setup and always queries the inventory afterwards, even when setup failed,
     * so the query listener decides what to tell the user. A null mHelper or a setup exception is
     * caught and printed.
     */
    private void isBazarInstalled() {
        try {
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        Log.d(TAG, "Problem setting up In-app Billing: " + result);
                    }
                    checkForQueryInventory();
                }
            });
        } catch (Exception e) {
            Log.i("Thread", "failed");
            e.printStackTrace();
        }
    }


    /**
     * Binds the store's services on every onResume. Store 2 assumes the user is logged in. Store 3
     * assumes it too and binds the first service answering the billing bind action. Store 1 binds
     * the login check, which sets isLoggedInBazar when connected. Store 4 binds nothing.
     */
    private void initService() {
        Intent intent ;
        switch (Config.store) {
            case 2:
                isLoggedInBazar = true;
                break;
            case 3:
                isLoggedInBazar = true;
                intent = new Intent("net.jhoobin.jhub.InAppBillingService.BIND");
                // Clearing the package lets queryIntentServices list every installed service for
                // that action; the first match's package is then set on the intent and kept in
                // Config.Jhoobin_package_name.
                intent.setPackage(null);
                Log.i(TAG, "initService: set package null");
                List<ResolveInfo> infos = getApplicationContext().getPackageManager()
                        .queryIntentServices(intent, 0);
                // No matching service means no binding, and mService stays null.
                if (infos != null && !infos.isEmpty()) {
                    Config.Jhoobin_package_name = infos.get(0).serviceInfo.packageName;
                    Log.i(TAG, "initService: joobin_package_name: "+Config.Jhoobin_package_name);
                    intent.setPackage(infos.get(0).serviceInfo.packageName);
                    mServiceConn = new ServiceConnection() {
                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            mService = null;
                            service_bind = false;
                            Log.i(TAG, "onServiceDisconnected: service disconnected");
                        }

                        @Override
                        public void onServiceConnected(ComponentName name,
                                                       IBinder service) {
                            mService = IInAppBillingService.Stub.asInterface(service);
                            service_bind = true;
                            Log.i(TAG, "onServiceConnected: service connected");
                        }
                    };
                    // Bound through the application context, so onDestroy unbinds it the same way;
                    // releaseService in onPause does not touch it.
                    getApplicationContext().bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE);
                }
                break;
            case 1:
                // Bazaar LogIn stuff

                connection = new LoginCheckServiceConnection();
                // Bound to this activity and released in onPause by releaseService.
                intent = new Intent("com.farsitel.bazaar.service.LoginCheckService.BIND");
                intent.setPackage("com.farsitel.bazaar");
                boolean bindRes = bindService(intent, connection, Context.BIND_AUTO_CREATE);
                Log.e(TAG, "initService() bound value: " + bindRes);

                break;
        }
    }

    /**
     * Unbinds only the store 1 login-check connection; the store 3 billing binding lasts until
     * onDestroy.
     */
    private void releaseService() {
        if (connection != null) {
            unbindService(connection);
            connection = null;
            Log.d(TAG, "releaseService(): unbound.");
        }
    }


    /**
     * Opens this app's page in store 1 through its deep link; startActivity throws
     * ActivityNotFoundException when no installed app handles it.
     */
    public void openBazaarApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details/modal?id=" + context.getPackageName()));
        intent.setPackage("com.farsitel.bazaar");
        context.startActivity(intent);
    }
    /**
     * Same for store 2, without pinning a package, so any app handling the scheme may open it.
     */
    public void openMyketApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("myket://details?id=" + context.getPackageName())));
    }

    /**
     * Asks IabHelper for owned purchases and SKU details of additionalSkuList; the answer goes to
     * mQueryFinishedListener. If the call throws, for example before setup ends or with no helper,
     * a pending SKU gets the store's not-logged-in dialog instead.
     */
    private void checkForQueryInventory() {
        try
        {
            mHelper.queryInventoryAsync(true, additionalSkuList, mQueryFinishedListener);
            Log.i(TAG, "checkForQueryInventory: hi");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            if (buySku!=null)
                switch (Config.store) {
                    case 1:
                        if (!isLoggedInBazar)
                            logginInBazzar();
                        // Store 1 also opens the store's login screen when the last known state is
                        // logged out.
                        generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.you_are_not_login_in_bazar), "info", R.layout.dialog_alert);
                        generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                        break;
                    case 2:
                        generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.you_are_not_login_in_myket), "info", R.layout.dialog_alert);
                        generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                        break;
                    case 3:
                       generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.you_are_not_login_in_charkhone), "info", R.layout.dialog_alert);
                       generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                        break;
                }

        }
    }

    /**
     * Grants VIP for a purchase token, to the current user or, with buy_for_another set, to the
     * recipient. buy_for_another is read again when params are built and when the answer arrives,
     * so it must not change until then. A network error is only logged.
     */
    private void setUserAsVIP(final String token, final String sku, final Integer store) {
        if(!MyApplication.getInstance().CheckForInternetConnection()){
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String url_without_another = EndPoints.USER_SET_ESPECIAL.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId());

        // The shared code is turned back into an id: code 1632 with adding_number 1132 targets
        // user 500.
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

                    // error false picks the self or the gift message by buy_for_another; error
                    // true falls through to the generic buying problem message.
                    if (!jObj.getBoolean("error") && buy_for_another == null) {
                        showSnackbar(getResources().getString(R.string.you_are_especially_user));
                        return;
                    }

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
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // For a gift the token becomes token,buyerId, for example T,77, so the server can
                // tell who paid.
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
     * Registers a push token for the current user and caches it in preferences only after the
     * server accepts it, so a failed attempt can be retried with the same token.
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

                    // The stored token changes only when error is false; a parse failure leaves
                    // the old one.
                    if (!jObj.getBoolean("error")) {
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
     * Asks the server by GET to send the current user a notification; the reply is parsed, but its
     * error flag changes nothing.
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
     * Grants CIP by the same rules as setUserAsVIP; for the current user it also reloads the
     * initial data so the hat icon and especial type update at once.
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
                        // The self message reuses the especial-user text.
                        showSnackbar(getResources().getString(R.string.you_are_especially_user));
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
     * Grants premium by the same rules as setUserAsCIP and reloads the initial data for the
     * current user.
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
     * Checks with the server whether the user may buy another block fix. If allowed, buy_sku
     * becomes buySku and the purchase starts by BazarPay or inventory query; error_num true means
     * the limit was reached.
     */
    private void checkBlockObligation(final String buy_sku) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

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
                hideDialog();

                try {
                    JSONObject jObj = new JSONObject(response);

                    // error is the request status and error_num the limit flag; both must be false
                    // before buying.
                    if (!jObj.getBoolean("error")) {

                        if (!jObj.getBoolean("error_num")) {

                            // buySku is set only now, so a refused check leaves any earlier
                            // pending SKU untouched.
                            buySku = buy_sku;

                            if (Config.store == 4) {

                                payByBazarPay();

                            } else {
                                checkForQueryInventory();
                            }

                        } else {
                            showSnackbar(getResources().getString(R.string.num_of_obligation_has_reached));
                        }


                    } else {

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
     * Records a paid block fix for the current user only; there is no gift variant of this call.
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

                    // Success only confirms the request; the block itself is handled by the
                    // server.
                    if (!jObj.getBoolean("error")) {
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
     * Grants one name change for the purchase, to the current user or to a gift recipient, by the
     * same rules as setUserAsVIP.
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
     * Grants a paid wheel spin to the current user, then reloads the initial data so num_wheel and
     * the automatic wheel popup update.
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

                    // The reload after success shows the new spin through the wheel popup when the
                    // lobby is in front.
                    if (!jObj.getBoolean("error")) {
                        showSnackbar(getResources().getString(R.string.you_can_rotate_wheel));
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

    /**
     * Store dialog clicks. Info keys show an explanation and buy nothing. Any other id is a SKU:
     * subscription SKUs ask for confirmation when a status is already active, and the rest go
     * straight to payment.
     */
    @Override
    public void onCoinBuyClickedFromDialog(String id) {
        // The store dialog closes before any follow-up dialog or payment starts.
        if (store_dialog != null)
            store_dialog.dismiss();
        // Cleared first so a purchase from this dialog is for the user, not a leftover recipient.
        buy_for_another = null;

        // These seven keys are explanations, not SKUs; buySku is not touched for them.
        if (id.equals("another") || id.equals("tip_store") || id.equals("cip") || id.equals("premium") || id.equals("vip") || id.equals("gift") || id.equals("name")) {
            switch (id) {
                case "another":
                    GeneralDialogFragment dialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, getResources().getString(R.string.another_store_txt_exp), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "tip_store":
                    dialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, getResources().getString(R.string.tip_store_txt_exp), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "cip":
                    dialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, getResources().getString(R.string.cip_user_txt_exp), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "premium":
                    dialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, getResources().getString(R.string.premium_user_txt_exp), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "vip":
                    dialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, getResources().getString(R.string.especial_user_txt_exp), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "gift":
                    dialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG, getResources().getString(R.string.gift_buy_txt), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case "name":
                    dialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON, getResources().getString(R.string.change_name_buy_txt), getResources().getString(R.string.information), R.layout.dialog_alert_on_button);
                    dialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
            }
            return;
        }
        // Set before the confirm dialog so onOkClicked's 3 branch can continue with it.
        buySku = id;
        if (buySku.equals("cip_user") || buySku.equals("especially_user") || buySku.equals("premium_user")) {
            // Any active status, types 1 to 7, asks first with text 3,sku, for example
            // 3,premium_user for a type 2 user. Type 0 or any other value pays at once.
            switch (MyApplication.getInstance().getPrefManager().getUserEspecialType()) {
                case 1:  // vip
                    generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_TWO_BUTTON, getResources().getString(R.string.subscribe_active_alert).replace("*", "VIP"), "3," + buySku, R.layout.dialog_two_button);
                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case 2:  // cip
                case 3:
                    generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_TWO_BUTTON, getResources().getString(R.string.subscribe_active_alert).replace("*", "CIP"), "3," + buySku, R.layout.dialog_two_button);
                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                case 7:  // PREMIUM
                case 6:  // PREMIUM
                case 4:  // PREMIUM
                case 5:  // PREMIUM
                    generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_TWO_BUTTON, getResources().getString(R.string.subscribe_active_alert).replace("*", "PREMIUM"), "3," + buySku, R.layout.dialog_two_button);
                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    break;
                default:
                    // Store 4 pays through a checkout token; every other store queries the
                    // inventory, which may consume leftovers before buying.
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

    /**
     * Gift purchase: id is sku,code and is checked by checkIdIsValid before any payment starts.
     */
    @Override
    public void onCoinAnotherBuyClickedFromDialog(String id) {
        if (store_dialog != null)
            store_dialog.dismiss();
        Log.e(TAG, "onCoinAnotherBuyClickedFromDialog: here " + id);
        // A null id closes the store and does nothing else.
        if (id != null) {
            checkIdIsValid(id);
        }
    }

    /**
     * Opens the store 1 app on its login screen; the next onResume rebinds the login check and
     * reads the new state.
     */
    private void logginInBazzar() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("bazaar://login"));
        intent.setPackage("com.farsitel.bazaar");
        startActivity(intent);
    }

    /**
     * Lists running games of a voice room code that can be watched. The click guard is released by
     * every reply and error; an expired session opens login, and an empty games array shows
     * nothing.
     */
    private void getAudienceOption(final String room_code) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            isClickInProgress = false;
            return;
        }
        String URL_USER_ROLES = EndPoints.GET_AUDIENCE_OPTION.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest postRequest = new StringRequest(Request.Method.POST, URL_USER_ROLES, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (MyApplication.show_logs)
                    Log.e(TAG, "get audience option: " + response);
                isClickInProgress = false;

                try {
                    JSONObject obj = new JSONObject(response);
                    // An expired session launches login; the games array is still parsed after
                    // that.
                    boolean isExpire = obj.getBoolean("expire");
                    if (isExpire) {
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                    }
                    try {
                        JSONArray jArray = obj.getJSONArray("games");
                        // The games array is passed as JSON text to the active-rooms dialog.
                        if (jArray.length() > 0) {
                            GeneralDialogFragment dialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ACTIVE_ROOMS, jArray.toString(), getResources().getString(R.string.active_rooms), R.layout.dialog_list_active_rooms);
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
     * Asks the server whether the user may enter or open the room. error_reason 0 opens it, 1
     * offers the game the user is already in, 4 reports short money with the current balance, 3
     * explains a block, 5 and 7 show messages. An expired session opens login.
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
                    // Hidden before any branch, including the expired one, because the polling
                    // path in enterRoom left the progress dialog up.
                    hideDialog();
                    boolean isExpire = obj.getBoolean("expire");
                    if (isExpire) {
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                    } else {
                        int error_reason = obj.getInt("error_reason");

                        switch (error_reason) {
                            case 0:
                                // Voice rooms also need the microphone; without it the permission
                                // is requested and the user must tap again. Only the voice intent
                                // carries enter_option.
                                if (ifVoice) {
                                    if (ifHaveVoicePermission()) {
                                        Intent intent = new Intent(MainActivity.this, VoiceRoomActivity.class);
                                        intent.putExtra("chat_room_id", "0");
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
                                // The dialog text is the running game's chat_room_id, and the
                                // statics below let onOkClicked's branch 0 reopen that room.
                                generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.you_are_in_running_game), obj.getString("chat_room_id"), R.layout.dialog_alert);
                                generalDialogFragment.show(getSupportFragmentManager(), "dialog");

                                MainActivity.current_room_code = obj.getInt("room_code");
                                MainActivity.current_owner_id = obj.getInt("owner_id");
                                MainActivity.current_num_voice = obj.getInt("num_voice");
                                MainActivity.current_show_roles = obj.getBoolean("show_roles");
                                MainActivity.current_enter_option = obj.getInt("enter_option");

                                break;
                            case 4:
                                // Bucks rooms 5, 6 and 10 store the returned point as the buck
                                // balance; others store it as coins, and the grid is recomputed
                                // with the other balance taken from the cache.
                                if (roomCode.equals("6") || roomCode.equals("5") || roomCode.equals("10")) {
                                    showSnackbar(getResources().getString(R.string.you_have_not_enough_bucks));
                                    MyApplication.getInstance().getPrefManager().setBuck(obj.getInt("point"));
                                    setClickableForRooms(MyApplication.getInstance().getPrefManager().getPoint(), obj.getInt("point"));
                                    num_buck.setText(String.valueOf(obj.getInt("point")));
                                } else {
                                    showSnackbar(getResources().getString(R.string.you_have_not_enough_points));
                                    setClickableForRooms(obj.getInt("point"), MyApplication.getInstance().getPrefManager().getBuck());
                                    MyApplication.getInstance().getPrefManager().setPoint(obj.getInt("point"));
                                    point.setText(String.valueOf(obj.getInt("point")));
                                }
                                break;
                            case 3:
                                // reason_id 10 and 11 have their own texts; any other id builds a
                                // block message with the time left and the reason.
                                int reason_id = obj.getInt("reason_id");
                                if (reason_id == 10) {
                                    String txt = getResources().getString(R.string.you_are_blocked_for_logging_out);
                                    generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, txt, "info", R.layout.dialog_alert);
                                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");

                                } else if (reason_id == 11) {
                                    String txt = obj.getString("reason_text");
                                    generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, txt, "info", R.layout.dialog_alert);
                                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");

                                } else {
                                    // Hours left are split into days and hours: 53 gives 2 days
                                    // and 5 hours.
                                    int hours = obj.getInt("remain_block_hour");
                                    String block_time = obj.getString("last_block_t");
                                    String txt = getResources().getString(R.string.you_are_blocked);
                                    int days = hours / 24;
                                    int remain_hours = hours % 24;
                                    DateConverter dateConverter = new DateConverter();
                                    // last_block_t is read by position: characters 0 to 3 are the
                                    // year, 5 to 6 the month, 8 to 9 the day, and from 11 on the
                                    // time. The date is shown in the Jalali calendar.
                                    JalaliDate jd = dateConverter.gregorianToJalali(Integer.parseInt(block_time.substring(0, 4)), Integer.parseInt(block_time.substring(5, 7)), Integer.parseInt(block_time.substring(8, 10)));
                                    String yearname = String.valueOf(jd.getYear()) + "/" + jd.getMonthPersian().getValue() + "/" + String.valueOf(jd.getDay());
                                    // The template's marks are replaced in turn: - by the time, *
                                    // by days, # by hours, + by the Jalali date and % by the
                                    // reason.
                                    txt = txt.replace("-", block_time.substring(11, block_time.length()));
                                    txt = txt.replace("*", String.valueOf(days));
                                    txt = txt.replace("#", String.valueOf(remain_hours));
                                    txt = txt.replace("+", yearname);

                                    String reason = getResources().getString(R.string.reason_block_text);
                                    // Reason ids without a case keep the generic reason text.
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

                                    // The second text passes days,hours to the block dialog.
                                    generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_BLOCK_INFO, txt, String.valueOf(days) + "," + String.valueOf(remain_hours), R.layout.dialog_block_info);
                                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                                }
                                break;
                            case 5:
                                generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.location_alert), "info", R.layout.dialog_alert);
                                generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                                break;
                            case 7:
                                generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, obj.getString("message"), "info", R.layout.dialog_alert);
                                generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                                break;
                            default:
                                // Any unknown error_reason gets a generic server problem snackbar.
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
                // lat and lng are the text null when no fix exists; owner_id 1 is what enterRoom
                // passes for public rooms.
                Map<String, String> params = new HashMap<String, String>();
                params.put("owner_id", owner_id);
                params.put("room_code", roomCode);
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

    /**
     * Returns true only when Play Services report SUCCESS. A problem the user can fix shows the
     * Play Services dialog with request code 9000; anything else shows a snackbar and closes the
     * activity.
     */
    private boolean checkPlayServices() {
        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int googlePlayServicesCheck = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // Every result other than SUCCESS returns false, whether or not a dialog was shown.
        if (googlePlayServicesCheck != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(googlePlayServicesCheck)) {
                googleApiAvailability.getErrorDialog(this, googlePlayServicesCheck,
                        9000).show();
            } else {
                Log.i(TAG, "This device is not supported. Google Play Services not installed!");
                showSnackbar(getResources().getString(R.string.This_device_is_not_supported_Google_Play_Servic));
                finish();
            }
            return false;
        }
        return true;
    }
    

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop Main: on onStop");
        super.onStop();
    }


    @Override
    protected void onRestart() {
        Log.i(TAG, "onRestart Main: on Restart");
        super.onRestart();
    }

    /**
     * Resumes in this order: mark active so sounds and dialogs may show, refresh the coin label,
     * listen for room messages, open the message socket, check a pending follow, clear
     * notifications, bind store services, set up billing and query leftovers, reload players and
     * initial data, close the followed panel.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume Main: on resume");
        savedInstanceStateDone = false;
        // The label uses the cached balance until getAllInitialData stores the server's.
        point.setText(String.valueOf(MyApplication.getInstance().getPrefManager().getPoint()));

        MyApplication.isInBackground = false;
        // Paired with the unregister in onPause, so room messages are handled only while resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageBroadcastReceiver,
                new IntentFilter("pushMessageRoomNotification"));
        // Closed in onPause, so this socket exists only while the activity is resumed.
        webSocket = SocketListener.openForMessages(this, MyApplication.getInstance().getPrefManager().getUser().getId());

        if(isOpenInstagram){
            // Set before leaving for the external profile; the check runs on return.
            checkFollowInstagram();
        }

        // The user is in the lobby, so posted notifications are removed.
        NotificationUtils.clearNotifications();

        initService();
        // Runs setup and an inventory query on each resume, which also consumes purchases left
        // unconsumed earlier.
        isBazarInstalled();

        getAllPlayersInRoom();
        getAllInitialData();

        if(isLiveListOpen){
            // The panel is closed on return so its list is not shown stale; the toggle button
            // reloads it.
            toggleLiveListUi(false, false);
        }
    }

    /**
     * Scales views from sizes designed for a 1080 by 2116 pixel screen. On a 1440 by 2960 screen a
     * 100 px height becomes 139 px and a 100 px width 133 px, both truncated.
     */
    private void setIconsSize(){
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;

        int mainHeight = 2116;
        int mainWidth = 1080;

        ConstraintLayout.LayoutParams coinCupLP = (ConstraintLayout.LayoutParams)main_coin_cup_bar.getLayoutParams();
        // Height scales by the screen height ratio and width by the width ratio, so the bar
        // follows the screen's shape.
        coinCupLP.height = (int) (getResources().getDimension(R.dimen.main_coin_cup_bar_height)*screenHeight/mainHeight);
        coinCupLP.width = (int) (getResources().getDimension(R.dimen.main_coin_cup_bar_width)*screenWidth/mainWidth);
        coinCupLP.rightToRight = R.id.main_constraint_layout;
        coinCupLP.topToTop = R.id.main_constraint_layout;
        // Integer math truncates: a 25 px top margin on a 2960 px high screen becomes 74000 / 2116
        // = 34.
        coinCupLP.setMargins(0, 25*screenHeight/2116, 25*screenWidth/1080, 0);
        main_coin_cup_bar.setLayoutParams(coinCupLP);


        ConstraintLayout.LayoutParams hatLP = (ConstraintLayout.LayoutParams)show_followers.getLayoutParams();
        hatLP.width = (int) (getResources().getDimension(R.dimen.main_hat_width)*screenWidth/mainWidth);
        hatLP.setMargins(0, 0, 0, 30*screenWidth/1080);
        show_followers.setLayoutParams(hatLP);

        RelativeLayout.LayoutParams mailLP = (RelativeLayout.LayoutParams) mail.getLayoutParams();
        mailLP.height = (int) (getResources().getDimension(R.dimen.main_mail_height)*screenHeight/mainHeight);
        mail.setLayoutParams(mailLP);

        ConstraintLayout.LayoutParams reputationLP = (ConstraintLayout.LayoutParams) reputation_alert_layout.getLayoutParams();
        reputationLP.width = (int) (getResources().getDimension(R.dimen.main_reputation_width)*screenWidth/mainWidth);
        // Height uses the same width-based value, keeping the badge square.
        reputationLP.height = (int) (getResources().getDimension(R.dimen.main_reputation_width)*screenWidth/mainWidth);
        reputationLP.setMargins(0, 0, 40*screenWidth/1080, 40*screenWidth/1080);
        reputation_alert_layout.setLayoutParams(reputationLP);

        ConstraintLayout.LayoutParams requestRelativeLayoutLP = (ConstraintLayout.LayoutParams) requests_layout.getLayoutParams();
        // Fixed sizes in density units, not scaled by the screen.
        requestRelativeLayoutLP.width = MyApplication.getInstance().densityToPixel(40, false);
        requestRelativeLayoutLP.height = MyApplication.getInstance().densityToPixel(30, false);
        requests_layout.setLayoutParams(requestRelativeLayoutLP);

        ConstraintLayout.LayoutParams btnToggleLiveParams = (ConstraintLayout.LayoutParams) btnToggleLive.getLayoutParams();
        btnToggleLiveParams.height = MyApplication.getInstance().densityToPixel(60, false);
        btnToggleLive.setLayoutParams(btnToggleLiveParams);

        ConstraintLayout.LayoutParams relativeLayoutLP = (ConstraintLayout.LayoutParams) mail_layout.getLayoutParams();
        relativeLayoutLP.setMargins(40*screenWidth/1080, 0, 0, 30*screenWidth/1080);
        mail_layout.setLayoutParams(relativeLayoutLP);

        ConstraintLayout.LayoutParams lampLP = (ConstraintLayout.LayoutParams) guid.getLayoutParams();
        lampLP.height = (int) (getResources().getDimension(R.dimen.main_lamp_height)*screenHeight/mainHeight);
        guid.setLayoutParams(lampLP);

        // One square size for the four bottom buttons, taken from the width ratio.
        int buttonSize = (int) (getResources().getDimension(R.dimen.height_Of_button_main)*screenWidth/mainWidth);
        android.widget.LinearLayout.LayoutParams settingLP = (LinearLayout.LayoutParams) setting.getLayoutParams();
        settingLP.height = buttonSize;
        settingLP.width = buttonSize;
        setting.setLayoutParams(settingLP);

        android.widget.LinearLayout.LayoutParams refreshLP = (LinearLayout.LayoutParams) refresh.getLayoutParams();
        refreshLP.height = buttonSize;
        refreshLP.width = buttonSize;
        refresh.setLayoutParams(refreshLP);

        android.widget.LinearLayout.LayoutParams historyLP = (LinearLayout.LayoutParams) history.getLayoutParams();
        historyLP.height = buttonSize;
        historyLP.width = buttonSize;
        history.setLayoutParams(historyLP);

        android.widget.LinearLayout.LayoutParams chanceWheelLP = (LinearLayout.LayoutParams) chance_wheel.getLayoutParams();
        chanceWheelLP.height = buttonSize;
        chanceWheelLP.width = buttonSize;
        chance_wheel.setLayoutParams(chanceWheelLP);

        LinearLayout.LayoutParams coinLP = (LinearLayout.LayoutParams) coin_icon.getLayoutParams();
        coinLP.width = (int) (getResources().getDimension(R.dimen.main_coin)*screenWidth/mainWidth);
        coin_icon.setLayoutParams(coinLP);

        LinearLayout.LayoutParams plusBuckLP = (LinearLayout.LayoutParams) plus_buck.getLayoutParams();
        plusBuckLP.width = (int) (getResources().getDimension(R.dimen.main_plus)*screenWidth/mainWidth);
        plus_buck.setLayoutParams(plusBuckLP);

        LinearLayout.LayoutParams plusCoinLP = (LinearLayout.LayoutParams) plus_coin.getLayoutParams();
        plusCoinLP.width = (int) (getResources().getDimension(R.dimen.main_plus)*screenWidth/mainWidth);
        plus_coin.setLayoutParams(plusCoinLP);

        LinearLayout.LayoutParams buckIconLP = (LinearLayout.LayoutParams) buck_icon.getLayoutParams();
        buckIconLP.width = (int) (getResources().getDimension(R.dimen.main_buck)*screenWidth/mainWidth);
        buck_icon.setLayoutParams(buckIconLP);

        ConstraintLayout.LayoutParams mainBottomBarLP = (ConstraintLayout.LayoutParams) main_bottom_bar.getLayoutParams();
        mainBottomBarLP.height = MyApplication.getInstance().densityToPixel(90, false);
        main_bottom_bar.setLayoutParams(mainBottomBarLP);
    }
    

    /**
     * Alternative scaling by width only: every design size is multiplied by screen width / 1080.
     */
    private void setIconsSize2(){
        int screenWidth = displayMetrics.widthPixels;
        // Example: a 720 px wide screen gives scale 0.667, so a 110 px button becomes 73 px.
        float scale = ((float)screenWidth/(float)1080);

        autoScaleView(main_coin_cup_bar, 316, 170, scale);
        autoScaleView(show_followers, 160, -1, scale);
        autoScaleView(reputation_alert_layout, 130, 130, scale);

        autoScaleView(setting, 110, 110, scale);
        autoScaleView(refresh, 110, 110, scale);
        autoScaleView(history, 110, 110, scale);
        autoScaleView(chance_wheel, 110, 110, scale);

        ConstraintLayout.LayoutParams mailLP = (ConstraintLayout.LayoutParams) mail_layout.getLayoutParams();
        mailLP.leftMargin = (int)(40f * scale);
        mailLP.bottomMargin = (int)(30f * scale);
        mail_layout.setLayoutParams(mailLP);
    }


    /**
     * Applies a design size times scale with a floor of 50 px; a width or height of 0 or below
     * leaves that dimension unchanged. 110 at scale 0.5 gives 55, and at 0.4 gives 44, raised to
     * 50.
     */
    private void autoScaleView(View view, int width, int height, float scale){
        if(view == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if(width > 0){
            params.width = Math.max((int)((float)width * scale), 50);
        }
        if(height > 0){
            params.height = Math.max((int)((float)height * scale), 50);
        }
        view.setLayoutParams(params);
    }


    /**
     * Loads followed users with the progress dialog and opens the panel, showing the list or the
     * empty text by count. error true leaves the panel closed; a network error shows a snackbar.
     */
    private void getAllLiveFollowing(){
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();
        try {
            String url = EndPoints.USER_LIVE_FOLLOWING.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

            StringRequest strReq = new StringRequest(Request.Method.GET, url,
                    response -> {
                        if (MyApplication.show_logs)
                            Log.e(TAG, "get live following response: " + response);
                        hideDialog();

                        try {
                            JSONObject obj = new JSONObject(response);

                            // check for error
                            if (!obj.getBoolean("error")) {
                                JSONArray users = obj.getJSONArray("users");
                                // Cleared before refilling, so an empty users array empties the
                                // list.
                                LiveList.clear();
                                if(users.length() > 0){
                                    for (int i = 0; i < users.length(); i++) {
                                        JSONObject user = users.getJSONObject(i);
                                        Live live = new Live();

                                        live.setUser_id(user.getString("user_id"));
                                        live.setName(user.getString("name"));
                                        live.setBio(user.getString("banner"));
                                        // The server sends the text null for no image; it is
                                        // stored as a real null.
                                        live.setImg_src(user.getString("image").equals("null")?null:user.getString("image"));
                                        live.setIs_live(user.getBoolean("is_live"));
                                        live.setEspecial_type(user.getInt("especial_type"));
                                        live.setIs_voice(user.getBoolean("is_voice"));

                                        LiveList.add(live);
                                    }
                                }
                                liveAdapter.notifyDataSetChanged();
                                // Opened only after the data is in place, so the empty text shows
                                // exactly when there are no users.
                                toggleLiveListUi(true, users.length() > 0);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }, error -> {
                hideDialog();
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            });
            MyApplication.getInstance().addToRequestQueue(strReq, 0);
        }
        catch (Exception e){
            hideDialog();
        }
    }

    /**
     * Opens or closes the followed panel by cloning the container's constraints, editing them and
     * applying them after beginDelayedTransition so the change animates. Open moves the button to
     * the start at bias 0 and shows the list or the empty text; close hides both and centers the
     * button at 0.5.
     */
    private void toggleLiveListUi(boolean isOpen, boolean hasData){
        TransitionManager.beginDelayedTransition(liveFollowingContainer);
        ConstraintSet set = new ConstraintSet();
        set.clone(liveFollowingContainer);

        if(isOpen) {
            // Bias 0 pins the toggle button to the start edge while the list is open.
            set.setHorizontalBias(R.id.btn_toggle_live, 0f);
            if (hasData) {
                set.setVisibility(R.id.main_room_live_following, View.VISIBLE);
                set.setVisibility(R.id.tv_no_live_following, View.GONE);
            }
            else{
                set.setVisibility(R.id.main_room_live_following, View.GONE);
                set.setVisibility(R.id.tv_no_live_following, View.VISIBLE);
            }
            isLiveListOpen = true;
        }
        else{
            set.setVisibility(R.id.main_room_live_following, View.GONE);
            set.setVisibility(R.id.tv_no_live_following, View.GONE);
            set.setHorizontalBias(R.id.btn_toggle_live, 0.5f);
            isLiveListOpen = false;
        }
        // Nothing changes on screen until the set is applied.
        set.applyTo(liveFollowingContainer);
    }


    /**
     * Same load as getAllLiveFollowing without the progress dialog or opening the panel; it only
     * refreshes the list's data.
     */
    private void getLiveFollowingList(){
        if (MyApplication.getInstance().CheckForInternetConnection()) {
            try {
                String url = EndPoints.USER_LIVE_FOLLOWING.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

                StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (MyApplication.show_logs)
                            Log.e(TAG, "get live following response: " + response);

                        try {
                            JSONObject obj = new JSONObject(response);

                            // check for error
                            if (!obj.getBoolean("error")) {
                                JSONArray users = obj.getJSONArray("users");
                                // Cleared only after a successful reply, so a failure keeps the
                                // old list.
                                LiveList.clear();
                                if(users.length() > 0){
                                    for(int i=0; i< users.length(); i++){
                                        JSONObject user = users.getJSONObject(i);

                                        String user_id = user.getString("user_id");
                                        String name = user.getString("name");
                                        String bio = user.getString("banner");
                                        String img_src = user.getString("image").equals("null")?null:user.getString("image");
                                        Boolean is_live = user.getBoolean("is_live");
                                        Boolean is_voice_room = user.getBoolean("is_voice");
                                        int especial_type = user.getInt("especial_type");

                                        Live live = new Live();

                                        live.setUser_id(user_id);
                                        live.setName(name);
                                        live.setBio(bio);
                                        live.setImg_src(img_src);
                                        live.setIs_live(is_live);
                                        live.setEspecial_type(especial_type);
                                        live.setIs_voice(is_voice_room);

                                        LiveList.add(live);
                                    }
                                }
                                liveAdapter.notifyDataSetChanged();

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
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
                    }
                });
                // Adding request to request queue
                MyApplication.getInstance().addToRequestQueue(strReq, 0);
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Pauses in this order: mark paused so late callbacks stay quiet, unbind the store 1 login
     * check, cancel the wheel countdown, close the socket with code 1000, normal closure, and
     * narrow the receiver back to the buy actions.
     */
    @Override
    protected void onPause() {
        Log.i(TAG, "onPause Main: onpause");
        // Set first, so any response arriving during or after the pause sees it.
        savedInstanceStateDone = true;
        releaseService();
        MyApplication.isInBackground = true;
        isClickInProgress = false;

        try {
            // Any exception from the timer is caught and only logged.
            if (roulette_timer_is_running) {
                if(GeneralDialogFragment.roulette_timer != null){
                    GeneralDialogFragment.roulette_timer.cancel();
                }
            }
            // Reset whether or not a timer was running.
            roulette_timer_is_running= false;

        }catch (Exception e){
            Log.i(TAG, "onPause Main: roulette timer catch ");


        }

        // Uses the socket opened in onResume.
        webSocket.close(1000, null);
        // onResume registers the message alert again; the buy results, registered in onCreate, stay.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageBroadcastReceiver);
        // unregisterReceiver drops all three actions, so the two buy actions are registered again
        // to keep receiving payment results while paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageBroadcastReceiver, new IntentFilter("pushBuySuccessNotification"));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageBroadcastReceiver, new IntentFilter("pushBuyFailNotification"));
        super.onPause();
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Marks the state as saved, like onPause, so dialogs and sounds are not triggered
        // afterwards.
        super.onSaveInstanceState(outState, outPersistentState);
        savedInstanceStateDone = true;
    }

    /**
     * Handles every lobby button. Each click first clears is_showing_roulette and plays the click
     * sound, then dispatches by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        is_showing_roulette = false;
        playSound(46);

        // Dialog type 3; onOkClicked's branch 3 answers it: 0 shares the app, 1 opens the external
        // profile, anything else is a free coin amount.
        if (id == R.id.main_free_point) {
            buy_for_another = null;
            // Cleared first so a free coin claim targets the user.
            if (!dialog_is_showing) {
                generalDialogFragment = GeneralDialogFragment.newInstance((3), getResources().getString(R.string.free_coin), getResources().getString(R.string.free_coin), R.layout.dialog_free_coin);
                generalDialogFragment.show(getSupportFragmentManager(), "dialog");
            }

        } else if (id == R.id.main_shopping_coin || id== R.id.main_plus_coin) {
            // A fresh store dialog each time; its callbacks arrive in onCoinBuyClickedFromDialog
            // and onCoinAnotherBuyClickedFromDialog.
            buy_for_another = null;
            store_dialog = new StoreDialogFragment();
            store_dialog.show(getSupportFragmentManager(), "storeDialog");

        } else if (id == R.id.main_show_profile) {
            if (!dialog_is_showing) {
                // Profile dialog type 4 built from cached preference values; a failure while
                // filling leaves the JSON partial and still shows it.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_id", MyApplication.getInstance().getPrefManager().getUser().getId());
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
            // Leaders need the network; offline shows a snackbar and stays here.
            if (!MyApplication.getInstance().CheckForInternetConnection()) {
                showSnackbar(getResources().getString(R.string.please_check_internet_connection));
                return;
            }
            Intent intent = new Intent(MainActivity.this, LeadersBaseActivity.class);
            startActivity(intent);
        } else if (id == R.id.main_social_network) {
            // Codes 1 to 4 open follows, messages, trophies and reputation, each only if the user
            // is not in an active game.
            ifUserIsActive(1);
        } else if (id==R.id.btn_toggle_live){
            // An open panel closes locally; a closed one is filled from the server first and opens
            // in that response.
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
            // Shows the wheel with the cached seconds and spin count and marks it as showing.
            GeneralDialogFragment generalDialogFragment11 = GeneralDialogFragment.newInstance(Config.DIALOG_CHANCE_WHEEL, String.valueOf(secondsToNextRoulette), String.valueOf(num_wheel), R.layout.dialog_chance_circle);
            generalDialogFragment11.show(getSupportFragmentManager(), "dialog");

            is_showing_roulette = true;
        } else if (id == R.id.main_buck_icon || id == R.id.main_user_buck || id == R.id.main_plus_buck) {
            // Empty texts; the dialog's answers arrive in onOkClicked as branch 48 and then 49.
            GeneralDialogFragment convert_bucks = GeneralDialogFragment.newInstance(Config.DIALOG_CONVERT_COIN, "", "", R.layout.dialog_convert_bucks);
            convert_bucks.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Reloads player counts and initial data, closes the followed panel and queries the inventory,
     * which also consumes leftover purchases.
     */
    private void refreshPage() {
        getAllPlayersInRoom();
        getAllInitialData();

        if (isLiveListOpen) {
            toggleLiveListUi(false, false);
        }

        // With no pending buySku this query only consumes leftovers.
        checkForQueryInventory();
    }

    /**
     * Checks server status and minimum version, then continues: is_playing checks the owner's
     * game, is_creating checks followers for a new room. is_playing wins when both are true. A
     * minimum of 2.5 against app version 2.4 stops with an update snackbar.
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
                    hideDialog();
                    JSONObject jObj = new JSONObject(response);

                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        double app_min_version = jObj.getDouble("app_min_version");
                        // Equal versions pass; only a server minimum above Config.APP_VERSION
                        // blocks.
                        if (app_min_version <= Config.APP_VERSION) {
                            Config.appIsUpdate = true;

                            // The owner_id argument is used only here; the creating path checks
                            // the current user.
                            if (is_playing) {
                                checkRoomSituation(owner_id, MyApplication.getInstance().getPrefManager().getUser().getId());
                            } else if (is_creating) {
                                checkNumFollowers();
                            }

                        } else {
                            Config.appIsUpdate = false;
                            hideDialog();
                            // Stores 1 and 2 get their own update text; every other store gets the
                            // store 3 text.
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
                        // The server answered but reported itself unavailable.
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

        // Request.Method.GET is 0 in Volley, the same second argument other calls pass.
        MyApplication.getInstance().addToRequestQueue(strReq, Request.Method.GET);
    }

    /**
     * Shows the roles of the private game of user game_num, from the list's long press. An expired
     * session closes this activity and opens login; an empty roles text shows nothing.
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

                    // Expiry is checked before error, so an expired session always leads to login.
                    boolean expire = jObj.getBoolean("expire");
                    if (expire) {
                        finish();
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                        return;
                    }

                    boolean error = jObj.getBoolean("error");
                    if (!error) {

                        String roles = jObj.getString("roles");

                        // The roles text goes to the dialog as is, with 0 as its second text.
                        if (!roles.equals("")) {
                            GeneralDialogFragment generalDialogFragment11 = GeneralDialogFragment.newInstance(Config.DIALOG_ALL_ROLES, roles, "0", R.layout.dialog_all_roles);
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

    /**
     * Checks the state of owner_id's game for user_id. Result 1 asks hasEntryCondition, 2 opens
     * the room directly, 3 to 5 show a message and move the owner down the followed list; other
     * results do nothing.
     */
    private void checkRoomSituation(String owner_id, String user_id) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        showDialog();

        String stringRequestUrl = EndPoints.CHECK_ROOM_SITUATION;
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
                        int game_result = jObj.getInt("result");
                        // Result 1 still needs the entry check, so money, blocks and location are
                        // verified as for public rooms.
                        if (game_result == 1) {
                            // Only room code 7 is a text room; any other code is treated as voice.
                            // The password argument is 7 here.
                            boolean is_voice_room = !jObj.getString("room_code").equals("7");
                            hasEntryCondition(jObj.getString("room_code"), "7", owner_id, is_voice_room, jObj.getBoolean("show_roles"), "1");

                        } else if (game_result == 2) {

                            if (jObj.getString("room_code").equals("7")) {
                                Intent intent = new Intent(MainActivity.this, RoomActivity.class);
                                intent.putExtra("chat_room_id", jObj.getString("chat_room_id"));
                                intent.putExtra("room_code", jObj.getString("room_code"));
                                // The text room receives num_voice 7 and no enter_option; the
                                // voice room gets enter option 1 and no num_voice.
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
     * Marks the owner's first live entry as no longer live and moves it to the end. With [A, B, C]
     * and B closed the list becomes [A, C, B]. An entry already not live is left alone.
     */
    private void removeFromLiveRooms(String owner_id) {

        for (int i = 0; i < LiveList.size(); i++) {
            if (LiveList.get(i).getUser_id().equals(owner_id)) {
                Live live = LiveList.get(i);
                if (live.getIs_live()){
                    live.setIs_live(false);
                    // Removing and re-adding inside the loop works because the method returns
                    // right after.
                    LiveList.remove(i);
                    LiveList.add(live);
                    liveAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }

    /**
     * Starts private room creation only when the server says the user has enough followers;
     * SelectRolesActivity then returns its choice to launcher. error true shows nothing.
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

                    boolean error = jObj.getBoolean("error");
                    // error_num true means too few followers for a private room.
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

    /**
     * Releases what survives onPause: the billing helper, the store 3 binding, the buy receivers
     * and GPS updates. mHelper is nulled so a late consume callback returns early.
     */
    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy() Main: onDestroy");
        isOpenInstagram = false;
        try {
            // Dispose failures are caught, and mHelper is set to null either way.
            if (mHelper != null) {
                mHelper.dispose();
            }
            mHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a connected binding is unbound, matching service_bind set in onServiceConnected.
        if (mServiceConn != null && service_bind) {
            getApplicationContext().unbindService(mServiceConn);
            mServiceConn = null;
            Log.d(TAG, "releaseService(): unbound.");
        }
        // Removes the buy actions registered in onCreate and re-registered in onPause.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageBroadcastReceiver);
        // Stops the GPS updates requested by isGpsOn and the permission result.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
        isClickInProgress = false;
    }

    /**
     * Installs MultiDex on the base context before the rest of the app's classes load.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * True when str equals one of five reserved names exactly; case and spaces count. Any
     * exception answers false.
     */
    public Boolean IsIllegal(String str) {
        try {
            // Compared against resource strings, so the reserved names follow the app's current
            // language resources.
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
        // Branches by the dialog number. 0 handles the room and creation dialogs, 3 the free coin
        // dialog, 24 the block fix, 28 location settings, 40 wheel results, 48 and 49 coin
        // conversion and confirmations, 60 watching, 64 enter options and 2 the name.
        switch (which) {
            case 0:
                if (text.equals("0") || text.equals("-2")) {
                    // Text 0 does nothing; text -2 comes from enterRoom's type 7 dialog and starts
                    // room creation.
                    if (text.equals("-2")) {
                        checkServerAvailable(true, false, MyApplication.getInstance().getPrefManager().getUser().getId());
                    }
                } else if (current_room_code == 7 || current_room_code == 10) {
                    // Otherwise the text is a chat_room_id from hasEntryCondition case 1, and
                    // current_room_code picks how to rejoin: 7 and 10 by checking the game again,
                    // 5 and 6 in the voice room, others in the text room.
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
                    // 0 shares the app; 1 opens the external profile and sets isOpenInstagram so
                    // onResume checks the follow, and a missing app is ignored.
                    if (text.equals("0")) {
                        shareApp();
                    } else if (text.equals("1")) {
                        if (!MyApplication.getInstance().CheckForInternetConnection()) {
                            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
                            return;
                        }
                        Uri uri = Uri.parse("https://instagram.com/_u/example_studio");
                        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                        likeIng.setPackage("com.instagram.android");
                        try {
                            isOpenInstagram = true;
                            startActivity(likeIng);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                } else {
                    // Any other text is the free box amount, granted with is_free true;
                    // twenty_five_box makes updateUserPoint store the claim time.
                    updateUserPoint(text, "twenty_five_box", "twenty_five_box", Config.store, true);
                    twenty_five_box = true;
                }
                break;
            case 24:
                // text is the SKU to buy after the obligation check.
                checkBlockObligation(text);
                break;
            case 28:
                if (text != null) {
                    // Text location opens system location settings; any other text opens this
                    // app's details page to grant permissions.
                    if (text.equals("location")) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    } else {
                        final Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(i, 3);
                    }
                }
                break;
            case 40:
                if (text != null) {
                    String[] Arr = text.split(",");
                    // Text is index,award; the data is reloaded either way, and awards that are
                    // not coins are announced, since coin gains show through getAllInitialData.
                    final String award = Arr[1];
                    getAllInitialData();
                    if (!award.contains("coin")) {
                        GeneralDialogFragment showAlert = GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON, award, getResources().getString(R.string.award), R.layout.dialog_alert_on_button);
                        showAlert.show(getSupportFragmentManager(), "dialog");
                    }
                }
                break;
            case 48:
                if (text != null) {
                    // Each buck costs 100 coins and some coins must remain. With 1000 coins, 9
                    // bucks leaves 100 and asks to confirm with 1,9; 10 bucks leaves 0 and is
                    // refused.
                    if ((MyApplication.getInstance().getPrefManager().getPoint() - Integer.parseInt(text) * 100) > 0) {
                        String des = getResources().getString(R.string.reduce_coin_to_bucks).replace("*", text);
                        des = des.replace("#", String.valueOf(Integer.parseInt(text) * 100));
                        generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_TWO_BUTTON, des, "1," + text, R.layout.dialog_two_button);
                        generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    } else {
                        showSnackbar(getResources().getString(R.string.coin_not_enough));
                    }
                }
                break;
            case 49:
                if (text != null) {
                    String[] data = text.split(",");
                    // Two-button confirmations carry prefix,data: 1,n converts n bucks, 2 from
                    // checkIdIsValid buys a gift, 3 from the store callback buys a subscription.
                    switch (data[0]) {
                        case "1":
                            convertCoinToBuck(data[1]);
                            break;
                        case "2":
                            // Both the recipient and the SKU must still be set, since
                            // checkIdIsValid clears them on failure.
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
                    // 1 plays and 2 supervises, both through enterRoom with the room saved before
                    // the options dialog; 3 lists games to watch if the user is not already in
                    // that room.
                    switch (text) {
                        case "1":
                            // Playing needs a name; supervising does not.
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
                            // Room codes are unique in the grid, so at most one room matches and
                            // one list is requested.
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
                // The name is refused and asked again when it is a swear, a phone number, a
                // spoiler, invalid or reserved, longer than 11 or shorter than 2; otherwise it is
                // sent.
                if (persianSwear.IsSwear(text) || persianSwear.IsPhoneNumber(text) || persianSwear.IsSpoil(text) || persianSwear.IsInvalidName(text) || IsIllegal(text)) {
                    generalDialogFragment_set_name = GeneralDialogFragment.newInstance(Config.DIALOG_SET_NAME, getResources().getString(R.string.please_choose_name), getResources().getString(R.string.set_name), R.layout.dialog_set_name);
                    generalDialogFragment_set_name.show(getSupportFragmentManager(), "set_name_dialog");
                    showSnackbar(getResources().getString(R.string.name_is_invalid));
                } else if (text.length() > 11) {
                    showSnackbar(getResources().getString(R.string.name_is_long));
                    generalDialogFragment_set_name = GeneralDialogFragment.newInstance(Config.DIALOG_SET_NAME, getResources().getString(R.string.please_choose_name), getResources().getString(R.string.set_name), R.layout.dialog_set_name);
                    generalDialogFragment_set_name.show(getSupportFragmentManager(), "set_name_dialog");
                } else if (text.length() < 2) {
                    showSnackbar(getResources().getString(R.string.name_is_invalid));
                    generalDialogFragment_set_name = GeneralDialogFragment.newInstance(Config.DIALOG_SET_NAME, getResources().getString(R.string.please_choose_name), getResources().getString(R.string.set_name), R.layout.dialog_set_name);
                    generalDialogFragment_set_name.show(getSupportFragmentManager(), "set_name_dialog");
                } else {
                    // The local name changes only after the server accepts it.
                    changeUserNameInServer(text);
                    if (!MyApplication.getInstance().getPrefManager().getShowGuidAttention()) {
                        showGuid(getResources().getString(R.string.play_guidness), getResources().getString(R.string.play_guidness_exp), R.id.main_guid);
                    }
                }
                break;
        }
    }

    /**
     * Asks the server whether the user followed the external profile; its message is shown on
     * success. Both the reply and the error clear isOpenInstagram so the next resume does not ask
     * again.
     */
    private void checkFollowInstagram() {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showDialog();

        String endPoint = EndPoints.CHECK_INSTAGRAM_FOLLOW.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "check instagram follow response: " + response);

                // Cleared before parsing, so even a malformed reply ends the check.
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
                watch_video = false;
                isOpenInstagram = false;
                NetworkResponse response = error.networkResponse;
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
     * Adds the user as an audience member of chat_room_id with in_or_out 0. The server message is
     * shown; when result is false, the voice room opens in watch mode, option 3, with the returned
     * audience count.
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
                        // Watch mode uses the room fields saved by the grid click or the enter
                        // options.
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
                params.put("in_or_out", "0"); //audience
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }

        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Validates a gift recipient. code is sku,userCode; both parts are stored before asking the
     * server. A valid code asks to confirm with text 2,code; an invalid one, a server error or a
     * failure clears both statics.
     */
    private void checkIdIsValid(String code) {

        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        // code is "sku,user_code"
        String[] ParseCode = code.split(",");
        // The user code stays in its shifted form; purchase endpoints subtract adding_number
        // later.
        buy_for_another = ParseCode[1];
        buySku = ParseCode[0];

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

                    // An expired session closes this activity and opens login, leaving the statics
                    // as set.
                    if (obj.getBoolean("expire")) {

                        finish();
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                        return;
                    }

                    if (!obj.getBoolean("error")) {

                        // The confirm text carries the whole code so onOkClicked's prefix 2 can
                        // continue.
                        if (obj.getBoolean("is_valid")) {

                            String msg = getResources().getString(R.string.buy_for_another_validation);
                            // The recipient code is shown to the buyer as typed.
                            msg = msg.replace("*", buy_for_another);

                            generalDialogFragment =
                                    GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_TWO_BUTTON, msg,"2,"+code, R.layout.dialog_two_button);
                            generalDialogFragment.show(getSupportFragmentManager(),"dialog");

                        } else {

                            showSnackbar(getResources().getString(R.string.user_is_not_valid));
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
     * Converts coins to bucks on the server. A higher returned buck count shows the gain; both
     * balances and the grid are updated. Offline it returns without a message.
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

                        if (MyApplication.getInstance().getPrefManager().getBuck()
                                != obj.getInt("bucks")) {
                            // Example: 5 cached bucks and 8 returned shows a gain of 3; an equal
                            // or lower count shows nothing.
                            int value = obj.getInt("bucks") - MyApplication.getInstance()
                                    .getPrefManager().getBuck();
                            if (value > 0) {
                                showUserCoinDialog(value,"buck");
                            }
                        }

                        // Both balances come from the server, so coins spent are never computed
                        // locally.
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
     * Shows a win dialog only while in the foreground, but plays the win sound either way.
     */
    public void showUserCoinDialog(int coin, String type) {

        if (!MyApplication.isInBackground) {
            GeneralDialogFragment newFragment = GeneralDialogFragment
                    .newInstance(Config.DIALOG_WIN_COIN, type, String.valueOf(coin), R.layout.dialog_win_coin);
            newFragment.show(MainActivity.this.getSupportFragmentManager(), "dialog");
        }

        SoundPoolManager.playSound(4,0);
    }

    /**
     * Posts the roles chosen for a new private room, then enters it through hasEntryCondition:
     * is_voice 1 creates room 10 as voice, anything else room 7 as text, with the user as owner.
     * show_roles 0 means roles hidden.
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

                    // An expired session closes this activity and opens login without entering.
                    if (obj.getBoolean("expire")){
                        finish();
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                        return;
                    }

                    if (!obj.getBoolean("error")) {

                        // The room kind follows the server's is_voice integer, not the string
                        // sent.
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
     * Asks which video source to use; source 1 or 2 starts a video with watch_video set, any other
     * shows the server text. A parse or network failure clears watch_video.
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

                    hideDialog();
                    if (!obj.getBoolean("error")) {

                        twenty_five_box = false;
                        request_for_video = false;

                        // Flags from an earlier free box or video request are cleared before a new
                        // video starts.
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
                params.put("version_code", String.valueOf(getCodeVersion()));
                params.put("store", String.valueOf(Config.store));

                return params;
            }
        };

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);

    }

    /**
     * Cancel on dialog 40 with a SKU name buys that SKU, by BazarPay for store 4 or by inventory
     * query otherwise.
     */
    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String name, int dialog_id) {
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
     * Shares the app with the user's code: id 42 becomes 1174. Store 1 and store 2 share one store
     * link each; other stores share both.
     */
    private void shareApp() {

        int id = Integer.parseInt(MyApplication.getInstance().getPrefManager().getUser().getId());
        id += adding_number;

        String msg = getResources().getString(R.string.sharing_app_text);
        msg = msg.replace("*", String.valueOf(id));

        Intent shareIntent = new Intent(
                Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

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
     * Checks the server and minimum version, then either asks to enter a room or continues a
     * purchase. An outdated app shows the store's update text and, for stores 1 and 2, opens the
     * store page.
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

                        if (obj.getDouble("app_min_version") <= Config.APP_VERSION) {

                            // app is updated
                            Config.appIsUpdate = true;

                            // The progress dialog stays up on the entry path; hasEntryCondition
                            // hides it when it answers.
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

                                // Store 4 with a SKU pays by BazarPay; anything else queries the
                                // inventory.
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

    /**
     * Turns buySku into a display name for the checkout, unknown for any SKU not listed, such as
     * thousand, then requests a checkout token.
     */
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

    /**
     * Requests a checkout token. Success moves buySku into buySkuBazarPay, stores the token and
     * launches BazarPay with the payment URL; the outcome returns by local broadcast. Any failure
     * clears both pending statics.
     */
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
                        // buySku is moved, not copied, so an inventory query cannot start a second
                        // purchase of it.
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
                // Read when Volley builds the body, before the response clears buySku, so the SKU
                // sent is the pending one.
                params.put("sku", String.valueOf(buySku));
                // Logged before user_token is added, so the log shows only the SKU fields.
                Log.e(TAG, "Params: " + params.toString());
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Adds coins for a purchase or a free box. With buy_for_another set the target is the
     * recipient. Success stores the point, records the free-box time or clears the offer, and
     * shows the win dialog, a gift snackbar or clears watch_video. Errors reset the flags.
     */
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
        // Recipient code 1632 targets user 500 with adding_number 1132.
        StringRequest strReq = new StringRequest(Request.Method.POST, endPoint, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "update user point response: " + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    hideDialog();
                    // user_point is stored even for a gift; the sound and grid update happen only
                    // for self.
                    if (!jObj.getBoolean("error")) {
                        MyApplication.getInstance().getPrefManager().setPoint(jObj.getInt("user_point"));
                        if (buy_for_another == null) {
                            SoundPoolManager.playSound(4, 0);
                            setClickableForRooms(jObj.getInt("user_point"), MyApplication.getInstance().getPrefManager().getBuck());
                        }
                        // The claim time is stored as yyyy-MM-dd HH:mm:ss so the free box can be
                        // timed.
                        if (is_free && twenty_five_box) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date now = Calendar.getInstance().getTime();
                            MyApplication.getInstance().getPrefManager().setLastPointingTime(simpleDateFormat.format(now));
                            twenty_five_box = false;
                        } else if (!is_free && MyApplication.getInstance().getPrefManager().getUserHasOffer() != 0) {
                            MyApplication.getInstance().getPrefManager().setUserHasOffer(0);
                        }
                        // The win dialog shows the amount sent, not the new balance.
                        if (!watch_video && buy_for_another == null) {
                            generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_WIN_COIN, "coin", point, R.layout.dialog_win_coin);
                            generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                            // point inside this listener is the String parameter, so the label is
                            // reached through MainActivity.this.point.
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
                // sku_type carries the purchase token; a gift appends ,buyerId.
                params.put("token", buy_for_another == null ? sku_type : sku_type + "," + MyApplication.getInstance().getPrefManager().getUser().getId());
                params.put("sku", sku);
                params.put("store", String.valueOf(store));
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());

                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Grants a bought tip and shows the gain. Example: 100 cached and user_tip 600 shows 500; no
     * gain shows nothing.
     */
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
                        // The gain is measured against the cached tip before it is overwritten.
                        int old_point = MyApplication.getInstance().getPrefManager().getTip();
                        int new_point = jObj.getInt("user_tip");
                        int point = new_point - old_point;
                        MyApplication.getInstance().getPrefManager().setTip(jObj.getInt("user_tip"));
                        if (point > 0) {
                            GeneralDialogFragment mObj = GeneralDialogFragment.newInstance(Config.DIALOG_WIN_COIN, "tip", String.valueOf(point), R.layout.dialog_win_coin);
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

    /**
     * Sends a chosen name without a connectivity check. Accepted: stored locally. error_status
     * true: name changes are used up. Refused: alias gets its own message, codes 2 to 7 map to
     * specific reasons, and the name dialog is shown again.
     */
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
                    // error_status is checked before error; it blocks any change.
                    if (!jObj.getBoolean("error_status")) {
                        if (!jObj.getBoolean("error")) {
                            User user = MyApplication.getInstance().getPrefManager().getUser();
                            user.setName(name);
                            MyApplication.getInstance().getPrefManager().storeUser(user);
                            showSnackbar(getResources().getString(R.string.user_name_updated_successfully));
                        } else {
                            // alias returns early without reopening the name dialog.
                            if (jObj.getString("message").equals("alias")) {
                                GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.name_alias_message), "info", R.layout.dialog_alert);
                                generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                                return;
                            }
                            // Codes 2 to 7 become indexes 0 to 5; any other code stays -1 and
                            // gives the generic invalid-name text.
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
                            // Index 0 means invalid characters, 1 too long, 2 characters and
                            // length, 3 taken, 4 reserved for VIP, 5 too short. Example: code 4
                            // gives index 2.
                            String message = index != 0 ? index != 1 ? index != 2 ? index != 3 ? index != 4 ? index != 5 ? getResources().getString(R.string.name_is_invalid) : getResources().getString(R.string.name_is_short) : getResources().getString(R.string.reserverd_name_vip) : getResources().getString(R.string.equal_name_alert) : getResources().getString(R.string.invalid_character_name_and_length) : getResources().getString(R.string.name_is_long) : getResources().getString(R.string.invalid_character_name);
                            generalDialogFragment_set_name = GeneralDialogFragment.newInstance(Config.DIALOG_SET_NAME, getResources().getString(R.string.please_choose_name),
                                    getResources().getString(R.string.set_name), R.layout.dialog_set_name);
                            generalDialogFragment_set_name.show(getSupportFragmentManager(), "set_name_dialog");
                            GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ALERT_ONE_BUTTON, message, getResources().getString(R.string.information), R.layout.dialog_alert_on_button);
                            generalDialogFragment.show(getSupportFragmentManager(), "dialog");

                        }
                    } else {
                        GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.you_can_not_change_name), "info", R.layout.dialog_alert);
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

    /**
     * Marks which rooms the user can enter. Rooms at index 0 to 5 need the level and the enter
     * coin, in bucks for codes 5 and 6, coins otherwise. Later rooms are open when cup count mod 7
     * is not 0, else by coins and level. Example: 3000 coins at level 40 opens a coin room costing
     * 1000 at level 10.
     */
    private void setClickableForRooms(int currentUserPoint, int currentUserBuck) {
        int user_level = MyApplication.getInstance().getPrefManager().getUser().getLevel();
        int cupCount = MyApplication.getInstance().getPrefManager().getUserCupCount();
        try {
            for (int i = 0; i < RoomsList.size(); i++) {
                Room room = RoomsList.get(i);
                // Reset first so a room locks again when the balance drops.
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

    /**
     * Long snackbar on the lobby layout using this screen's font, the no_color background and
     * black text; its Action has no listener.
     */
    private void showSnackbar(String message) {
        Snackbar mySnackbar = Snackbar.make(findViewById(R.id.main_constraint_layout), message, Snackbar.LENGTH_LONG).setAction("Action", null);
        View snackbarView = mySnackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.no_color));  // change Snackbar's background color;
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(tf);
        textView.setTextColor(getResources().getColor(R.color.black));  // change Snackbar text color
        mySnackbar.show();
    }

    /**
     * Loads the user's whole state: profile counters, flags, balances with gain dialogs, badges,
     * the wheel, prices, hosts and room settings, then recomputes which rooms are open and which
     * one the user is in. An expired session closes this activity and opens login.
     */
    private void getAllInitialData(){
        if(!MyApplication.getInstance().CheckForInternetConnection())
            return;
        showDialog();

        String URL = EndPoints.GET_ALL_INITIAL_DATA.replace("_ID_",
                MyApplication.getInstance().getPrefManager().getUser().getId()); // id of current user

        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response_str) {
                if(MyApplication.show_logs)
                    Log.e(TAG, "all initial data response: " + response_str);
                // Hidden before parsing, so every reply ends the progress dialog.
                hideDialog();
                // Parsing json
                try {
                    JSONObject response = new JSONObject(response_str);
                    if (response.getBoolean("expire")) {
                        finish();
                        MyApplication.getInstance().launchLoginActivity(MainActivity.this);
                        return;
                    }
                    if (!response.getBoolean("error")) {
                        // Old balances and level are read before anything is stored, so gains and
                        // changes can be detected.
                        int prev_point = MyApplication.getInstance().getPrefManager().getPoint(),
                                prev_buck = MyApplication.getInstance().getPrefManager().getBuck(),
                                prev_tip = MyApplication.getInstance().getPrefManager().getTip();;
                        int prev_level=MyApplication.getInstance().getPrefManager().getUser().getLevel();
                        User user = MyApplication.getInstance().getPrefManager().getUser();
                        // Vote and role are cleared on each load, since the lobby is outside any
                        // game.
                        user.setVote(0); user.setRole(null);
                        String usename = response.getString("name");
                        // The text null means no name, which the lobby treats as unnamed.
                        usename = usename.equals("null") ? null : response.getString("name");
                        user.setName(usename);
                        user.setLevel( response.getInt("level") );

                        MyApplication.getInstance().getPrefManager().storeUser(user);
                        MyApplication.getInstance().getPrefManager().setKeyUserNumLike( response.getInt("num_like") );
                        MyApplication.getInstance().getPrefManager().setUserNumGame( response.getInt("num_game") );
                        MyApplication.getInstance().getPrefManager().setKeyUserNumMission( response.getInt("num_mission") );
                        MyApplication.getInstance().getPrefManager().setKeyUserNumFollowers( response.getInt("num_followers") );
                        MyApplication.getInstance().getPrefManager().setKeyUserNumFollowing( response.getInt("num_following") );
                        MyApplication.getInstance().getPrefManager().setKeyUserLevelRaw( response.getInt("level_raw") );
                        MyApplication.getInstance().getPrefManager().setKeyUserHideLevel(
                                response.getInt("hide_level")==0? false: true );
                        MyApplication.getInstance().getPrefManager().setKeyUserHideVip(
                                response.getInt("hide_vip")==0? false: true );
                        MyApplication.getInstance().getPrefManager().setKeyUserHideOnline(
                                response.getInt("hide_last_seen")==0 ? false: true );
                        MyApplication.getInstance().getPrefManager().setKeyUserActiveLocation(
                                response.getInt("active_location")==1 ? true: false );
                        MyApplication.getInstance().getPrefManager().setLastEspecialUserDate(
                                response.getString("especial_ex") );
                        MyApplication.getInstance().getPrefManager().setKeyUserNumName(
                                response.getInt("alias_change_number") );
                        MyApplication.getInstance().getPrefManager().setKeyUserImageId(
                                response.getString("image_id") );
                        MyApplication.getInstance().getPrefManager().setOffSupervisor(
                                response.getBoolean("lock_supervision") );
                        MyApplication.getInstance().getPrefManager().setActiveTombstoneId( response.getString("tombstone_id") );
                        MyApplication.getInstance().getPrefManager().setActiveGunId( response.getString("gun_id") );
                        MyApplication.getInstance().getPrefManager().setIsVerified( response.getInt("blue_tick")==0 ? false: true );

                        String ws_adress_str= response.getString("ws_address");
                        // A new socket address rebuilds the shared request; a stored success
                        // server of 0 is marked -1 so the first server is not assumed to work.
                        if( !ws_adress_str.equals(MyApplication.WS_ADDRESS) ) {
                            // build a new socket request for the new address
                            MyApplication.WS_ADDRESS=ws_adress_str;
                            MyApplication.request = new okhttp3.Request.Builder().url(MyApplication.WS_ADDRESS).build();
                            if(MyApplication.getInstance().getPrefManager().getSuccessServer()==0) {
                                MyApplication.getInstance().getPrefManager().setSuccessServer(-1);
                                MyApplication.success_server_idx = -1;
                            }
                        }

                        //---show server messages---//
                        String message = response.getString("message");
                        // The text empty hides the server banner.
                        if(!message.equals("empty")) {
                            server_message.setVisibility(View.VISIBLE);
                            server_message.setText(message);
                        }
                        else
                            server_message.setVisibility(View.GONE);
                        //------//

                        if(response.getInt("has_buy") != 0) {
                            // has_buy 0 marks a first-purchase offer, 1 below level 10 and 2 from
                            // level 10, and shows the discount shop icon; any purchase clears the
                            // offer.
                            shopping_coin.setImageResource(R.drawable.shop_icon);
                            MyApplication.getInstance().getPrefManager().setUserHasOffer(0);
                        }
                        else {
                            if(response.getInt("level") < 10) {
                                MyApplication.getInstance().getPrefManager().setUserHasOffer(1);
                            } else {
                                MyApplication.getInstance().getPrefManager().setUserHasOffer(2);
                            }
                            shopping_coin.setImageResource(R.drawable.shop_icon_off);
                        }

                        //---EspecialType---//
                        int especial_type= response.getInt("especial_type");
                        // Hat by type: 4 or more premium, 1 VIP, 2 or 3 CIP, anything else the
                        // plain hat.
                        MyApplication.getInstance().getPrefManager().setKeyUserEspecialType(especial_type);
                        if(especial_type>=4)
                            show_followers.setImageResource(R.drawable.premium_hat);
                        else if(especial_type==1)
                            show_followers.setImageResource(R.drawable.vip_hat);
                        else if(especial_type==2 || especial_type==3)
                            show_followers.setImageResource(R.drawable.cip_hat);
                        else
                            show_followers.setImageResource(R.drawable.main_hat);

                        //---Mail Status---//
                        if(response.getInt("is_pv") != 0) {
                            // Pending private messages animate the mail icon with a sound; none
                            // resets it.
                            playSound(47);
                            Glide.with(MainActivity.this).load(R.raw.message).into(mail);
                        }
                        else
                            mail.setImageResource(R.drawable.mail_box);
                        
                        if(response.getBoolean("has_trophy")) { // has Trophy
                            anim_trophy.setVisibility(View.VISIBLE);
                            trophy_icon.setVisibility(View.INVISIBLE);
                            playSound(47);
                            Glide.with(MainActivity.this).load(R.raw.have_trophy).into(anim_trophy);
                        }
                        else {
                            anim_trophy.setVisibility(View.GONE);
                            trophy_icon.setVisibility(View.VISIBLE);
                            trophy_icon.setImageResource(R.drawable.trophy_icon);
                        }

                        //---UPDATE POINT, BUCK---//
                        if(prev_point != response.getInt("points")) { // has different coins
                            // Example: 1000 cached and 1250 returned stores 1250 and shows a gain
                            // of 250; a drop only updates the label.
                            MyApplication.getInstance().getPrefManager().setPoint( response.getInt("points") );
                            point.setText(String.valueOf(response.getInt("points")));
                            int addedPointNum = response.getInt("points") - prev_point;
                            if(addedPointNum>0)
                                showUserCoinDialog(addedPointNum, "coin");
                        }

                        if(prev_buck != response.getInt("bucks")) {
                            MyApplication.getInstance().getPrefManager().setBuck( response.getInt("bucks") );
                            num_buck.setText(String.valueOf(response.getInt("bucks")));
                            int addedBuckNum = response.getInt("bucks") - prev_buck;
                            if(addedBuckNum>0)
                                showUserCoinDialog(addedBuckNum, "buck");
                        }

                        if(prev_tip != response.getInt("user_tip")) {
                            MyApplication.getInstance().getPrefManager().setTip( response.getInt("user_tip") );
                            int addedTipNum = response.getInt("user_tip") - prev_tip;
                            if(addedTipNum>0)
                                showUserCoinDialog(addedTipNum, "tip");
                        }

                        // The grid is recomputed only when points, bucks or level changed.
                        if(prev_point != response.getInt("points") || prev_buck != response.getInt("bucks") || prev_level != response.getInt("level")) // Set clickable to which rooms are active for the user
                            setClickableForRooms( response.getInt("points"), response.getInt("bucks") );

                        //---SHOW MONEY DIALOG---//
                        if(response.getInt("points") < 100) {
                            // Under 100 coins, the user is told how to get more on every load.
                            generalDialogFragment = GeneralDialogFragment.newInstance(Config.DIALOG_ONE_BUTTON_LONG,
                                    getResources().getString(R.string.you_can_add_your_point), getResources().getString(R.string.information), R.layout.dialog_one_button_long);
                            generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                        }

                        //---SHOW NUMBER OF REQUESTS---//
                        int requests_num = response.getInt("num");
                        if(requests_num > 0) {
                            requests_layout.setVisibility(View.VISIBLE);

                            animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.main_hat_animation);
                            show_followers.setAnimation(animation);
                            // More than 10 requests shows +10.
                            if(requests_num <= 10)
                                num_requests.setText(String.valueOf(requests_num));
                            else {
                                num_requests.setText("+" + String.valueOf(10));
                            }
                        }
                        else
                            requests_layout.setVisibility(View.GONE);

                        //---SHOW HELP NOTIFICATION---//
                        if(response.getBoolean("show_help")) {
                            help_icon.setVisibility(View.VISIBLE);
                            MyApplication.getInstance().getPrefManager().setShowHelpFlag(true);
                        }
                        else {
                            help_icon.setVisibility(View.GONE);
                            MyApplication.getInstance().getPrefManager().setShowHelpFlag(false);
                        }

                        //--- NUMBER OF AVAILABLE WHEELS---//
                        num_wheel=response.getInt("num_wheel");
                        // The wheel pops up only with spins left, none already showing and the
                        // activity not paused.
                        if(response.getInt("num_wheel") > 0 && !is_showing_roulette && !savedInstanceStateDone) {
                            GeneralDialogFragment wheelDialog = GeneralDialogFragment.newInstance(Config.DIALOG_CHANCE_WHEEL,
                                    String.valueOf(secondsToNextRoulette), String.valueOf(num_wheel), R.layout.dialog_chance_circle);
                            wheelDialog.show(getSupportFragmentManager(), "dialog");// spin the wheel
                            is_showing_roulette = true;
                        }


                        //---SHOW AND STORE REPUTATION---//
                        MyApplication.getInstance().getPrefManager().setKeyUserReputation(response.getInt("reputation"));
                        int plus_reputation = response.getInt("reputation_diff");
                        num_reputation.setVisibility(View.VISIBLE);
                        // A positive reputation change shows +n, a negative one shows n, and zero
                        // hides the badge.
                        if(plus_reputation > 0) {
                            num_reputation.setText("+" + String.valueOf(plus_reputation));
                            num_reputation.setBackgroundResource(R.drawable.reputation_plus_back);
                        }
                        else if(plus_reputation < 0) {
                            num_reputation.setText(String.valueOf(plus_reputation));
                            num_reputation.setBackgroundResource(R.drawable.chatroom_number_back);
                        }
                        else {
                            num_reputation.setVisibility(View.GONE);
                        }


                        //---STORE SECONDS TO NEXT FREE ROULETTE---//
                        secondsToNextRoulette= response.getLong("time_wheel");

                        //---STORE MULTIPY BUFFER SIZE---//
                        multipy_buffer_size = response.getInt("buffer_size");


                        //---STORE AGE STATUS---//
                        int age_status = response.getInt("age_status");
                        // Only a positive age status is stored; 0 keeps the earlier value.
                        if(age_status>0)
                            MyApplication.getInstance().getPrefManager().setKeyUserAgeStatus(age_status);


                        if(response.has("active_frame") ) {
                            String new_active_frame_id = response.getString("active_frame");

                            // keep the stored frame id in sync with the server
                            if(!MyApplication.getInstance().getPrefManager().getActiveFrameId().equals(new_active_frame_id) ) {
                                // Both ids are written only when they differ from the stored ones.
                                MyApplication.getInstance().getPrefManager().setActiveFrameId(new_active_frame_id);
                            }
                        }

                        if(response.has("active_star") ) {
                            String new_active_star_id = response.getString("active_star");

                            // keep the stored star id in sync with the server
                            if(!MyApplication.getInstance().getPrefManager().getActiveStarId().equals(new_active_star_id) ) {
                                MyApplication.getInstance().getPrefManager().setActiveStarId(new_active_star_id);
                            }
                        }


                        // Store prices, regular and discounted, are copied into Config for the
                        // store dialog.
                        Config.PRICE_FIVE_THOUSAND = response.getInt("five_thousand");
                        Config.PRICE_FIVE_THOUSAND_OFF = response.getInt("five_thousand_off");

                        Config.PRICE_TWENTY_THOUSAND = response.getInt("twenty_thousand");
                        Config.PRICE_TWENTY_THOUSAND_OFF = response.getInt("twenty_thousand_off");

                        Config.PRICE_hundred_THOUSAND = response.getInt("one_hundred_thousand");
                        Config.PRICE_hundred_THOUSAND_OFF = response.getInt("one_hundred_thousand_off");

                        Config.PRICE_ESPECIAL_USER = response.getInt("especially_user");
                        Config.PRICE_ESPECIAL_USER_OFF = response.getInt("especially_user_off");

                        Config.PRICE_CIP_USER = response.getInt("cip_user");
                        Config.PRICE_CIP_USER_OFF = response.getInt("cip_user_off");

                        Config.PRICE_PREMIUM_USER = response.getInt("premium_user");
                        Config.PRICE_PREMIUM_USER_OFF = response.getInt("premium_user_off");

                        Config.PRICE_TIP = response.getInt("tip");
                        Config.PRICE_TIP_OFF = response.getInt("tip_off");

                        Config.PRICE_AMAZING_OFFER = response.getInt("amazing_offer");
                        Config.PRICE_AMAZING_OFFER_OFF = response.getInt("amazing_offer_off");

                        Config.PRICE_ESPECIAL_OFFER = response.getInt("especial_offer");
                        Config.PRICE_ESPECIAL_OFFER_OFF = response.getInt("especial_offer_off");

                        Config.PRICE_CHANGE_NAME = response.getInt("change_name");
                        Config.PRICE_CHANGE_NAME_OFF = response.getInt("change_name_off");

                        Config.PRICE_FIFTY_THOUSAND = response.getInt("fifty_thousand");
                        Config.PRICE_FIFTY_THOUSAND_OFF = response.getInt("fifty_thousand_off");


                        // update in case of need to update host name
                        if( !response.getString("host_name").equals( Config.BASE_IP ) ) {
                            // A new host name rebuilds all endpoints; later requests use it.
                            Config.BASE_IP = response.getString("host_name");
                            EndPoints.reInitEndPoint();
                        }
                        // update in case of need to update support host name
                        if( !response.getString("support_host_name").equals( Config.SUPPORT_HOST ) ) {
                            // The support host is stored as sent, with no rebuild needed.
                            Config.SUPPORT_HOST = response.getString("support_host_name");
                        }

                        //---UPDATE ROOM INFO AND DAY TIMES---//
                        if(response.has("room_info")) {
                            // Each room_info entry updates the room with the same code; code 10
                            // sets the private room level limit. Levels of codes 3 to 6 also go to
                            // SocketListener and day times to Config.
                            JSONArray datas = response.getJSONArray("room_info");
                            for(int i=0; i<datas.length(); i++) {
                                JSONObject levelObject = datas.getJSONObject(i);
                                int current_roomCode = levelObject.getInt("code");

                                if(current_roomCode == 10) { // pv classifier
                                    MyApplication.getInstance().getPrefManager().setPvUpperLevel( levelObject.getInt("classifier") );
                                }

                                for(int j=0; j<RoomsList.size(); j++) {
                                    // The inner loop stops at the first room with that code.
                                    if(RoomsList.get(j).getCode() == current_roomCode) {
                                        //SIDE EFFECT: storing static levels and day times
                                        switch (current_roomCode) {
                                            case 2:
                                                Config.DAY_TIME_YELLOW = levelObject.getInt("day_time");
                                                break;
                                            case 3:
                                                SocketListener.level1  =levelObject.getInt("level");
                                                Config.DAY_TIME_GREEN = levelObject.getInt("day_time");
                                                break;
                                            case 4:
                                                SocketListener.level2  =levelObject.getInt("level");
                                                Config.DAY_TIME_BLUE = levelObject.getInt("day_time");
                                                break;
                                            case 5:
                                                SocketListener.level3  =levelObject.getInt("level");
                                                Config.DAY_TIME_RED = levelObject.getInt("day_time");
                                                break;
                                            case 6:
                                                SocketListener.level4  =levelObject.getInt("level");
                                                Config.DAY_TIME_BLACK =levelObject.getInt("day_time");
                                                break;
                                            case 7:
                                                Config.DAY_TIME_PURPLE = levelObject.getInt("day_time");
                                                break;
                                            case 8:
                                                Config.DAY_TIME_CUP = levelObject.getInt("day_time");
                                                break;
                                        }

                                        RoomsList.get(j).setEnter_coin(levelObject.getInt("point"));
                                        RoomsList.get(j).setCivilian_coin(levelObject.getInt("civilian_coins"));
                                        RoomsList.get(j).setMafia_coin(levelObject.getInt("mafia_coins"));
                                        RoomsList.get(j).setIndependent_coin(levelObject.getInt("independent_coins"));
                                        RoomsList.get(j).setSupervisor_point(levelObject.getInt("supervisor_point"));
                                        RoomsList.get(j).setLevel(levelObject.getInt("level"));
                                        RoomsList.get(j).setRoles(levelObject.getString("roles"));
                                        RoomsList.get(j).setDay_time(levelObject.getInt("day_time"));
                                        RoomsList.get(j).setUp_level(levelObject.getInt("up_level"));
                                        RoomsList.get(j).setClassifier(levelObject.getInt("classifier"));

                                        break;
                                    }
                                }
                            }
                            // The grid is recomputed from cached balances after levels and prices
                            // change.
                            roomAdapter.notifyDataSetChanged();

                            // check if user is able to enter the rooms or not
                            setClickableForRooms(
                                    MyApplication.getInstance().getPrefManager().getPoint(),
                                    MyApplication.getInstance().getPrefManager().getBuck()
                            );

                            // Set which room user is in
                            if(response.has("active_room_code") && response.getInt("active_room_code") != 0) {
                                // Only one room is marked active; the user's room also stays
                                // clickable so it can be rejoined.
                                int active_room = response.getInt("active_room_code");
                                // rooms 7 and 10 are never marked as active
                                for(int j=0; j<RoomsList.size(); j++) {
                                    Room current_room= RoomsList.get(j);
                                    if(current_room.getCode() == active_room && active_room != 7 && active_room != 10) {
                                        current_room.setIs_user_active(true);
                                        current_room.setIs_clickable(true);
                                        RoomsList.set(j, current_room);
                                    }
                                    else {
                                        current_room.setIs_user_active(false);
                                        RoomsList.set(j, current_room);
                                    }
                                }
                                roomAdapter.notifyDataSetChanged();
                            }
                            else {
                                // No active room clears every mark.
                                for (int j = 0; j < RoomsList.size(); j++) {
                                    Room current_room = RoomsList.get(j);
                                    current_room.setIs_user_active(false);
                                    RoomsList.set(j, current_room);
                                }
                                roomAdapter.notifyDataSetChanged();
                            }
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
                hideDialog();
                // When show_logs is off, a failure starts a search for a reachable domain, which
                // refreshes the page on success.
                if(!MyApplication.show_logs)
                    checker.checkConnectivityWithDomains(MyApplication.domains);
                Log.e(TAG, "Volley error initial: " + error.getMessage() + ", code: " + response);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {
            //after posting parameters, we need to send it to server by the following method
            @Override
            protected Map<String, String> getParams() {
                //Creating parameters
                Map<String, String> params = new HashMap<>();
                // host_name and version_code let the server decide whether to redirect or require
                // an update.
                params.put("user_token",  MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("store", String.valueOf(Config.store));
                params.put("host_name", Config.BASE_IP);
                params.put("version_code", String.valueOf(getCodeVersion()));
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq,0);
    }

    /**
     * Returns the installed version code, falling back to the integer part of Config.APP_VERSION:
     * 3.7 gives 3.
     */
    private int getCodeVersion() {
        int v = (int) Config.APP_VERSION;
        try {
            PackageManager manager = getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getApplicationContext().getPackageName(), 0);
            v = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Updates each room's player count from room_code and room_count; codes not in the grid are
     * ignored, and an empty array sets all counts to 0.
     */
    private void getAllPlayersInRoom() {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            return;
        }
        StringRequest strReq = new StringRequest(Request.Method.GET,
                EndPoints.GET_ALL_PLAYERS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, "get all players response: " + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (!obj.getBoolean("error")) {
                        JSONArray rooms = obj.getJSONArray("rooms");
                        if (rooms.length() > 0) {
                            for (int i = 0; i < rooms.length(); i++) {
                                JSONObject room = rooms.getJSONObject(i);
                                for (int n = 0; n < RoomsList.size(); n++) {
                                    Room tmp = RoomsList.get(n);
                                    // Stops at the first room with that code.
                                    if (room.getInt("room_code") == tmp.getCode()) {
                                        tmp.setNum_players(room.getInt("room_count"));
                                        RoomsList.set(n, tmp);
                                        break;
                                    }
                                }
                            }
                            roomAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < RoomsList.size(); i++) {
                                Room tmp = RoomsList.get(i);
                                tmp.setNum_players(0);
                                RoomsList.set(i, tmp);
                            }
                            roomAdapter.notifyDataSetChanged();
                        }

                    } else {
                        showSnackbar(getResources().getString(R.string.problem_connecting_server));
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
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * Asks whether the user is in an active game; if so it shows a notice, otherwise opens
     * follows, messages, trophies or reputation for codes 1 to 4. Other codes open nothing.
     */
    private void ifUserIsActive(final int fragment_code){
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String strTmp;
        try {
            String id = MyApplication.getInstance().getPrefManager().getUser().getId();
            strTmp = EndPoints.IS_USER_ACTIVE.replace("_ID_", id);
            final StringRequest strReq = new StringRequest(Request.Method.GET,
                    strTmp, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (MyApplication.show_logs)
                        Log.e(TAG, "get is user active response: " + response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // An active game blocks every one of the four screens.
                        if (obj.getBoolean("is_active")) {
                            GeneralDialogFragment.newInstance(Config.DIALOG_INFORMATION, getResources().getString(R.string.alert_active_enterance), "info", R.layout.dialog_alert).show(getSupportFragmentManager(), "dialog");
                        } else {
                            switch (fragment_code){
                                case 1:
                                    Intent intent = new Intent(MainActivity.this, FollowActivity.class);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    Intent intent1 = new Intent(MainActivity.this, MessengerListActivity.class);
                                    startActivity(intent1);
                                    break;
                                case 3:
                                    Intent intent2 = new Intent(MainActivity.this, TrophyMissionActivity.class);
                                    startActivity(intent2);
                                    break;
                                case 4:
                                    Intent intent3 = new Intent(MainActivity.this, ReputationActivity.class);
                                    startActivity(intent3);
                                    break;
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
            });
            MyApplication.getInstance().addToRequestQueue(strReq, 0);
        } catch (Exception e) {

        }
    }

    private void registerGCM() {
    }

    private void requestAd(Activity activity, String zoneId) {
    }

    private void showAdsTapsellPlus(Activity activity, String zoneId, String responseId) {
    }

    private void subscribeToGlobalTopic() {
    }

    private void watchVideo() {
    }

    private void watchVideoAdivery() {
    }

    /**
     * Adds fixed space to the right of every item, including the last.
     */
    public class HorizantalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int horizantalSpaceWidth;

        public HorizantalSpaceItemDecoration(int horizantalSpaceWidth) {
            this.horizantalSpaceWidth = horizantalSpaceWidth;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.right = horizantalSpaceWidth;
        }
    }

    /**
     * Adds fixed space below every item, including the last.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int verticalSpaceHeight;

        public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
            this.verticalSpaceHeight = verticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
