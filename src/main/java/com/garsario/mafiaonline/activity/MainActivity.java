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

public class MainActivity extends AppCompatActivity implements View.OnClickListener, GeneralDialogFragment.OnDialogFragmentClickListener , StoreDialogFragment.StoreDialogListener {

    private static final int PERMISSION_REQUEST_RECORD_VOICE = 11;
    private static final int PERMISSION_REQUEST_READ_PHONE_STATE = 10;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final int RC_REQUEST = 10001;
    public static final int SELECT_ROLES_RESULT = 1001;
    public static int adding_number = 1132;
    public static int multipy_buffer_size = 8;
    public static int num_wheel;
    /**
     * 24 * 60 * 60 = 86400 seconds, one day.
     */
    public static long secondsToNextRoulette = 24 * 60 * 60;
    public static Boolean roulette_timer_is_running;
    public static Boolean dialog_is_showing;
    public static Boolean is_showing_roulette;
    public static Boolean isLoggedInBazar;
    private static Boolean savedInstanceStateDone;
    private static String buySkuBazarPay;
    private static String checkoutTokenBazar;
    private static String buySku;
    private static String buy_for_another;
    public static int current_owner_id;
    public static boolean current_show_roles;
    public static int current_num_voice;
    public static int current_room_code;
    public static int current_enter_option;

    static {
        // These Boolean fields are boxed, so they start as false rather than null. Otherwise
        // checks like if (isLoggedInBazar) would throw when unboxing before a value is assigned.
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
        current_owner_id = 1;
        current_show_roles = true;
        current_num_voice = -1;
        current_room_code = 0;
        current_enter_option = 1;
    }

    public boolean video_flag;
    public boolean request_for_video;
    public boolean twenty_five_box;
    public boolean watch_video;
    public boolean service_bind;
    public boolean is_completed_video_watching;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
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
    private boolean isOpenInstagram = false;
    private boolean isClickInProgress = false;
    private long lastClickTime = 0;
    Location current_location = null;
    String owner_id = "1";
    int room_min_height;
    CountDownTimer Timer;
    StoreDialogFragment store_dialog;
    TextView num_buck;
    ImageView shopping_coin,
            coin_icon,
            buck_icon,
            plus_buck,
            plus_coin;
    Typeface tf;
    int exitFlag = 0;
    DisplayMetrics displayMetrics;
    int mWidthPixels, mHeightPixels;
    LiveFollowingAdapter liveAdapter;
    ConstraintLayout main, liveFollowingContainer;
    LinearLayout main_coin_cup_bar;
    LinearLayout main_bottom_bar;
    private OnBackPressedCallback callback;
    boolean isLiveListOpen = false;

    ArrayList<String> additionalSkuList = new ArrayList<>();

    // The helper object
    IabHelper mHelper;
    IInAppBillingService mService;
    BazarPay bazarPay;
    ArrayList<Room> RoomsList = new ArrayList<>();
    ArrayList<Live> LiveList = new ArrayList<>();

    LoginCheckServiceConnection connection = null;
    ServiceConnection mServiceConn = null;
    LocationManager locationManager;
    LocationListener locationListener;
    ILoginCheckService service;
    RecyclerView liveRecyclerView;
    TextView tvNoLiveFollowing;

