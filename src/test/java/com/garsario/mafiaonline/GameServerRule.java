package com.garsario.mafiaonline;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.VerificationPassword;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.stubserver.GameServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import okhttp3.Request;

/**
 * Starts the stand-in game server for a test and points the app at it through Config, EndPoints
 * and MyApplication; puts the old addresses back afterwards. Also waits for Volley's answers.
 */
public class GameServerRule extends ExternalResource {

    public final GameServer server = new GameServer();
    private final AtomicInteger inFlight = new AtomicInteger();
    private String baseIp, imageIp, supportHost, wsAddress;
    private Boolean showLogs;
    private int phones;
    /** The rooms' longer sounds (MediaPlayerManager) the app was given, as ShadowMediaPlayer sees them. */
    private final List<DataSource> media = new CopyOnWriteArrayList<>();

    @Override
    protected void before() throws Throwable {
        server.start();
        baseIp = Config.BASE_IP;
        imageIp = Config.BASE_IMAGE_IP;
        supportHost = Config.SUPPORT_HOST;
        wsAddress = MyApplication.WS_ADDRESS;
        showLogs = MyApplication.show_logs;
        point(server.baseUrl(), server.baseUrl(), server.baseUrl(), server.wsUrl());
        // With logs on, LoginActivity keeps the configured host instead of probing its domains.
        MyApplication.show_logs = true;
        // A device always has an ANDROID_ID (the login forms send it as mac_ip); Robolectric's has none.
        Settings.Secure.putString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "5ab1e7e57de71ce0");
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            media.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        MyApplication.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) inFlight.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.decrementAndGet();
        });
    }

    @Override
    protected void after() {
        // The test's screens are done: answers still on their way go nowhere.
        MyApplication.getInstance().getRequestQueue().cancelAll(request -> true);
        snackbarsGo();
        point(baseIp, imageIp, supportHost, wsAddress);
        MyApplication.show_logs = showLogs;
        try {
            server.close();
        } catch (Exception ignored) {
        }
    }

    private static void point(String base, String image, String support, String ws) {
        Config.BASE_IP = base;
        Config.BASE_IMAGE_IP = image;
        Config.SUPPORT_HOST = support;
        EndPoints.reInitEndPoint();
        EndPoints.BASE_PV_IMAGE_URL = image + "/image_sc/_ID_";
        MyApplication.WS_ADDRESS = ws;
        MyApplication.request = new Request.Builder().url(ws).build();
    }

    /**
     * Adds a phone user with this name (null for none) and logs it in through the password
     * screen, as the login jobs do; returns its id. The user is then stored as the app stores it.
     */
    public int logIn(String name) {
        String phone = String.format("0912%07d", ++phones);
        int id = server.addUser(phone, "secret");
        server.user(id).name = name;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationPassword.class)
                .putExtra("phone", phone).putExtra("user_id", String.valueOf(id));
        VerificationPassword screen = Robolectric.buildActivity(VerificationPassword.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.input_password)).setText("secret");
        screen.findViewById(R.id.btn_verification_password).performClick();
        Intent next = await(() -> shadowOf(screen).getNextStartedActivity());
        if (!MainActivity.class.getName().equals(next.getComponent().getClassName()))
            fail("the login went to " + next.getComponent());
        return id;
    }

    /** The row of the player with this name in a game room's seat list, once laid out. */
    public static View cell(Activity room, String name) {
        androidx.recyclerview.widget.RecyclerView list = room.findViewById(R.id.chat_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.contentEquals(((TextView) child.findViewById(R.id.nameOfChatBox)).getText()))
                return child;
        }
        return null;
    }

    /** Opens the lobby, as the login does, and waits for its first load. */
    public MainActivity lobby() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /** The order MainActivity lists its room tiles in. */
    private static final Integer[] TILES = {2, 6, 3, 5, 4, 7};

    /** A room's tile, laid out. */
    public static View tile(MainActivity main, int roomCode) {
        return row(main.findViewById(R.id.main_room_list), java.util.Arrays.asList(TILES).indexOf(roomCode));
    }

    /**
     * The row at this position of a list, once the list is laid out (its rows bound again) as the
     * next frame would, which the paused Choreographer doesn't draw.
     */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view of a room's tile (list_room_img, list_room_info, list_room_icon). */
    public static void tapTile(MainActivity main, int roomCode, int viewId) {
        tile(main, roomCode).findViewById(viewId).performClick();
    }

    /**
     * Runs the clock four seconds, a frame a step (the paused Choreographer draws one frame each
     * time the looper idles), so that a snackbar that shows fades in, times out and goes. Material
     * holds a snackbar that waits behind another one only weakly, so a collection meanwhile can
     * drop it; the next one (in this test or the next) then shows at once instead.
     */
    public static void snackbarsGo() {
        for (int i = 0; i < 200; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper (and its clock) until probe gives a non-null, non-false value (20 s at most). */
    public static <T> T await(Supplier<T> probe) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Volley's answers are posted a little ahead on the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = probe.get();
            if (value != null && !Boolean.FALSE.equals(value))
                return value;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every Volley request has been answered and its answer delivered. */
    public void settle() {
        await(() -> inFlight.get() == 0);
    }

    /** Whether the app was given this raw sound to play. */
    public boolean heard(int raw) {
        return media.contains(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw));
    }

    /** Whether a TextView in the activity's window shows this text (a snackbar, an error...). */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }
}
