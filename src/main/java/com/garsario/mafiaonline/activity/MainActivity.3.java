package com.garsario.mafiaonline.activity;
import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.vending.billing.IInAppBillingService;
import com.bumptech.glide.Glide;
import com.farsitel.bazaar.ILoginCheckService;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.fragment.StoreDialogFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.NotificationUtils;

import ir.myket.billingclient.IabHelper;
import ir.myket.billingclient.util.IabResult;
import java.util.ArrayList;
import java.util.List;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, GeneralDialogFragment.OnDialogFragmentClickListener, StoreDialogFragment.StoreDialogListener {

    String TAG ="Iran_Mafia";

     IabHelper mHelper;
    public static Boolean isLoggedInBazar;

    IInAppBillingService mService;
    public boolean service_bind = false;

    GeneralDialogFragment generalDialogFragment;

    private boolean isClickInProgress = false;

    ImageView mail;

    Typeface tf ;

    LocationListener locationListener;
    LocationManager locationManager;

    Location current_location = null;

    ArrayList<String> additionalSkuList = new ArrayList<String>();


    private static String buySku;
    private static String buySkuBazarPay;
    private static String checkoutTokenBazar;

    private static Boolean savedInstanceStateDone;

    private void enterRoom(String room_type, String room_name_en, String enter_option) {
        // room type "7" only shows the room-creation request dialog
        if (!room_type.equals("7")) {
                // Location is only required when enter_option is 0..2 and the user's location
                // preference is on. A non-numeric enter_option throws NumberFormatException here.
                // The fourth argument is true for room types "5" and "6", and the fifth is true
                // for every type except "5".
                if (Integer.parseInt(enter_option) > 2 || !MyApplication.getInstance().getPrefManager().getUserActiveLocation())
                    hasEntryCondition(room_type, room_name_en, "1", (room_type.equals("5") || room_type.equals("6")) ? true : false, (!room_type.equals("5")) ? true : false, enter_option);
                else if (ifHavePermission()) {
                    if (isGpsOn()) {
                        current_location = getLastKnownLocation();
                        if (current_location != null) {
                            hasEntryCondition(room_type, room_name_en, "1", (room_type.equals("5") || room_type.equals("6")) ? true : false, (!room_type.equals("5")) ? true : false, enter_option);
                        } else {
                            showDialog();
                            // Polls every 2 s for up to 10 s. The first tick runs at once, so
                            // there are at most about five tries. The first non-null location
                            // cancels the timer and enters. If GPS is turned off meanwhile, it
                            // cancels and asks the user to turn location on.
                            new CountDownTimer(10000, 2000) {
                                public void onTick(long millisUntilFinished) {
                                    current_location = getLastKnownLocation();
                                    if (current_location != null) {
                                        cancel();

                                        hasEntryCondition(room_type, room_name_en, "1", (room_type.equals("5") || room_type.equals("6")) ? true : false, (!room_type.equals("5")) ? true : false, enter_option);
                                    } else if (!isGpsOn()) {
                                        cancel();
                                        hideDialog();
                                        GeneralDialogFragment.newInstance(28, getResources().getString(R.string.turn_on_location), "location", R.layout.dialog_active_location).show(getSupportFragmentManager(), "dialog");
                                    }
                                }

                                public void onFinish() {
                                    // After the timeout, entry still proceeds whenever GPS is on,
                                    // even though current_location is still null.
                                    if (isGpsOn()) {
                                        Log.i(TAG, "onFinish: finally current location is null");
                                        hasEntryCondition(room_type, room_name_en, "1", (room_type.equals("5") || room_type.equals("6")) ? true : false, (!room_type.equals("5")) ? true : false, enter_option);
                                    } else {
                                        hideDialog();
                                        GeneralDialogFragment.newInstance(28, getResources().getString(R.string.turn_on_location), "location", R.layout.dialog_active_location).show(getSupportFragmentManager(), "dialog");
                                    }
                                    Log.i(TAG, "on");
                                }
                            }.start();
                        }
                    } else {
                        GeneralDialogFragment.newInstance(28, getResources().getString(R.string.turn_on_location), "location", R.layout.dialog_active_location).show(getSupportFragmentManager(), "dialog");
                    }
                }
        } else {
                    generalDialogFragment = GeneralDialogFragment.newInstance(0, getResources().getString(R.string.request_for_creating_room), "-2", R.layout.dialog_alert);
                    generalDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
        // This runs as soon as the timer is started, not when it finishes. The click flag is
        // cleared while the location poll may still be running.
        isClickInProgress = false;
    }

    LoginCheckServiceConnection connection = null;
    ServiceConnection mServiceConn = null;

    public class LoginCheckServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Release the service object.
            service = null;
            Log.e(TAG, "onServiceDisconnected(): Disconnected");
        }

        @Override
        // Bazaar Login
        public void onServiceConnected(ComponentName name, IBinder boundService) {
            // The login state is queried only for store 1. If the call throws, isLoggedInBazar
            // keeps its previous value.
            if (Config.store == 1) {
                service = ILoginCheckService.Stub.asInterface(boundService);
                try {
                        isLoggedInBazar = service.isLoggedIn();
                        Log.i(TAG, "onServiceConnected: is loggedInBazar: " + isLoggedInBazar);
                } catch (Exception r) {
                    r.printStackTrace();
                }

            }
            Log.e(TAG, "onServiceConnected(): Connected");
        }
    }

    private void handleMessageRoomNotification(Intent intent) {
        String user_id = intent.getStringExtra("user_id");
        String user_id_m = intent.getStringExtra("user_id_m");
        String name = intent.getStringExtra("user_name");
        String message = intent.getStringExtra("message");
        // Reacts only to messages addressed to the current user, and only while the activity state
        // has not been saved.
        if (user_id_m.equals(MyApplication.getInstance().getPrefManager().getUser().getId()) && !savedInstanceStateDone) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // On API 33+ without notification permission, this message is dropped after
                    // asking. Request code 300 is not handled in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 300);
                    return;
                }
                Intent data = new Intent();
                showNotificationMessage(getApplicationContext(), name, name, "", data);
                playSound(47);
                Glide.with(MainActivity.this).load(R.raw.message).into(mail);
            } else {
                Intent data = new Intent();
                showNotificationMessage(getApplicationContext(), name, name, "", data);
                playSound(47);
                Glide.with(MainActivity.this).load(R.raw.message).into(mail);

            }
        }
    }

    private void handleBuySuccessNotification(Intent intent) {
        String checkout_token = intent.getStringExtra("checkout_token");
        Log.i(TAG, "handleBuySuccessNotification: checkout_token:" + checkoutTokenBazar);
        Log.i(TAG, "handleBuySuccessNotification: buySku:" + buySkuBazarPay);

        // The stored SKU and token are used here, not the checkout_token extra. Both statics are
        // copied to locals and cleared before dispatch, so a repeated success notification finds
        // them null and cannot credit the same purchase twice.
        if (buySkuBazarPay != null && checkoutTokenBazar != null && !checkoutTokenBazar.equals("")) {
            String updatablePoint = null;
            String buySkuInDialog = buySkuBazarPay;
            String updatabaleCheckoutToken = checkoutTokenBazar;
            buySkuBazarPay = null;
            checkoutTokenBazar = null;

            // Point packs map to credited points with a bonus: "one_hundred_thousand" gives 110000
            // and "fifty_thousand" gives 55000 (+10%), "twenty_thousand" gives 22500, and
            // "thousand" gives 1250. Both offers share a tier. Other SKUs call their own handler
            // and leave updatablePoint null. An unknown SKU does nothing.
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
            if (updatablePoint != null)
                updateUserPoint(updatablePoint, updatabaleCheckoutToken,buySkuInDialog,Config.store,false);
        }
    }

    private void handleBuyFaildNotification(Intent intent) {
        // A failed payment drops the pending SKU and token, so a later success notification
        // credits nothing.
        buySkuBazarPay = null;
        checkoutTokenBazar = null;
        showSnackbar(getResources().getString(R.string.problem_in_buying_back_mony));
    }

    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        NotificationUtils notificationUtils = new NotificationUtils(context);
        // NEW_TASK with CLEAR_TASK makes tapping the notification start a fresh task, replacing
        // any existing one. CLEAR_TASK has no effect without NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    private void playSound(int sound_res) {
        // Sounds are skipped once the activity state has been saved.
        if (!savedInstanceStateDone)
            SoundPoolManager.playSound(sound_res, 0);
    }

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

    private Boolean isGpsOn() {
        // Defaults to true, and any exception also reports GPS as on. This lets callers go ahead
        // rather than block entry.
        Boolean isOn = true;
        LocationManager lm;
        try {
            lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            isOn = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // If either location permission is missing, it returns early without registering for
            // updates. Otherwise, checking the GPS state also starts GPS updates with no time or
            // distance threshold.
            if (ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return isOn;
            }
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
        } catch (Exception ex) {
            isOn = true;
        }
        return isOn;
    }

    private Boolean ifHavePermission() {
        Boolean have_permission = true;
        if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 3);
            have_permission = false;
        }
        return have_permission;
    }

    private Boolean ifHaveVoicePermission() {
        Boolean have_permission = true;
        if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.RECORD_AUDIO}, 11);
            have_permission = false;
        }
        return have_permission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check which request we're responding to
        if (requestCode == 3) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Updates start only when both fine and coarse permissions are held, even though
                // code 3 asked only for fine.
                if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                    current_location = getLastKnownLocation();
                }


            } else {

                // No rationale to show after a denial means the system will not show the prompt
                // again. The dialog then points the user to settings instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Log.i(TAG, "onRequestPermissionsResult: shouldShowRequestPermissionRationale");
                } else {
                    GeneralDialogFragment.newInstance(28, getResources().getString(R.string.set_location_permission), "permission", R.layout.dialog_active_location).show(getSupportFragmentManager(), "dialog");
                }
            }
            return;
        } else if (requestCode == 10) {
            // Request code 10 only reports the outcome in a toast.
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
                    GeneralDialogFragment.newInstance(37, getResources().getString(R.string.set_audio_permission),getResources().getString(R.string.information), R.layout.dialog_alert_on_button).show(getSupportFragmentManager(), "dialog");
                }
            }
        }
    }

    private Location getLastKnownLocation() {
        Log.i(TAG, "getLastKnownLocation: 10");
        // Reads the locationManager field, so it must be set before any room entry or permission
        // result reaches here.
        LocationManager mLocationManager = locationManager;
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;

        for (String provider : providers) {
            // Asks for permission with code 1 if neither location permission is held, but still
            // reads the provider right away. The request's result is not handled by
            // onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // Keeps the fix with the smallest accuracy radius among enabled providers. Returns
            // null when no provider has a cached fix.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        Log.i(TAG, "getLastKnownLocation: best location :" + bestLocation);
        return bestLocation;
    }

    private void isBazarInstalled() {
        try {
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        Log.d(TAG, "Problem setting up In-app Billing: " + result);
                    }
                    // Inventory is queried even when setup failed. A failure then surfaces in
                    // checkForQueryInventory's catch block.
                    checkForQueryInventory();
                }
            });
        } catch (Exception e) {
            Log.i("Thread", "failed");
            e.printStackTrace();
        }
    }


    private void initService() {
        Intent intent ;
        switch (Config.store) {
            case 2:
                // Store 2 is treated as logged in without any check.
                isLoggedInBazar = true;
                break;
            case 3:
                isLoggedInBazar = true;
                // The service is found by its action with no fixed package. The first resolving
                // service is used, and its package name is stored in Config. If none resolves,
                // nothing is bound and mService stays null.
                intent = new Intent("net.jhoobin.jhub.InAppBillingService.BIND");
                intent.setPackage(null);
                Log.i(TAG, "initService: set package null");
                List<ResolveInfo> infos = getApplicationContext().getPackageManager()
                        .queryIntentServices(intent, 0);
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
                    // Bound through the application context. releaseService only unbinds the
                    // Bazaar connection, so this binding outlives the activity.
                    getApplicationContext().bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE);
                }
                break;
            case 1:
                // Bazaar LogIn stuff

                connection = new LoginCheckServiceConnection();
                intent = new Intent("com.farsitel.bazaar.service.LoginCheckService.BIND");
                intent.setPackage("com.farsitel.bazaar");
                // Bound with the activity context. releaseService unbinds it and clears the field,
                // so a second call does nothing.
                boolean bindRes = bindService(intent, connection, Context.BIND_AUTO_CREATE);
                Log.e(TAG, "initService() bound value: " + bindRes);

                break;
        }
    }

    private void releaseService() {
        if (connection != null) {
            unbindService(connection);
            connection = null;
            Log.d(TAG, "releaseService(): unbound.");
        }
    }


    public void openBazaarApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details/modal?id=" + context.getPackageName()));
        // Restricted to the Bazaar package, so this throws ActivityNotFoundException when Bazaar
        // is not installed. The Myket intent below has no package, so any handler of the scheme
        // may open it.
        intent.setPackage("com.farsitel.bazaar");
        context.startActivity(intent);
    }
    public void openMyketApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("myket://details?id=" + context.getPackageName())));
    }

    private void checkForQueryInventory() {
        try
        {
            mHelper.queryInventoryAsync(true, additionalSkuList, mQueryFinishedListener);
            Log.i(TAG, "checkForQueryInventory: hi");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The store-specific "not logged in" dialog appears only when a purchase is pending.
            // For Bazaar, the login flow also starts when the user is not logged in.
            if (buySku!=null)
                switch (Config.store) {
                    case 1:
                        if (!isLoggedInBazar)
                            logginInBazzar();
                        generalDialogFragment = GeneralDialogFragment.newInstance(0, getResources().getString(R.string.you_are_not_login_in_bazar), "info", R.layout.dialog_alert);
                        generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                        break;
                    case 2:
                        generalDialogFragment = GeneralDialogFragment.newInstance(0, getResources().getString(R.string.you_are_not_login_in_myket), "info", R.layout.dialog_alert);
                        generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                        break;
                    case 3:
                       generalDialogFragment = GeneralDialogFragment.newInstance(0, getResources().getString(R.string.you_are_not_login_in_charkhone), "info", R.layout.dialog_alert);
                       generalDialogFragment.show(getSupportFragmentManager(), "dialog");
                        break;
                }

        }
    }

}