    private void showDialog() {
        // Guarded so a second call while the dialog is visible does not show it again. pDialog
        // must already be created.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Dismisses only when visible, so calling this without a prior showDialog() is harmless.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    private BroadcastReceiver messageBroadcastReceiver;

    /**
     * Only results returned with SELECT_ROLES_RESULT and a non-null Intent are applied. Any other
     * result code, including a cancel, is ignored. Missing extras reach setUserSelectedRoles as
     * null strings.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == SELECT_ROLES_RESULT) {
                    Intent data = result.getData();
                    if (data != null) {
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
        @Override
        public void onConnectionResult(String domain) {
            if (MyApplication.show_logs)
                Log.e(TAG, "Connected to domain: " + domain);
            // Order matters here. BASE_IP must be replaced before reInitEndPoint() so the
            // endpoints are rebuilt from the new domain, and only then does refreshPage() use
            // them.
            Config.BASE_IP = "https://" + domain;
            EndPoints.reInitEndPoint();
            refreshPage();
        }

        @Override
        public void onConnectionFailed() {
            // On failure the previous BASE_IP and endpoints stay in place and the page is not
            // refreshed.
            Log.e(TAG, "Failed to connect to any domain");
        }
    });

    // Consumes pending purchases, otherwise starts the purchase flow for buySku
    IabHelper.QueryInventoryFinishedListener mQueryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.i(TAG, "onQueryInventoryFinished: result : " + result);
            Log.i(TAG, "onQueryInventoryFinished: inv : " + inventory);
            // A failed query stops here only when a buy is pending and the store code is 1 to 3.
            // In every other case execution continues into the consume loop below.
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
                        // With an unknown store code, a failed query returns without a message, so
                        // the pending buySku is neither cleared nor started.
                        default:
                            return;
                    }
                    generalDialogFragment = GeneralDialogFragment.newInstance(0,
                            getResources().getString(messageId), "info", R.layout.dialog_alert);
                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                    return;
                }
            }
            // Any exception from the inventory, consume or purchase calls is caught here and only
            // printed. The user gets no message.
            try {
                boolean consuming = false;
                // Every owned SKU from additionalSkuList is consumed first. A consumable that is
                // still owned cannot be bought again, so a new purchase is started only when
                // nothing was pending.
                for (String sku : additionalSkuList) {
                    if (inventory.hasPurchase(sku) && inventory.getPurchase(sku) != null) {
                        mHelper.consumeAsync(inventory.getPurchase(sku), mConsumeFinishedListener);
                        consuming = true;
                    }
                }
                if (!consuming && buySku != null) {
                    // This flag is checked for every store code, but LoginCheckServiceConnection
                    // fills it in only when Config.store is 1. While it is false, the other stores
                    // get a snackbar instead of the purchase flow.
                    if (isLoggedInBazar) {
                        Log.i(TAG, "onQueryInventoryFinished: in if");
                        mHelper.launchPurchaseFlow(MainActivity.this, buySku, mPurchaseFinishListener, "pay_load");
                        return;
                    }
                    Log.i(TAG, "onQueryInventoryFinished: in else");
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

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                Log.i(TAG, "onIabPurchaseFinished: tere is some error in finishing purchase");
                showSnackbar(getResources().getString(R.string.unsuccessfully_buying));
                buySku = null;
                return;
            }
            // buySku is cleared before consuming, so a repeated callback for the same SKU does not
            // consume twice. Purchases of other SKUs are not consumed here; they are picked up by
            // the next inventory query if listed in additionalSkuList.
            if (purchase.getSku().equals(buySku)) {
                buySku = null;
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
        }
    };

    // Delivers the consumed product to the user
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            // Nothing is provisioned once mHelper has been cleared, even though the purchase has
            // already been consumed.
            if (mHelper == null)
                return;
            if (result.isSuccess()) {
                Log.d(TAG, "Consumption successful. Provisioning.");
                String sku = purchase.getSku();
                String token = purchase.getToken();
                String newPoint = null;
                // Point packs grant more than their name, e.g. "thousand" gives 1250 and
                // "fifty_thousand" gives 55000. The offer SKUs share a pack's amount. The other
                // SKUs call their own handler and leave newPoint null, so no point update follows.
                // An unknown SKU is consumed without granting anything.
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
                // updateUserPoint runs only for the point packs above and always receives false as
                // its last argument.
                if (newPoint != null)
                    updateUserPoint(newPoint, token, sku, Config.store, false);
            }
            Log.d(TAG, "End consumption flow.");
        }
    };

    public class LoginCheckServiceConnection implements ServiceConnection
    {

        @Override
        public void onServiceConnected(ComponentName name, IBinder boundService)
        {
            // The login service is queried only for store code 1. For other stores isLoggedInBazar
            // keeps its previous value, false at start.
            if (Config.store == 1)
            {
                service = ILoginCheckService.Stub.
                        asInterface((IBinder) boundService);
                try
                {
                    // If isLoggedIn() throws, the exception is printed and the flag keeps its
                    // previous value.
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
            // Only the binder reference is dropped. isLoggedInBazar keeps the last value read.
            service = null;
            Log.e(TAG,"onServiceDisconnected(): Disconnected");
        }
    }

}
