/*
 * Starts once per process and keeps app-wide state in static fields and lazily built services.
 * onCreate stores the instance that getInstance returns, then sets up ringtone audio attributes,
 * the message notification channel, a Google sign-in client, a TLS provider update below API 24,
 * the domain list, the OkHttp client with its first WebSocket request, and the typefaces other
 * classes read. The Volley queue, image loader and preference manager are built on first use and
 * then reused. The remaining methods are helpers for channels, pixel sizes, Persian digits,
 * bitmaps and Base64, the keyboard and returning to login.
 */
package com.garsario.mafiaonline.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.multidex.MultiDexApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.garsario.mafiaonline.activity.LoginActivity;
import com.garsario.mafiaonline.helper.LruBitmapCache;
import com.garsario.mafiaonline.helper.MyPreferenceManager;
import com.garsario.mafiaonline.helper.MySQLiteHelper;

import java.io.ByteArrayOutputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyApplication extends MultiDexApplication {

    /**
     * Log tag and also the default Volley request tag, so cancelPendingRequests(TAG) cancels
     * requests queued without a tag of their own.
     */
    public static final String TAG = "Iran_Mafia";
    public static final int NUM_ERROR_REQUESTS = 5;
    public static final int PERMISSION_POST_NOTIFICATION = 300;

    /**
     * Id of the channel that createChanelId registers and deleteNotificationChanel removes;
     * CHANNEL_NAME is the name users see.
     */
    public static String CHANNEL_ID = "5000";
    public static String CHANNEL_NAME = "Message Notification";

    public static SoundPoolManager getSoundManager() {
        return soundManager;
    }

    public static void setSoundManager(SoundPoolManager soundManager) {
        MyApplication.soundManager = soundManager;
    }

    public static SoundPoolManager soundManager;
    public static Boolean show_logs = false;
    public static Boolean isInBackground = false;
    public static Boolean is_trying_connect = false;

    public static int CHECK_FOR_SOCKET_CONNECTING = 3000;
    public static int socket_server_idx = 0;
    public static int success_server_idx = -1;
    public static int maxVolume = 50;

    /**
     * WebSocket endpoints; onCreate turns the first into request, while the others become request2
     * to request5 when the class loads.
     */
    public static String WS_ADDRESS = "ws://socket.game-server.example:8080";
    public static String WS_ADDRESS2 = "ws://socket2.game-server.example:8080";
    public static String WS_ADDRESS3 = "ws://socket.game-server.example:8080";
    public static String WS_ADDRESS4 = "ws://alt-server.example:8080";
    public static String WS_ADDRESS5 = "ws://socket.backup-server.example";

    /**
     * onCreate appends five host names to this static list.
     */
    public static List<String> domains = new ArrayList<>();

    /**
     * Stays null until onCreate builds it from WS_ADDRESS, unlike request2 to request5, which are
     * built at class load.
     */
    public static Request request = null;
    public static Request request2 = new Request.Builder().url(WS_ADDRESS2).build();
    public static Request request3 = new Request.Builder().url(WS_ADDRESS3).build();
    public static Request request4 = new Request.Builder().url(WS_ADDRESS4).build();
    public static Request request5 = new Request.Builder().url(WS_ADDRESS5).build();

    /**
     * Created in onCreate and null before that.
     */
    public static OkHttpClient client;

    ConnectivityManager conMgr;

    /**
     * Set first thing in onCreate, so getInstance returns null only before the application object
     * has started.
     */
    private static MyApplication mInstance;
    private static MySQLiteHelper dbHelper;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    public static AudioAttributes playbackAttributes;
    public static DisplayMetrics displayMetrics;
    private MyPreferenceManager pref;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any other setup so that getInstance is usable as soon as onCreate begins.
        mInstance = this;
        createAttribute();
        displayMetrics = new DisplayMetrics();
        // Registers the message channel on Android 8.0 and above; on older versions the call does
        // nothing.
        createChanelId();

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getApplicationContext(), gso);

        // The provider update runs only below API 24; its failures are logged and do not stop
        // startup.
        if (Build.VERSION.SDK_INT < 24) {
            installProvider();
        }
        domains.add("game-server.example");
        domains.add("app.alt-server.example");
        domains.add("short-server.example");
        domains.add("main-server.example");
        domains.add("third-server.example");

        // One shared OkHttp client; the WebSocket request for the first address is built next to
        // it.
        client = new OkHttpClient();
        request = new Request.Builder().url(WS_ADDRESS).build();

        // Typefaces are static, so views elsewhere, such as ViewerAdapter rows, read them once
        // this has run.
        tf = Typeface.createFromAsset(getAssets(), "font/" + fonts);
        tf_number = Typeface.createFromAsset(getAssets(), "font/" + fonts_number);

    }

    /**
     * Asks Google Play services to update the security provider, then builds a TLSv1.2 SSLContext
     * and engine; each listed exception and any other is only logged, so a device without Play
     * services still starts.
     */
    private void installProvider() {
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            SSLEngine engine = sslContext.createSSLEngine();
            String[] protocols = engine.getEnabledProtocols();

        } catch (GooglePlayServicesRepairableException google) {
            Log.i(TAG, "installProvider: catch");
            google.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException google2) {
            Log.i(TAG, "installProvider: catch");
            google2.printStackTrace();
        } catch (NoSuchAlgorithmException noSuch) {
            Log.i(TAG, "installProvider: catch");
            noSuch.printStackTrace();
        } catch (KeyManagementException key) {
            Log.i(TAG, "installProvider: catch");
            key.printStackTrace();
        } catch (Exception e) {
            Log.i(TAG, "installProvider: catch2");
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to pixels as d times density, with d first raised by half when isTablet is true
     * and the screen diagonal is at least 7 inches. The diagonal comes from pixels over dpi on
     * each axis: 1200 px / 200 dpi = 6 and 1600 / 200 = 8 give 10 inches, so d = 50 becomes 75
     * and, at density 1.5, yields 112 px.
     */
    public int densityToPixel(int d, boolean isTablet) {

        int dpi;
        DisplayMetrics dm = getResources().getDisplayMetrics();

        double widthPixel = dm.widthPixels / dm.xdpi;
        double heightPixel = dm.heightPixels / dm.ydpi;
        double diagonal = Math.sqrt(widthPixel * widthPixel + heightPixel * heightPixel);

        if (isTablet && diagonal >= 7.0)
            dpi = (int) (d * 1.5f);
        else
            dpi = (int) (d * 1);
        return (int) (dpi * dm.density);

    }
    /**
     * Removes the channel named by CHANNEL_ID; below Android O there are no channels and nothing
     * happens.
     */
    public void deleteNotificationChanel() {
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        String notificationChannelId = CHANNEL_ID;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel(notificationChannelId);
        }
    }

    /**
     * Marks playback as a notification ringtone on the legacy ring stream;
     * FLAG_AUDIBILITY_ENFORCED asks the system to keep it audible.
     */
    public void createAttribute() {
        playbackAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .setLegacyStreamType(AudioManager.STREAM_RING)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                .build();
    }

    /**
     * On Android O and later, registers the high-importance message channel with lights and full
     * lock-screen content; creating a channel whose id already exists does not add a second one.
     */
    public void createChanelId() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = ApiCompatHelper.createNotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            mChannel.setDescription("Message Notification");
            mChannel.setImportance(importance);
            mChannel.enableLights(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notificationManager = getApplicationContext().getSystemService(NotificationManager.class);
            // requireNonNull turns a missing manager into an immediate NullPointerException.
            Objects.requireNonNull(notificationManager).createNotificationChannel(mChannel);
        }
    }

    /**
     * Builds a channel with lights, vibration, the default notification sound, badges and no Do
     * Not Disturb bypass; there is no version check here, so callers must already be on Android O
     * or later.
     */
    public void createNotificationChannel(String id, String name, int importance) {
        String channelId = id;
        String channelName = name;
        int channelImportance = importance;

        NotificationChannel mChannel = ApiCompatHelper.createNotificationChannel(channelId, channelName, channelImportance);
        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
        mChannel.setShowBadge(true);
        mChannel.setBypassDnd(false);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        notificationManager.createNotificationChannel(mChannel);
    }

    /**
     * Returns the instance stored in onCreate; synchronized only guards this read.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * Created on the first call with the application context, then reused by every request and by
     * the image loader.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * The app's User-Agent for its form requests: package, version code, Android release and
     * device model, for example "com.example.app/123 (Android 13; X1)".
     */
    public String getUserAgent() {
        // Config.APP_VERSION is kept as the fallback if the package lookup throws; otherwise the
        // installed package's versionCode replaces it.
        int versionCode = (int) Config.APP_VERSION;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getPackageName() + "/" + versionCode + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * Created on first use and kept for the life of the process.
     */
    public MyPreferenceManager getPrefManager() {
        if (pref == null) {
            pref = new MyPreferenceManager(this);
        }
        return pref;
    }

    /**
     * A null or empty tag falls back to TAG, which cancelPendingRequests can then target.
     */
    public <T> void addToRequestQueue(com.android.volley.Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * SocketTime is the timeout per attempt in milliseconds, paired with Volley's default retry
     * count and backoff; the tag is always TAG.
     */
    public <T> void addToRequestQueue(com.android.volley.Request<T> req, int SocketTime) {
        req.setRetryPolicy(new DefaultRetryPolicy(SocketTime,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public ImageLoader getImageLoader() {
        // Called first so mRequestQueue is non-null when the loader is built on it; the loader
        // keeps bitmaps in an LruBitmapCache.
        getRequestQueue();
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(this.mRequestQueue,
                    new LruBitmapCache());
        }
        return this.mImageLoader;
    }

    /**
     * Does nothing if no request was ever queued, since the queue is created lazily.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * Clears stored preferences, then opens LoginActivity in a fresh task; CLEAR_TASK drops every
     * activity already in it, and NEW_TASK is needed because the start comes from the application
     * context.
     */
    public void logout() {
        getPrefManager().clear();
        Intent intent = new Intent(MyApplication.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * True only when an active network exists and reports itself connected; any exception, such as
     * a missing network-state permission, yields false.
     */
    public boolean CheckForInternetConnection() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Matches either one digit or a whole http or https link, so persianDigits can replace lone
     * digits while copying links unchanged.
     */
    private static final Pattern DIGIT_OR_LINK_PATTERN = Pattern.compile("(\\d|https?:[\\w_/+%?=&.]+)");
    public static String fonts = "vazir.ttf";
    public static String fonts_number = "showg.ttf";
    public static Typeface tf;
    public static Typeface tf_number;

    public static GoogleSignInClient mGoogleSignInClient;

    /**
     * Maps each ASCII digit to its Persian form for persianDigits.
     */
    private static final Map<String, String> PERSIAN_DIGITS = new HashMap<>();

    static {
        PERSIAN_DIGITS.put("0", "۰");
        PERSIAN_DIGITS.put("1", "۱");
        PERSIAN_DIGITS.put("2", "۲");
        PERSIAN_DIGITS.put("3", "۳");
        PERSIAN_DIGITS.put("4", "۴");
        PERSIAN_DIGITS.put("5", "۵");
        PERSIAN_DIGITS.put("6", "۶");
        PERSIAN_DIGITS.put("7", "۷");
        PERSIAN_DIGITS.put("8", "۸");
        PERSIAN_DIGITS.put("9", "۹");
    }

    /**
     * Walks every match: a one-character match is a digit and is swapped through PERSIAN_DIGITS, a
     * longer one is a link and is written back as is, and appendTail copies the text after the
     * last match. For example "level 25" becomes "level ۲۵".
     */
    public static String persianDigits(String str) {
        StringBuffer outBuffer = new StringBuffer();
        Matcher matcher = DIGIT_OR_LINK_PATTERN.matcher(str);
        while (matcher.find()) {
            String translation;
            String number = matcher.group(1);
            if (number.length() == 1 && !number.equals("-") && !number.equals("") && !number.equals("/")) {
                translation = PERSIAN_DIGITS.get(number);
            } else {
                translation = number;
            }
            matcher.appendReplacement(outBuffer, translation);
        }
        matcher.appendTail(outBuffer);
        return outBuffer.toString();
    }

    /**
     * Takes height before width. Each axis is scaled on its own, so the aspect ratio can change: a
     * 200x100 bitmap with newHeight 50 and newWidth 100 gets factors 0.5 and 0.5 and becomes
     * 100x50.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    /**
     * Decodes Base64 text to bytes and then to a bitmap; bad Base64 throws and returns null, and
     * bytes that are not an image also give null from BitmapFactory.
     */
    public Bitmap StringToBitMap(String encodedString){
        try {
            byte[] encodeByte = Base64.decode(encodedString,Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch(Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Returns null when decoding fails or the array itself is null.
     */
    public Bitmap ByteArrayToBitMap(byte[] encodedImage){
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodedImage, 0, encodedImage.length);
            return bitmap;
        } catch(Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Encodes as JPEG at quality 100, so any transparency is lost; Base64.DEFAULT wraps lines,
     * which the DEFAULT decoding in StringToBitMap accepts.
     */
    public String BitMapToString(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100, baos);
        byte [] b=baos.toByteArray();
        String temp=Base64.encodeToString(b, Base64.DEFAULT);
        return temp;
    }

    /**
     * Same JPEG encoding as BitMapToString, without the Base64 step.
     */
    public byte[] BitMapToByteArry(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100, baos);
        byte [] b=baos.toByteArray();
        return b;
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        // Nothing to hide when no view holds the focus
        if (focused == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    /**
     * Collects the first three bracketed segments, each from a [ to the next ], joined by one
     * space. For "[a] x [b][c] [d]" the result is "[a] [b] [c]", and text with no brackets gives
     * an empty string.
     */
    public static String extractNamesInBrackets(String input) {
        String regex = "\\[[^\\]]*\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        StringBuilder result = new StringBuilder();
        int count = 0;
        while (matcher.find()) {
            if (result.length() > 0) {
                result.append(" ");
            }
            result.append(matcher.group());
            count++;
            // The check follows the append, so the loop stops right after the third segment is
            // added.
            if (count > 2) {
                break;
            }
        }
        return result.toString().trim();
    }

    /**
     * Same reset as logout; context only names the Intent's source, and the activity is still
     * started from the application with NEW_TASK.
     */
    public void launchLoginActivity(Context context) {
        getPrefManager().clear();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
