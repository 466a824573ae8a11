/*
 * Exercises the lobby (MainActivity) and the screens it opens against the rule's game server. Each
 * test seeds GameServer state (users, balances, rooms, tables, games, wheel items), logs a user
 * in, opens the lobby and taps its tiles, buttons or dialogs. It then checks the started intents,
 * the dialog arguments, the shown texts and the server's records. Other users act from phones of
 * their own through post, a plain OkHttp form call to the server's gcm_chat/v1 routes using the
 * token that otherPhone gets. Dialogs are found by their "code" argument, and any RoomActivity or
 * VoiceRoomActivity built here is destroyed again so it hears no later pushes.
 */
package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static com.garsario.mafiaonline.GameServerRule.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.activity.LoginActivity;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.RoomActivity;
import com.garsario.mafiaonline.activity.SelectRolesActivity;
import com.garsario.mafiaonline.activity.VoiceRoomActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.stubserver.GameServer;
import com.garsario.mafiaonline.stubserver.LobbyRoutes;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;

/** The lobby's jobs (MainActivity and its dialogs) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LobbyJobsTest {

    @Rule
    public final GameServerRule rule = new GameServerRule();

    /**
     * One client per test instance; post sends every other user's requests through it.
     */
    private final okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();

    @Before
    public void framesFollowTheClock() {
        // With the Choreographer paused, frames are drawn only as the looper's clock advances, so
        // taps, layout and snackbar timing follow idle, await and snackbarsGo.
        ShadowChoreographer.setPaused(true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A logged-in user of level 30 with these balances in the opened lobby. */
    private MainActivity lobbyWith(int points, int bucks) {
        GameServer.User user = rule.server.user(rule.logIn("Sara"));
        // The balances and level are changed on the server after the login, and the lobby's load
        // then brings them to the screen.
        user.points = points;
        user.bucks = bucks;
        user.level = 30;
        return closeDialogs(rule.lobby());
    }

    /** Closes the notices the lobby's load opened (coins won, add coins), as a person would. */
    private static MainActivity closeDialogs(MainActivity main) {
        // Idling first shows the dialogs that the lobby's load posted; executePendingTransactions
        // adds them to the fragment list before it is walked and each dialog is dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment)
                ((DialogFragment) f).dismissNow();
        return main;
    }

    /** Waits for the newest shown dialog with this code (the lobby may show others, such as its coin notices). */
    private static Fragment dialog(MainActivity main, int code) {
        // The last matching fragment in the list is kept, so with several dialogs of one code the
        // newest wins; a dialog counts only once its view exists.
        return await(() -> {
            Fragment found = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && f.getView() != null && f.getArguments() != null
                        && f.getArguments().getInt("code", -1) == code)
                    found = f;
            return found;
        });
    }

    private static void tap(Fragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        // Idles so the work the click posts, such as opening a dialog or starting an activity, has
        // run before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity activity) {
        // Awaited because many taps start their activity only after a Volley answer arrives.
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    private static Intent started(Activity activity, Class<?> expected) {
        Intent next = started(activity);
        // Compares class names, so a wrong screen fails with both names in the message.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Posts a form to a route of the stand-in, as another user's phone does; returns the answer. */
    private JSONObject post(String path, String... form) throws Exception {
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        // The form is read as name and value pairs; an odd count runs past the array on its last
        // value.
        for (int i = 0; i < form.length; i += 2)
            body.add(form[i], form[i + 1]);
        okhttp3.Request request = new okhttp3.Request.Builder().url(rule.server.baseUrl() + "/gcm_chat/v1/" + path).post(body.build()).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            // The body is parsed as JSON whatever the status, and try-with-resources closes the
            // response.
            return new JSONObject(response.body().string());
        }
    }

    /** Another user with this name, logged in on a phone of its own; returns its session token. */
    private String otherPhone(GameServer.User user, String name) throws Exception {
        user.name = name;
        // The password is set on the server first so that the verifying route accepts "pw" and
        // answers with the user's session token.
        user.password = "pw";
        return post("user/verifying_password", "password", "pw", "user_id", String.valueOf(user.id))
                .getJSONObject("user").getString("user_token");
    }

    private void grant(String... permissions) {
        // The grant is made on the application, so every activity built afterwards sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test(timeout = 60000)
    public void theLobbyLoadsBalancesBadgesPricesAndRoomsAndRefreshes() {
        int id = rule.logIn("Sara");
        GameServer.User user = rule.server.user(id);
        user.points = 1500;
        user.bucks = 12;
        user.requests.add(rule.server.addUser("09350000001", null));
        rule.server.lobby.message = "Tonight: double coins";
        rule.server.lobby.prices.put("tip", 12345);
        // One player joined at table 2 and one at table 3 give both tiles a count of 1.
        rule.server.games.join(rule.server.user(rule.server.addUser("09353333333", null)), 2);
        rule.server.games.join(rule.server.user(rule.server.addUser("09354444444", null)), 3);
        MainActivity main = rule.lobby();
        // tile lays the room list out as a frame would, so the count shows the bound value and not
        // a stale one.
        assertEquals("1", ((TextView) GameServerRule.tile(main, 2).findViewById(R.id.list_room_players_num)).getText().toString());
        assertEquals("1500", text(main, R.id.main_user_point));
        assertEquals("12", text(main, R.id.main_user_buck));
        assertEquals("1", text(main, R.id.main_alert_requests));
        assertEquals("Tonight: double coins", text(main, R.id.main_server_message));
        // The load also writes the prices into Config and the balance into the preference manager,
        // not just onto the screen.
        assertEquals(12345, Config.PRICE_TIP);
        assertEquals(1500, (int) MyApplication.getInstance().getPrefManager().getPoint());

        user.points = 1700;
        user.requests.clear();
        // A message of "empty" hides the server message view, which the refresh checks below.
        rule.server.lobby.message = "empty";
        // The game of room 2 ends: it is empty again, while room 3 still has its player.
        rule.server.games.end(rule.server.games.start(2), 2);
        main.findViewById(R.id.main_refresh).performClick();
        rule.settle();
        assertEquals("0", ((TextView) GameServerRule.tile(main, 2).findViewById(R.id.list_room_players_num)).getText().toString());
        assertEquals("1700", text(main, R.id.main_user_point));
        // With no pending requests, the whole request badge layout is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.main_request_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_server_message).getVisibility());
    }

    @Test(timeout = 60000)
    public void aRoomsDetailsShowTheServersTable() throws Exception {
        // The day time set on room 3 is expected back, unchanged, in the details' JSON.
        rule.server.lobby.rooms.get(3).dayTime = 200;
        MainActivity main = lobbyWith(1500, 0);
        GameServerRule.tapTile(main, 3, R.id.list_room_info);
        Fragment details = dialog(main, 9);
        // Dialog 9 carries the room's server row as JSON in its "text" argument.
        JSONObject room = new JSONObject(details.getArguments().getString("text"));
        assertEquals(3, room.getInt("code"));
        String roles = ((TextView) details.getView().findViewById(R.id.room_info_roles)).getText().toString();
        // The role names are joined by "، "; room 3 lists ten of them, ending with genius.
        assertEquals(10, roles.split("، ").length);
        assertTrue(roles.endsWith(string(R.string.genius)));
        assertEquals(200, room.getInt("day_time"));
        assertEquals(500, room.getInt("enter_coin"));
    }

    @Test(timeout = 60000)
    public void aTextRoomOpensAfterTheEntryCheck() {
        MainActivity main = lobbyWith(1500, 0);
        // Tapping the image runs the server's entry check before any room opens.
        GameServerRule.tapTile(main, 2, R.id.list_room_img);
        Intent room = started(main, RoomActivity.class);
        // A waiting table is entered with chat room id "0"; a running game's id goes in its place,
        // as the rejoin test shows.
        assertEquals("0", room.getStringExtra("chat_room_id"));
        assertEquals("2", room.getStringExtra("room_code"));
        assertEquals("5", room.getStringExtra("num_voice"));
        assertEquals("1", room.getStringExtra("owner_id"));
        assertTrue(room.getBooleanExtra("show_roles", false));
        // The room opens; it is closed again so that it hears no later test's pushes.
        Robolectric.buildActivity(RoomActivity.class, room).setup().pause().stop().destroy();

        // Still seated at the waiting table, the user is let back to it.
        MainActivity again = rule.lobby();
        // A fresh lobby is opened because the first one's started intent has been taken; the
        // server still has the user seated at table 2.
        GameServerRule.tapTile(again, 2, R.id.list_room_img);
        assertEquals("0", started(again, RoomActivity.class).getStringExtra("chat_room_id"));
        // Entering another room, the user leaves that table for the new room's.
        MainActivity third = rule.lobby();
        GameServerRule.tapTile(third, 3, R.id.list_room_img);
        assertEquals("3", started(third, RoomActivity.class).getStringExtra("room_code"));
        // Entering room 3 moves the user's seat: table 2 no longer has it, table 3 has it.
        assertFalse(rule.server.games.tables.get(2).seats.containsKey(me()));
        assertTrue(rule.server.games.tables.get(3).seats.containsKey(me()));
    }

    @Test(timeout = 60000)
    public void aRunningGameIsRejoinedFromTheEntryCheck() {
        MainActivity main = lobbyWith(1500, 0);
        // The server now records the user in game "77" of room 3, so tapping room 2 leads to the
        // rejoin question.
        rule.server.lobby.putInGame(Integer.parseInt(MyApplication.getInstance().getPrefManager().getUser().getId()), 3, "77");
        GameServerRule.tapTile(main, 2, R.id.list_room_img);
        Fragment alert = dialog(main, 0);
        // The question's title carries the running game's id.
        assertEquals("77", alert.getArguments().getString("title"));
        tap(alert, R.id.btn_yes);
        // Yes opens the running game: game 77 in room 3, not the room 2 that was tapped.
        Intent room = started(main, RoomActivity.class);
        assertEquals("77", room.getStringExtra("chat_room_id"));
        assertEquals("3", room.getStringExtra("room_code"));
    }

    @Test(timeout = 60000)
    public void theEntryChecksRefusalsAreShown() {
        MainActivity main = lobbyWith(1500, 0);
        int id = Integer.parseInt(MyApplication.getInstance().getPrefManager().getUser().getId());
        // The server now blocks the user, so the entry check refuses; the block dialog has code
        // 24, and its title and text come from the answer, the text naming the reason.
        rule.server.lobby.block(id, 1, null, 50);
        GameServerRule.tapTile(main, 2, R.id.list_room_img);
        Fragment block = dialog(main, 24);
        assertEquals("2,2", block.getArguments().getString("title"));
        assertTrue(block.getArguments().getString("text").contains(string(R.string.reason_block_damn)));
        ((DialogFragment) block).dismissNow();

        // Each refusal is tried from a fresh lobby after its previous cause is removed, so only
        // one reason applies at a time.
        rule.server.lobby.blocks.clear();
        rule.server.lobby.rooms.get(2).closedMessage = "Closed for repairs";
        main = rule.lobby();
        GameServerRule.tapTile(main, 2, R.id.list_room_img);
        assertEquals("Closed for repairs", dialog(main, 0).getArguments().getString("text"));

        rule.server.lobby.rooms.get(2).closedMessage = null;
        rule.server.lobby.rooms.get(2).needsLocation = true;
        main = rule.lobby();
        GameServerRule.tapTile(main, 2, R.id.list_room_img);
        // A room that needs the location is refused with the location alert while the user's
        // location is off.
        assertEquals(string(R.string.location_alert), dialog(main, 0).getArguments().getString("text"));

        rule.server.lobby.rooms.get(2).needsLocation = false;
        main = rule.lobby();
        // The points fall to 40 only after the lobby has loaded, so the screen shows 40 only once
        // the entry check's answer brings the new balance.
        rule.server.user(id).points = 40;
        GameServerRule.tapTile(main, 2, R.id.list_room_img);
        MainActivity lobby = main;
        assertTrue(await(() -> shows(lobby, string(R.string.you_have_not_enough_points))));
        assertEquals("40", text(main, R.id.main_user_point));
        // A refused entry starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test(timeout = 60000)
    public void aVoiceRoomOpensForAPlayerOrASupervisorWithTheMicrophone() {
        MainActivity main = lobbyWith(0, 100);
        GameServerRule.tapTile(main, 6, R.id.list_room_img);
        // Dialog 64 offers a voice room's ways in: player, supervisor or viewer.
        tap(dialog(main, 64), R.id.btn_player);
        // Without the microphone permission the app shows a message and asks for RECORD_AUDIO,
        // which Robolectric records as the last request.
        assertTrue(await(() -> shows(main, string(R.string.dont_access_to_microphone))));
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // The permission request is a started activity of its own.
        while (shadowOf(main).getNextStartedActivity() != null) ;

        // Once the permission is granted, the supervisor's way in opens the voice room with
        // enter_option "2".
        grant(Manifest.permission.RECORD_AUDIO);
        MainActivity again = rule.lobby();
        GameServerRule.tapTile(again, 6, R.id.list_room_img);
        tap(dialog(again, 64), R.id.btn_supervisor);
        Intent room = started(again, VoiceRoomActivity.class);
        assertEquals("6", room.getStringExtra("room_code"));
        assertEquals("2", room.getStringExtra("enter_option"));
        assertEquals("10", room.getStringExtra("num_voice"));
    }

    @Test(timeout = 60000)
    public void enteringWithTheLocationAsksForGpsAndItsPermission() {
        GameServer.User user = rule.server.user(rule.logIn("Sara"));
        user.points = 1500;
        // activeLocation makes the entry ask for the fine location permission before anything
        // else.
        user.activeLocation = true;
        MainActivity main = rule.lobby();
        GameServerRule.tapTile(main, 2, R.id.list_room_img);
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // The permission result is delivered directly, with request code 3 and -1
        // (PERMISSION_DENIED); the app then shows its settings dialog, code 28, titled
        // "permission".
        main.onRequestPermissionsResult(3, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        Fragment settings = dialog(main, 28);
        assertEquals("permission", settings.getArguments().getString("title"));
        ((DialogFragment) settings).dismissNow();
        while (shadowOf(main).getNextStartedActivity() != null) ;

        // Permissions granted but GPS off: the same dialog's OK now opens the system's location
        // source settings.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(main.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main = rule.lobby();
        GameServerRule.tapTile(main, 2, R.id.list_room_img);
        tap(dialog(main, 28), R.id.active_location_ok_btn);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started(main).getAction());
    }

    private int me() {
        // The stored user id is a string, so it is parsed to compare it with the server's int ids.
        return Integer.parseInt(MyApplication.getInstance().getPrefManager().getUser().getId());
    }

    private static void tapRole(SelectRolesActivity roles, int listId, int position) {
        // row lays the list out first, so the holder at this position exists before its box is
        // clicked.
        GameServerRule.row(roles.findViewById(listId), position).findViewById(R.id.select_roles_check_box).performClick();
    }

    @Test(timeout = 60000)
    public void aPrivateRoomIsMadeWithTheChosenRolesAndEntered() {
        MainActivity main = lobbyWith(1500, 0);
        // Room 7 first asks with a dialog of code 0 titled "-2"; yes leads to the role picker.
        GameServerRule.tapTile(main, 7, R.id.list_room_img);
        Fragment ask = dialog(main, 0);
        assertEquals("-2", ask.getArguments().getString("title"));
        tap(ask, R.id.btn_yes);
        Intent pick = started(main, SelectRolesActivity.class);
        SelectRolesActivity roles = Robolectric.buildActivity(SelectRolesActivity.class, pick).setup().get();
        // The room shows the roles unless the switch is turned off; a basic user has no scenarios.
        assertTrue(((android.widget.Switch) roles.findViewById(R.id.show_roles_switch)).isChecked());
        // A basic user has no scenarios, so the scenario layout is hidden.
        assertEquals(View.GONE, roles.findViewById(R.id.select_scenario_layout).getVisibility());
        ((EditText) roles.findViewById(R.id.select_roles_enter_banner)).setText("Friends only");
        // OK checks the counts before it finishes: the basic defaults are refused on the mafia
        // count first.
        roles.findViewById(R.id.dialog_select_roles_ok).performClick();
        assertEquals(string(R.string.num_mafia_alert), text(roles, R.id.select_roles_alert));
        // A basic user's defaults tick four mafia cells and nine civilian ones: the extra copies
        // of roles 1 and 2 are unticked.
        tapRole(roles, R.id.select_roles_list_mafia, 11);
        // Unticking mafia cell 11 settles the mafia count, so the civilian count is the next
        // refusal.
        roles.findViewById(R.id.dialog_select_roles_ok).performClick();
        assertEquals(string(R.string.number_civilian_alert), text(roles, R.id.select_roles_alert));
        // Unticking civilian cells 18 and 19 brings both counts within bounds, and the picker
        // finishes.
        tapRole(roles, R.id.select_roles_list_civil, 18);
        tapRole(roles, R.id.select_roles_list_civil, 19);
        roles.findViewById(R.id.dialog_select_roles_ok).performClick();
        assertTrue(roles.isFinishing());
        // The picker's result is handed to the lobby here; the lobby then makes the private room
        // on the server and starts RoomActivity.
        shadowOf(main).receiveResult(pick, shadowOf(roles).getResultCode(), shadowOf(roles).getResultIntent());
        Intent room = started(main, RoomActivity.class);
        assertEquals("7", room.getStringExtra("room_code"));
        // The new private room is owned by the user who made it.
        assertEquals(String.valueOf(me()), room.getStringExtra("owner_id"));
        LobbyRoutes.PrivateRoom made = rule.server.lobby.privateRooms.get(me());
        assertEquals("Friends only", made.banner);
        // The server keeps the same roles string that the picker returned.
        assertEquals(shadowOf(roles).getResultIntent().getStringExtra("roles"), made.roles);
        // The room shows the owner's seat at its own table; it is closed again afterwards.
        org.robolectric.android.controller.ActivityController<RoomActivity> opened = Robolectric.buildActivity(RoomActivity.class, room).setup();
        // The seat list shows Sara once the frames drawn by await have laid it out.
        assertTrue(await(() -> shows(opened.get().findViewById(R.id.chat_recycler_view), "Sara")));
        // A slow private table gets its bot there, not at the public table 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomActivity.WAIT_TICK_MS));
        rule.settle();
        await(() -> GameServerRule.cell(opened.get(), "Bot 1"));
        assertNull(rule.server.games.tables.get(7));
        // Destroyed so the room hears no later test's pushes.
        opened.pause().stop().destroy();
    }

    @Test(timeout = 60000)
    public void aCipUserTakesTheYellowScenario() {
        GameServer.User user = rule.server.user(rule.logIn("Sara"));
        user.points = 1500;
        user.level = 30;
        // especialType 2 gives the user scenarios; item 1 of the spinner puts role 2 into the
        // roles twice.
        user.especialType = 2;
        MainActivity main = closeDialogs(rule.lobby());
        GameServerRule.tapTile(main, 7, R.id.list_room_img);
        tap(dialog(main, 0), R.id.btn_yes);
        Intent pick = started(main, SelectRolesActivity.class);
        SelectRolesActivity roles = Robolectric.buildActivity(SelectRolesActivity.class, pick).setup().get();
        ((android.widget.Spinner) roles.findViewById(R.id.select_scenario_spinner)).setSelection(1);
        // Idles so the spinner's selection listener runs before OK reads the roles.
        shadowOf(Looper.getMainLooper()).idle();
        roles.findViewById(R.id.dialog_select_roles_ok).performClick();
        assertTrue(roles.isFinishing());
        String[] chosen = shadowOf(roles).getResultIntent().getStringExtra("roles").split(",");
        assertEquals(2, Arrays.stream(chosen).filter("2"::equals).count());
    }

    @Test(timeout = 60000)
    public void aPrivateRoomNeedsFollowersAndAServedAppVersion() {
        // The server asks for five followers to make a private room, and the new user has none.
        rule.server.lobby.privateRoomFollowers = 5;
        MainActivity main = lobbyWith(1500, 0);
        GameServerRule.tapTile(main, 7, R.id.list_room_img);
        tap(dialog(main, 0), R.id.btn_yes);
        assertTrue(await(() -> shows(main, string(R.string.num_followers_error))));
        GameServerRule.snackbarsGo();

        // A minimum version one above the app's own makes the server refuse, and the app asks for
        // an update and starts nothing.
        rule.server.lobby.appMinVersion = Config.APP_VERSION + 1;
        MainActivity again = rule.lobby();
        GameServerRule.tapTile(again, 7, R.id.list_room_img);
        tap(dialog(again, 0), R.id.btn_yes);
        assertTrue(await(() -> shows(again, string(R.string.please_update_app_from_myket))));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** A user who sets up a private room of these roles and banner and sits at its table, from his own phone; returns its id. */
    private int liveOwner(String roles, boolean voice) throws Exception {
        // The owner logs in from his own phone, saves his room's settings and takes his table
        // through the entry route, as the app would.
        GameServer.User owner = rule.server.user(rule.server.addUser("09351111111", null));
        String token = otherPhone(owner, "Reza");
        post("set_custom_setting/" + owner.id, "user_token", token, "roles", roles, "is_voice", voice ? "1" : "0",
                "show_roles", "1", "banner_text", "Come at nine");
        // The room code follows the voice flag, 10 for voice and 7 for text; the location fields
        // are sent empty.
        post("user/enter_condition/" + owner.id, "user_token", token, "owner_id", String.valueOf(owner.id),
                "room_code", voice ? "10" : "7", "lat", "", "lng", "", "enter_option", "1");
        return owner.id;
    }

    private static void tapLive(MainActivity main, int viewId, boolean longPress) {
        // The live strip is laid out first so that its first cell exists.
        View view = GameServerRule.row(main.findViewById(R.id.main_room_live_following), 0).findViewById(viewId);
        if (longPress)
            view.performLongClick();
        else
            view.performClick();
    }

    @Test(timeout = 60000)
    public void aFollowedUsersLiveRoomIsJoinedAndPeekedAt() throws Exception {
        // Two followed owners: one with a text room and one with a voice room.
        int owner = liveOwner("1,2,3", false), second = liveOwner("1,2", true);
        MainActivity main = lobbyWith(1500, 0);
        // The follows are added after the lobby's load, so the live toggle is what fetches the
        // strip.
        rule.server.user(me()).following.add(owner);
        rule.server.user(me()).following.add(second);
        main.findViewById(R.id.btn_toggle_live).performClick();
        rule.settle();
        // A long press on the image opens dialog 39 with that room's roles.
        tapLive(main, R.id.live_followers_image, true);
        // The strip shows each followed user's cell side by side.
        RecyclerView live = main.findViewById(R.id.main_room_live_following);
        assertEquals(2, live.getChildCount());
        // A width above zero means the cell was laid out inside the strip.
        assertTrue(live.getChildAt(0).getWidth() > 0);
        assertEquals("1,2,3", dialog(main, 39).getArguments().getString("text"));
        // The bio opens dialog 37 with the room's banner.
        tapLive(main, R.id.live_followers_bio, false);
        assertEquals("Come at nine", dialog(main, 37).getArguments().getString("text"));
        tapLive(main, R.id.live_followers_image, false);
        // A plain tap enters the owner's text table in room 7.
        Intent room = started(main, RoomActivity.class);
        assertEquals("7", room.getStringExtra("room_code"));
        assertEquals(String.valueOf(owner), room.getStringExtra("owner_id"));
    }

    @Test(timeout = 60000)
    public void aLiveRoomsSituationDecidesWhereTheTapLeads() throws Exception {
        int owner = liveOwner("1,2,3", true);
        // The microphone is granted up front, so the voice room opens without asking.
        grant(Manifest.permission.RECORD_AUDIO);
        MainActivity main = lobbyWith(1500, 0);
        rule.server.user(me()).following.add(owner);
        main.findViewById(R.id.btn_toggle_live).performClick();
        rule.settle();
        // Through the entry check, the user sits at the owner's table, whose sockets are its own.
        tapLive(main, R.id.live_followers_image, false);
        org.robolectric.android.controller.ActivityController<VoiceRoomActivity> room =
                Robolectric.buildActivity(VoiceRoomActivity.class, started(main, VoiceRoomActivity.class)).setup();
        // The user's socket joins the owner's own table channel, named by room 10 and the owner
        // id.
        await(() -> rule.server.online("table/10/" + owner).contains(me()));
        // Its game starts with the user (who is shown her role), and she is let back to it.
        String game = rule.server.games.startPrivate(owner);
        await(() -> rule.server.online(game).contains(me())
                && room.get().getSupportFragmentManager().findFragmentByTag("dialog" + Config.DIALOG_SHOW_ROLES) != null);
        // The room is destroyed, so the next tap goes through the entry check, which sends the
        // user back to the running game.
        room.pause().stop().destroy();
        tapLive(main, R.id.live_followers_image, false);
        Intent voice = started(main, VoiceRoomActivity.class);
        assertEquals(game, voice.getStringExtra("chat_room_id"));
        assertEquals("10", voice.getStringExtra("room_code"));

        // Killed in the game, the user is turned away with a message; once the game ends, the room
        // is shown as closed.
        rule.server.games.kill(game, me());
        tapLive(main, R.id.live_followers_image, false);
        assertTrue(await(() -> shows(main, string(R.string.your_role_is_dead))));
        // Lets the first message leave so the next one shows at once.
        GameServerRule.snackbarsGo();
        rule.server.games.end(game, 2);
        tapLive(main, R.id.live_followers_image, false);
        assertTrue(await(() -> shows(main, string(R.string.room_is_closed))));
    }

    @Test(timeout = 60000)
    public void theOwnProfileShowsTheStoredUser() throws Exception {
        MainActivity main = lobbyWith(1500, 0);
        main.findViewById(R.id.main_show_profile).performClick();
        // Dialog 4 gets the stored user as JSON: name, level and id.
        JSONObject profile = new JSONObject(dialog(main, 4).getArguments().getString("text"));
        assertEquals("Sara", profile.getString("name"));
        assertEquals(30, profile.getInt("level"));
        assertEquals(String.valueOf(me()), profile.getString("user_id"));
    }

    @Test(timeout = 60000)
    public void theChanceWheelSpinsAndGivesItsAward() {
        GameServer.User user = rule.server.user(rule.logIn("Sara"));
        user.points = 1500;
        // One spin left and a single wheel item, so the award is known in advance.
        user.numWheel = 1;
        rule.server.lobby.wheel.clear();
        rule.server.lobby.wheel.add(new LobbyRoutes.WheelItem("7", "2 bucks", 90, 0, 2, 0));
        MainActivity main = rule.lobby();
        Fragment wheel = dialog(main, 40);
        tap(wheel, R.id.dialog_wheel_yes);
        rule.settle();
        // The spin is a view animation; its frames are stepped here as drawing would.
        android.view.animation.Animation spin = wheel.getView().findViewById(R.id.wheel_chance).getAnimation();
        android.view.animation.Transformation frame = new android.view.animation.Transformation();
        spin.getTransformation(android.os.SystemClock.uptimeMillis(), frame);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        spin.getTransformation(android.os.SystemClock.uptimeMillis(), frame);
        rule.settle();
        // The award dialog shows the item's text, and the bucks go from 0 to 2.
        assertEquals("2 bucks", dialog(main, 37).getArguments().getString("text"));
        assertEquals("2", text(main, R.id.main_user_buck));
        // The server used up the spin.
        assertEquals(0, user.numWheel);
        // after the one-day wait the wheel turns again
        android.widget.Button rotate = wheel.getView().findViewById(R.id.dialog_wheel_yes);
        // 24 hours and 2 seconds cover the one-day wait plus the countdown's last tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(24).plusSeconds(2));
        assertEquals(string(R.string.rotate_now), rotate.getText().toString());
        assertTrue(rotate.isEnabled());
    }

    @Test(timeout = 60000)
    public void coinsAreConvertedToBucksAfterTheConfirmation() {
        // 1500 points and 1 buck to start with.
        MainActivity main = lobbyWith(1500, 1);
        main.findViewById(R.id.main_buck_icon).performClick();
        Fragment convert = dialog(main, 48);
        ((EditText) convert.getView().findViewById(R.id.input_num_coin)).setText("15");
        // Fifteen bucks are refused in the dialog itself and reach no server.
        tap(convert, R.id.btn_convert_coin);
        assertEquals(string(R.string.coin_not_enough), ((TextView) convert.getView().findViewById(R.id.alert_convert_coin)).getText().toString());
        ((EditText) convert.getView().findViewById(R.id.input_num_coin)).setText("4");
        tap(convert, R.id.btn_convert_coin);
        Fragment confirm = dialog(main, 49);
        assertEquals("1,4", confirm.getArguments().getString("title"));
        tap(confirm, R.id.two_button_btn_yes);
        rule.settle();
        // Bucks 1 + 4 = 5 and points 1500 - 400 = 1100, both on screen and on the server.
        assertEquals("5", text(main, R.id.main_user_buck));
        assertEquals("1100", text(main, R.id.main_user_point));
        assertEquals(1100, rule.server.user(me()).points);
    }

    @Test(timeout = 60000)
    public void anIncomingPrivateMessageIsAnnouncedInTheLobby() throws Exception {
        // Granted so the message notification can be posted and counted.
        grant(Manifest.permission.POST_NOTIFICATIONS);
        rule.logIn("Sara");
        // Built through a controller so the test can pause and resume it later.
        org.robolectric.android.controller.ActivityController<MainActivity> lobby = Robolectric.buildActivity(MainActivity.class).setup();
        rule.settle();
        MainActivity main = closeDialogs(lobby.get());
        android.widget.ImageView mail = main.findViewById(R.id.main_social_mail);
        // The mail icon's drawable is kept so its change can be seen.
        android.graphics.drawable.Drawable box = mail.getDrawable();
        // Waits until the lobby's message socket is registered, so the message is pushed to it.
        await(() -> rule.server.messages.online(me()));
        // Reza writes to Sara from his own phone.
        GameServer.User reza = rule.server.user(rule.server.addUser("09356666666", null));
        String token = otherPhone(reza, "Reza");
        post("message_room/" + reza.id + "/message", "user_token", token, "user_id_m", String.valueOf(me()), "message", "hi");
        android.app.NotificationManager notifications = main.getSystemService(android.app.NotificationManager.class);
        // One notification, and the mail icon has a new drawable.
        assertTrue(await(() -> shadowOf(notifications).size() == 1 && mail.getDrawable() != box));
        // Hidden, the lobby closes its socket; shown again, it alerts as often for the next message,
        // with its text (lobbies that other tests left open hear it too).
        String alerts = MyApplication.getInstance().getPrefManager().getNotifications();
        // The stored alerts start with the message's text.
        assertTrue(alerts.startsWith("hi"));
        // Pausing closes the socket and resuming opens it again; the test waits for each.
        lobby.pause();
        await(() -> !rule.server.messages.online(me()));
        lobby.resume();
        await(() -> rule.server.messages.online(me()));
        post("message_room/" + reza.id + "/message", "user_token", token, "user_id_m", String.valueOf(me()), "message", "again");
        // The stored alerts keep their form with the new text in place of the old.
        assertEquals(alerts.replace("hi", "again"), await(() -> MyApplication.getInstance().getPrefManager().getNotifications()));
    }

    @Test(timeout = 60000)
    public void twoBackPressesLeaveTheLobby() {
        MainActivity main = lobbyWith(1500, 0);
        // The first press only shows the exit toast.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(string(R.string.do_you_want_to_exit_click_twoice), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A press that is not followed within 2.1 s starts over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // After 2.5 s the first press has lapsed, so this press only warns again; the next one,
        // 1.1 s later, closes the lobby.
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(main.isFinishing());
    }

    @Test(timeout = 60000)
    public void aLobbyOpenedWithNoStoredUserGoesToLogin() {
        // Only create runs: with no stored user the lobby finishes at once and starts login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(main.isFinishing());
        started(main, LoginActivity.class);
    }

    @Test(timeout = 60000)
    public void anExpiredSessionInTheLobbyGoesBackToLogin() {
        MainActivity main = lobbyWith(1500, 0);
        // A lifetime of 0 ends the session at once; the next request is refused, so the app clears
        // the token and goes to login.
        rule.server.setSessionLifetime(0);
        GameServerRule.tapTile(main, 2, R.id.list_room_img);
        started(main, LoginActivity.class);
        assertNull(MyApplication.getInstance().getPrefManager().getKeyUserToken());
    }

    private static void typeName(Fragment dialog, String name) {
        ((EditText) dialog.getView().findViewById(R.id.chooseNameEditBox)).setText(name);
        tap(dialog, R.id.choose_name_ok_btn);
    }

    @Test(timeout = 60000)
    public void aNewUserChoosesANameThroughTheFiltersAndTheServer() {
        // Logging in with a null name makes the lobby ask for a name with dialog 2.
        GameServer.User user = rule.server.user(rule.logIn(null));
        user.points = 1500;
        GameServer.User taken = rule.server.user(rule.server.addUser("09352222222", null));
        taken.name = "Reza";
        GameServer.User special = rule.server.user(rule.server.addUser("09354444444", null));
        special.name = "Kian";
        special.especialType = 1;
        MainActivity main = rule.lobby();
        // Each of these four names is refused on the phone, so none reaches the server and the
        // name stays null.
        typeName(dialog(main, 2), "a");
        MainActivity lobby = main;
        assertTrue(await(() -> shows(lobby, string(R.string.name_is_invalid))));
        GameServerRule.snackbarsGo();
        typeName(dialog(main, 2), string(R.string.admin));
        GameServerRule.snackbarsGo();
        typeName(dialog(main, 2), "09121234567");
        GameServerRule.snackbarsGo();
        typeName(dialog(main, 2), "Abcdefghijkl");
        assertTrue(await(() -> shows(lobby, string(R.string.name_is_long))));
        GameServerRule.snackbarsGo();
        assertNull(user.name);

        // Kian belongs to a special user, which gives the reserved-name notice; Reza belongs to an
        // ordinary user, which gives the alias message in dialog 0.
        typeName(dialog(main, 2), "Kian");
        rule.settle();
        assertEquals(string(R.string.reserverd_name_vip), dialog(main, 37).getArguments().getString("text"));
        typeName(dialog(main, 2), "Reza");
        rule.settle();
        assertEquals(string(R.string.name_alias_message), dialog(main, 0).getArguments().getString("text"));
        assertNull(user.name);

        // The next visit of the lobby asks again.
        main = rule.lobby();
        // The fresh lobby asks again, and an unused name is saved on the server.
        typeName(dialog(main, 2), "Sara");
        rule.settle();
        assertEquals("Sara", user.name);
        // The saved name is stored on the phone too.
        assertEquals("Sara", MyApplication.getInstance().getPrefManager().getUser().getName());
        MainActivity named = main;
        assertTrue(await(() -> shows(named, string(R.string.user_name_updated_successfully))));
        // Once the name is saved, the lobby also shows its play guide.
        assertTrue(shows(main, string(R.string.play_guidness)));
    }

    @Test(timeout = 60000)
    public void aRunningVoiceGameIsWatchedAsAudience() throws Exception {
        GameServer.User player = rule.server.user(rule.server.addUser("09353333333", null));
        player.name = "Omid";
        rule.server.games.join(player, 6);
        // A player and a bot seat at table 6, so its game can start.
        rule.server.games.addBot(6);
        // Mina takes the table as its supervisor from her own phone.
        GameServer.User mina = rule.server.user(rule.server.addUser("09355555555", null));
        // Mina takes the table as supervisor from her own phone before the game starts, so the
        // game list names her.
        post("fetch_voice_room/" + mina.id, "user_token", otherPhone(mina, "Mina"), "chat_room_id", "0", "room_code", "6",
                "owner_id", "1", "enter_option", "2");
        String game = rule.server.games.start(6, "Mafia", "Civilian");
        MainActivity main = lobbyWith(0, 1);
        // The icon opens dialog 60, the list of the room's running games.
        GameServerRule.tapTile(main, 6, R.id.list_room_icon);
        Fragment games = dialog(main, 60);
        android.widget.ListView list = games.getView().findViewById(R.id.active_room_list);
        // The dialog's list is laid out here so that its first child exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        assertEquals("Mina", ((TextView) list.getChildAt(0).findViewById(R.id.active_rooms_supervisor_text)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // With a single buck the watch is refused with the server's own text, not with a resource
        // string.
        assertTrue(await(() -> shows(main, "You do not have enough to watch this game.")));
        assertNull(shadowOf(main).getNextStartedActivity());

        rule.server.user(me()).bucks = 30;
        MainActivity again = closeDialogs(rule.lobby());
        GameServerRule.tapTile(again, 6, R.id.list_room_img);
        // The viewer's way in opens the same games dialog.
        tap(dialog(again, 64), R.id.btn_viewer);
        Fragment offer = dialog(again, 60);
        list = offer.getView().findViewById(R.id.active_room_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent room = started(again, VoiceRoomActivity.class);
        assertEquals(game, room.getStringExtra("chat_room_id"));
        assertEquals("3", room.getStringExtra("enter_option"));
        // The intent counts one audience member, the user who just joined.
        assertEquals("1", room.getStringExtra("num_audience"));
        assertTrue(rule.server.games.games.get(game).audience.contains(me()));
        // Watching cost two bucks (30 to 28), and the user is now in the game's audience.
        assertEquals(28, rule.server.user(me()).bucks);
    }

    @Test(timeout = 60000)
    public void freeCoinsComeFromTheHourlyBoxTheInviteAndTheInstagramFollow() {
        GameServer.User user = rule.server.user(rule.logIn("Sara"));
        user.points = 1500;
        org.robolectric.android.controller.ActivityController<MainActivity> lobby = Robolectric.buildActivity(MainActivity.class).setup();
        rule.settle();
        MainActivity main = closeDialogs(lobby.get());
        main.findViewById(R.id.main_free_point).performClick();
        Fragment box = dialog(main, 3);
        // The invite code is the user id plus 1132: user 1 gets 1133.
        assertEquals(String.valueOf(me() + 1132), ((TextView) box.getView().findViewById(R.id.taking_point_invite_code)).getText().toString());
        // The box opens an hour after the login or the last box.
        tap(box, R.id.taking_point_free);
        // Straight after the login the box is still closed, so the balance stays at 1500.
        rule.settle();
        assertEquals(1500, rule.server.user(me()).points);
        // 61 minutes pass the hour, so the clock shows the free label and the box gives 110 coins:
        // 1500 to 1610.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertEquals(string(R.string.free_for_you), ((TextView) box.getView().findViewById(R.id.taking_point_clock)).getText().toString());
        tap(box, R.id.taking_point_free);
        rule.settle();
        assertEquals(1610, rule.server.user(me()).points);
        assertEquals("1610", text(main, R.id.main_user_point));
        closeDialogs(main);

        main.findViewById(R.id.main_free_point).performClick();
        tap(dialog(main, 3), R.id.taking_point_free);
        rule.settle();
        // Opened again at once, the box is closed again and gives nothing.
        assertEquals(1610, rule.server.user(me()).points);
        closeDialogs(main);

        main.findViewById(R.id.main_free_point).performClick();
        tap(dialog(main, 3), R.id.taking_point_share);
        // Sharing opens a chooser whose text carries the invite code.
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(String.valueOf(me() + 1132)));

        // Makes the Instagram app resolvable, so the follow button's intent names its package.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://instagram.com/_u/example_studio")).setPackage("com.instagram.android"),
                new android.content.pm.ResolveInfo());
        main.findViewById(R.id.main_free_point).performClick();
        tap(dialog(main, 3), R.id.taking_point_follow_btn);
        assertEquals("com.instagram.android", started(main).getPackage());
        // Back from Instagram, the lobby asks the server about the follow.
        lobby.pause().resume();
        // Pause and resume stand for coming back from the app; the lobby then asks the server,
        // which adds the reward: 1610 + 500 = 2110.
        rule.settle();
        assertEquals(2110, user.points);
        assertTrue(await(() -> shows(main, rule.server.lobby.instagramReward + " coins for following us!")));
    }
}
