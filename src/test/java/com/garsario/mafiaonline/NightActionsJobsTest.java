/*
 * Robolectric tests that drive RoomActivity against the in-process stub game server held by
 * GameServerRule. Each test seats Sara at table 2, opens the room and starts a game with the given
 * roles through play or playAs. It then moves the game forward with phaseTo, taps the role
 * dialogs, and checks the server's Game record, the notification bar or the sounds heard. The
 * fields me, omid, reza, user, controller, room and game are filled by play/playAs and read by
 * every other helper, so those must run first. The static RoomActivity fields polled here carry
 * over between tests, which is why closeTheRoom tears each room down.
 */
package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.activity.AllGamesActivity;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.RoomActivity;
import com.garsario.mafiaonline.activity.SettingActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.stubserver.GameRoutes;
import com.garsario.mafiaonline.stubserver.GameServer;
import com.garsario.mafiaonline.stubserver.NightRoutes;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The role actions in the text room (RoomActivity): night choices, the gun, dynamite, wills, bribes, last-move cards, the
 * inquiry, the mason's explosion, the Nostradamus's side, Kane's and the slaughter's marks, and the room's sounds.
 */
@RunWith(RobolectricTestRunner.class)
public class NightActionsJobsTest {

    /**
     * Supplies the stub server, logins, the lobby, settle, heard and the cell and tile helpers
     * that the tests below call.
     */
    @Rule
    public final GameServerRule rule = new GameServerRule();

    /**
     * Server user ids: me comes from logIn, omid and reza from other, and all three are sent as
     * choices or compared with the server's records.
     */
    private int me, omid, reza;
    /**
     * Sara's record on the server; the bribe tests set and read its points directly.
     */
    private GameServer.User user;
    /**
     * Kept so closeTheRoom and rejoin can take the screen through pause, stop and destroy; rejoin
     * swaps in a new controller.
     */
    private ActivityController<RoomActivity> controller;
    private RoomActivity room;
    /**
     * Chat room id of the started game, as games.start returns it; phaseTo, post and the kill and
     * end calls all address the game by it.
     */
    private String game;

    @Before
    public void framesFollowTheClock() {
        // With the choreographer paused, frame callbacks run only as the Robolectric clock
        // advances, so the await and settle calls decide when views are laid out.
        ShadowChoreographer.setPaused(true);
    }

    /** A room left open would still hear the next test's pushes (one broadcast manager for all). */
    @After
    public void closeTheRoom() {
        // Null when a test never opened a room; the isDestroyed check skips a second destroy.
        if (controller != null && !controller.get().isDestroyed())
            controller.pause().stop().destroy();
    }

    /**
     * "Sara" sits at room 2's table with Omid and Reza, as the lobby's entry check seats her, and
     * the game starts with these roles (Sara's first); returns once she sees her role.
     */
    private GameRoutes.Game play(String... roles) {
        // logIn returns the id that playAs then uses to look up her server record.
        me = rule.logIn("Sara");
        return playAs(0, roles);
    }

    /** As play, for the Sara logged in already, with bots in the seats after Reza's. */
    private GameRoutes.Game playAs(int bots, String... roles) {
        user = rule.server.user(me);
        // Sara joins before Omid and Reza are created, and join hands back the chat room id that
        // the room is opened with.
        String chatRoomId = rule.server.games.join(user, 2);
        omid = other("Omid");
        reza = other("Reza");
        // Bots are added after Reza, so they sit last; the Nostradamus test finds its one bot by
        // the name "Bot 1".
        for (int i = 0; i < bots; i++)
            rule.server.games.addBot(2);
        open(chatRoomId);
        // The game is started only once the server counts Sara online at table 2 through the room
        // just opened.
        await(() -> rule.server.online("table/2").contains(me));
        game = rule.server.games.start(2, roles);
        // Three conditions: the static chatRoomId has switched to the new game, the roles dialog
        // is showing, and Omid's cell has been drawn.
        await(() -> game.equals(RoomActivity.chatRoomId) && dialog(Config.DIALOG_SHOW_ROLES) != null && cell("Omid") != null);
        rule.settle();
        // The server's live Game object; tests write its fields (seats, dynamite, wire,
        // inquiryStart) to set up a case before the next push.
        return rule.server.games.games.get(game);
    }

    /** Opens room 2 at this table ("0"), with the extras the lobby gives. */
    private void open(String chatRoomId) {
        // show_roles is false, so seeing the roles dialog in playAs depends on the game's start
        // and not on this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class)
                .putExtra("chat_room_id", chatRoomId).putExtra("room_code", "2").putExtra("num_voice", "0")
                .putExtra("owner_id", "1").putExtra("show_roles", false);
        // setup() runs create, start, resume and visible, so the room is listening before settle
        // runs.
        controller = Robolectric.buildActivity(RoomActivity.class, intent).setup();
        room = controller.get();
        rule.settle();
    }

    /** She leaves the room's screen and comes back into the game through the lobby's running-game alert. */
    private void rejoin() {
        // The old room is destroyed first, so only the new room reacts to later pushes.
        controller.pause().stop().destroy();
        MainActivity main = rule.lobby();
        // Tapping table 2 in the lobby brings up the running-game alert, a fragment whose "title"
        // argument is the game id; its yes button is what launches the room.
        GameServerRule.tapTile(main, 2, R.id.list_room_img);
        await(() -> main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null
                && f.getArguments() != null && game.equals(f.getArguments().getString("title"))).findFirst().orElse(null))
                .getView().findViewById(R.id.btn_yes).performClick();
        // The room is rebuilt from the intent the lobby really started, so it gets whatever extras
        // the lobby puts on a rejoin.
        controller = Robolectric.buildActivity(RoomActivity.class, await(() -> shadowOf(main).getNextStartedActivity())).setup();
        room = controller.get();
        rule.settle();
    }

    private int other(String name) {
        // The phone number is "0935" followed by the name's hashCode, so each name gets a distinct
        // number; the display name is set afterwards on the record.
        int id = rule.server.addUser("0935" + name.hashCode(), null);
        rule.server.user(id).name = name;
        // Each extra user joins table 2 after Sara, in the order other is called.
        rule.server.games.join(rule.server.user(id), 2);
        return id;
    }

    /** Moves the game from its first day's talk to this step of the day (2 vote, 3 night, 1 next day). */
    private void phaseTo(int status) {
        // The target must be reached through nextPhase; if it never comes up, the test's 60-second
        // timeout ends the loop.
        while (RoomActivity.current_status != status) {
            // Copied to a local so the lambda below has an effectively final value to compare
            // with.
            int before = RoomActivity.current_status;
            rule.server.games.nextPhase(game);
            // Waiting for each change means the room has taken every step's push before the next
            // step is asked for, so phaseTo(21) from a first-day step passes through the night
            // first.
            await(() -> RoomActivity.current_status != before);
        }
        rule.settle();
    }

    private View cell(String name) {
        return GameServerRule.cell(room, name);
    }

    private View dialog(int code) {
        // Dialogs are looked up by the tag "dialog" plus their code; a null result while the
        // fragment is not added lets await keep polling until it is shown.
        Fragment f = room.getSupportFragmentManager().findFragmentByTag("dialog" + code);
        return f == null || !f.isAdded() ? null : f.getView();
    }

    /** Ticks the player with this name in a role dialog's list. */
    private static void tick(View dialog, int list, String name) {
        RecyclerView rows = dialog.findViewById(list);
        // Rows are polled because the RecyclerView binds its children only after layout;
        // contentEquals compares the shown CharSequence with the name.
        View row = await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++)
                if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.hacker_list_name)).getText()))
                    return rows.getChildAt(i);
            return null;
        });
        // The check box, not the row, is clicked, since that is the view the dialog's list reacts
        // to.
        row.findViewById(R.id.hacker_list_check_box).performClick();
    }

    /** Another player's own call to a room route of the game, in its own session. */
    private JSONObject post(int userId, String route, String... form) throws Exception {
        // Logs the other player in with a password of "pw" written straight into the server
        // record, and uses the user_token returned to make the call as that player.
        OkHttpClient http = new OkHttpClient();
        rule.server.user(userId).password = "pw";
        String token;
        Request login = new Request.Builder().url(rule.server.baseUrl() + "/gcm_chat/v1/user/verifying_password")
                .post(new FormBody.Builder().add("password", "pw").add("user_id", String.valueOf(userId)).build()).build();
        try (okhttp3.Response response = http.newCall(login).execute()) {
            token = new JSONObject(response.body().string()).getJSONObject("user").getString("user_token");
        }
        // form holds name and value pairs in turn, so its length must be even; each call also
        // carries the token and the game's chat_room_id.
        FormBody.Builder body = new FormBody.Builder().add("user_token", token).add("chat_room_id", game);
        for (int i = 0; i < form.length; i += 2)
            body.add(form[i], form[i + 1]);
        // The acting user's id goes at the end of the route's path.
        Request call = new Request.Builder().url(rule.server.baseUrl() + "/gcm_chat/v1/" + route + "/" + userId).post(body.build()).build();
        try (okhttp3.Response response = http.newCall(call).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            // optBoolean gives false for a missing error field, so only an explicit error flag
            // fails the call.
            assertFalse(answer.optBoolean("error"));
            return answer;
        }
    }

    private String notice() {
        // Most tests check the outcome through this bar's text.
        return ((TextView) room.findViewById(R.id.notification_bar)).getText().toString();
    }

    @Test(timeout = 60000)
    public void theDetectivePicksAPlayerAtNightAndLearnsTheSide() {
        GameRoutes.Game g = play("Police", "Mafia");
        phaseTo(13);
        View ask = await(() -> dialog(Config.DIALOG_SELECT_USER));
        // The wire choice is hidden for the detective; the dynamite test checks that it shows for
        // its own role.
        assertEquals(View.GONE, ask.findViewById(R.id.select_wire_layout).getVisibility());
        // OK with nobody ticked must send nothing: the night map stays empty.
        ask.findViewById(R.id.select_user_btn_ok).performClick();
        assertTrue(g.night.isEmpty());
        tick(ask, R.id.select_user_list, "Omid");
        ask.findViewById(R.id.select_user_btn_ok).performClick();
        rule.settle();
        await(() -> "Omid is mafia".equals(notice()));
        // The night map is keyed by role name and holds the chosen user's id as a string.
        assertEquals(String.valueOf(omid), g.night.get("Police"));
    }

    @Test(timeout = 60000)
    public void theHackerSeesTheRoleOfThePlayerChosen() {
        play("Hacker", "Doctor");
        phaseTo(13);
        View ask = await(() -> dialog(Config.DIALOG_HACKER_LIST));
        tick(ask, R.id.dialog_hacker_list, "Omid");
        ask.findViewById(R.id.hacker_btn_ok).performClick();
        rule.settle();
        View result = await(() -> dialog(Config.DIALOG_HACKER_RESULT));
        // Omid was dealt "Doctor", the second role, so the result must be the doctor's name
        // string.
        assertEquals(room.getString(R.string.doctor), ((TextView) result.findViewById(R.id.hackerResultText)).getText().toString());
    }

    @Test(timeout = 60000)
    public void theMafiaKillersChoiceIsOfferedAtNightAgainOnReentryAndReachesTheMafia() {
        GameRoutes.Game g = play("MafiaKiller", "Civilian", "Mafia");
        // By day the role panel does not open the killer dialog; that dialog comes only at night.
        room.findViewById(R.id.role_panel).performClick();
        assertTrue(dialog(Config.DIALOG_MAFIA_KILLER) == null);
        phaseTo(13);
        await(() -> dialog(Config.DIALOG_MAFIA_KILLER));
        // she leaves the screen and comes back into the game at night
        rejoin();
        View ask = await(() -> dialog(Config.DIALOG_MAFIA_KILLER));
        List<String> heard = new ArrayList<>();
        // Registered on the new room after rejoin; it collects the messages of the mafia killer
        // push so the test can see that the choice reached the mafia.
        LocalBroadcastManager.getInstance(room).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter(Config.PUSH_MAFIA_KILLER_NOTIFICATION));
        ((Spinner) ask.findViewById(R.id.killer_users_choice)).setSelection(0);
        ask.findViewById(R.id.killer_btn_ok).performClick();
        rule.settle();
        await(() -> heard.contains("Sara chose Omid"));
        assertEquals("Your choice: Omid", notice());
        assertEquals(String.valueOf(omid), g.night.get("MafiaKiller"));
    }

    @Test(timeout = 60000)
    public void theGunmanGivesARealAndAFakeGunAndTheHolderShoots() {
        GameRoutes.Game g = play("Gunman", "Mafia", "Civilian");
        phaseTo(13);
        View ask = await(() -> dialog(Config.DIALOG_GUNMAN_LIST));
        assertEquals(room.getString(R.string.real_gun), ((TextView) ask.findViewById(R.id.radio0)).getText().toString());
        assertEquals(room.getString(R.string.fake_gun), ((TextView) ask.findViewById(R.id.radio3)).getText().toString());
        ((Spinner) ask.findViewById(R.id.gunman_users_choice1)).setSelection(0);
        ask.findViewById(R.id.radio0).performClick();
        ((Spinner) ask.findViewById(R.id.gunman_users_choice2)).setSelection(1);
        ask.findViewById(R.id.radio3).performClick();
        ask.findViewById(R.id.gunman_btn_ok).performClick();
        rule.settle();
        assertEquals(1, g.seats.get(omid).gun);
        assertEquals(2, g.seats.get(reza).gun);

        // the gunman holds a real gun of another's the next day
        g.seats.get(me).gun = 1;
        // Next day's talk; the gun icon shows on her cell only once the day's push has brought her
        // gun value.
        phaseTo(21);
        View gun = await(() -> cell("Sara") != null && cell("Sara").findViewById(R.id.gunOfChatBox).getVisibility() == View.VISIBLE
                ? cell("Sara").findViewById(R.id.gunOfChatBox) : null);
        gun.performClick();
        View shoot = await(() -> dialog(Config.DIALOG_USE_GUN));
        tick(shoot, R.id.dialog_gun_list, "Omid");
        shoot.findViewById(R.id.dialog_gun_ok).performClick();
        rule.settle();
        await(() -> "Sara shot Omid".equals(notice()));
        assertFalse(g.seats.get(omid).alive);
        // Shooting spends the gun, so her value drops back to 0.
        assertEquals(0, g.seats.get(me).gun);
    }

    @Test(timeout = 60000)
    public void theDynamiteIsPlantedWithAWireAndShowsOnItsHolder() {
        GameRoutes.Game g = play("MafiaDynamite", "Civilian");
        phaseTo(13);
        View ask = await(() -> dialog(Config.DIALOG_SELECT_USER));
        // The dynamite role sees the wire choice that stays hidden for the detective.
        assertEquals(View.VISIBLE, ask.findViewById(R.id.select_wire_layout).getVisibility());
        assertEquals(room.getString(R.string.blue), ((TextView) ask.findViewById(R.id.radio_blue)).getText().toString());
        tick(ask, R.id.select_user_list, "Omid");
        ask.findViewById(R.id.radio_blue).performClick();
        ask.findViewById(R.id.select_user_btn_ok).performClick();
        rule.settle();
        assertEquals(omid, g.dynamite);
        // Blue is stored as wire 2.
        assertEquals(2, g.wire);
        // The static d_selected_id follows the holder, and the dynamite icon shows on Omid's cell.
        await(() -> RoomActivity.d_selected_id == omid && cell("Omid").findViewById(R.id.dynamite).getVisibility() == View.VISIBLE);
    }

    @Test(timeout = 60000)
    public void theHolderCutsTheWrongWireAndIsOut() {
        GameRoutes.Game g = play("Civilian", "MafiaDynamite");
        // Sara holds dynamite on blue (wire 2), set before phaseTo so the next push brings it;
        // clicking red below is the wrong wire.
        g.dynamite = me;
        g.wire = 2;
        phaseTo(12);
        View dynamite = await(() -> cell("Sara").findViewById(R.id.dynamite).getVisibility() == View.VISIBLE
                ? cell("Sara").findViewById(R.id.dynamite) : null);
        dynamite.performClick();
        await(() -> dialog(Config.DIALOG_DEFUSE_DYNAMITE)).findViewById(R.id.dynamite_red_button).performClick();
        rule.settle();
        await(() -> "The dynamite went off on Sara".equals(notice()));
        assertFalse(g.seats.get(me).alive);
        // Once it goes off, the game holds no dynamite (0).
        assertEquals(0, g.dynamite);
    }

    @Test(timeout = 60000)
    public void aWillIsWrittenAndADeadPlayersWillIsRead() {
        GameRoutes.Game g = play("Civilian", "Mafia");
        room.findViewById(R.id.room_will).performClick();
        View write = await(() -> dialog(Config.DIALOG_SET_WILL));
        ((EditText) write.findViewById(R.id.setWillEditBox)).setText("Omid is mafia");
        write.findViewById(R.id.will_send_btn).performClick();
        // The will is checked on the server, so the send must go through the route and not only
        // the dialog.
        await(() -> "Omid is mafia".equals(g.seats.get(me).will));

        // Omid's will is set before the kill, so the will dialog shown after his death carries
        // this text.
        g.seats.get(omid).will = "Reza lies";
        rule.server.games.kill(game, omid);
        View will = await(() -> dialog(Config.DIALOG_SHOW_WILL));
        assertEquals("Omid", ((TextView) will.findViewById(R.id.willName)).getText().toString());
        assertEquals("Reza lies", ((TextView) will.findViewById(R.id.willText)).getText().toString());
        will.findViewById(R.id.will_report_btn).performClick();
        await(() -> dialog(Config.DIALOG_USER_REPORT));
    }

    @Test(timeout = 60000)
    public void aBribeOfferedIsTaken() {
        GameRoutes.Game g = play("Civilian", "Mafia");
        // Sara starts at 0 coins and Omid at 500, so her balance after taking the offer equals the
        // bribe: 0 + 300 = 300.
        user.points = 0;
        rule.server.user(omid).points = 500;
        phaseTo(13);
        // The offer is written during the night and shown at the next day's talk (21).
        g.seats.get(me).bribeFrom = omid;
        g.seats.get(me).bribeAmount = 300;
        phaseTo(21);
        View offer = await(() -> dialog(Config.DIALOG_MONEY));
        assertTrue(GameServerRule.shows(offer, "Omid offers you 300 coins. Do you take them?"));
        offer.findViewById(R.id.btn_yes).performClick();
        rule.settle();
        await(() -> "You took 300 coins".equals(notice()));
        assertEquals(300, user.points);
        // Taking it clears the offer, and bribeFrom goes back to 0.
        assertEquals(0, g.seats.get(me).bribeFrom);
        // the same mafia offers again on a later night
        await(() -> dialog(Config.DIALOG_MONEY) == null);
        phaseTo(23);
        g.seats.get(me).bribeFrom = omid;
        g.seats.get(me).bribeAmount = 100;
        phaseTo(31);
        await(() -> dialog(Config.DIALOG_MONEY));
    }

    @Test(timeout = 60000)
    public void aBribeBeyondTheMafiasCoinsIsRefusedWithTheServersReason() {
        GameRoutes.Game g = play("Mafia", "Civilian");
        // With 10 coins the server refuses her bribe; its reason shows in the room, and neither
        // her coins nor Omid's seat change.
        user.points = 10;
        phaseTo(13);
        room.findViewById(R.id.money).performClick();
        View ask = await(() -> dialog(Config.DIALOG_SELECT_USER));
        tick(ask, R.id.select_user_list, "Omid");
        ask.findViewById(R.id.select_user_btn_ok).performClick();
        rule.settle();
        await(() -> GameServerRule.shows(room, "You do not have enough coins"));
        assertEquals(10, user.points);
        assertEquals(0, g.seats.get(omid).bribeFrom);
    }

    @Test(timeout = 60000)
    public void aPlayerVotedOutPlaysALastMoveCardThatEveryoneSees() {
        GameRoutes.Game g = play("Civilian", "Mafia");
        phaseTo(12);
        rule.server.nights.voteOut(game, me);
        View cards = await(() -> dialog(Config.DIALOG_SELECT_CARD));
        RecyclerView grid = cards.findViewById(R.id.dialog_card_list);
        // The last-move grid offers 14 cards.
        assertEquals(14, grid.getAdapter().getItemCount());
        await(() -> grid.findViewHolderForAdapterPosition(3)).itemView.findViewById(R.id.list_card_image).performClick();
        rule.settle();
        // The deck holds card numbers from 1, so the name shown is CARDS[card - 1]; a deck entry
        // of 5 at position 3 shows CARDS[4].
        int card = g.deck.get(3);
        assertEquals(Integer.valueOf(card), g.lastMoves.get(me));
        View played = await(() -> dialog(Config.DIALOG_LAST_MOVE));
        assertEquals("Sara: " + NightRoutes.CARDS[card - 1], ((TextView) played.findViewById(R.id.last_move_name)).getText().toString());
    }

    @Test(timeout = 60000)
    public void anInquiryAskedForByMoreThanHalfThePlayersIsAnswered() throws Exception {
        GameRoutes.Game g = play("Civilian", "Mafia", "Civilian");
        // Reza, a citizen, is out first, which the inquiry's answer later counts as 1 of the
        // citizens.
        rule.server.games.kill(game, reza);
        room.findViewById(R.id.inquiry_icon).performClick();
        rule.settle();
        await(() -> RoomActivity.inquiryTimerIsRunning && cell("Sara") != null && cell("Sara").findViewById(R.id.inquiryOfChatBox).getVisibility() == View.VISIBLE);
        assertEquals("Sara asked for an inquiry", notice());
        assertEquals(View.VISIBLE, room.findViewById(R.id.inquiry_timer).getVisibility());
        assertTrue(rule.heard(R.raw.inquiry_request));

        // once its time is up her request is dropped from the seats; Omid starts a new one, and she asks again
        g.inquiryStart -= 30_000;
        assertFalse(post(omid, "fetch_game_room").toString().contains("\"inquiry_request\":true"));
        // Omid's new request and her second click make two requests among three seats, more than
        // half, so the inquiry is answered and its timer stops.
        post(omid, "add_inquiry_request");
        room.findViewById(R.id.inquiry_icon).performClick();
        await(() -> "Inquiry: 0 of the mafia and 1 of the citizens are out of the game".equals(notice()));
        assertFalse(RoomActivity.inquiryTimerIsRunning);
        assertEquals(View.GONE, room.findViewById(R.id.inquiry_timer).getVisibility());
        assertTrue(rule.heard(R.raw.inquiry_accept));
    }

    @Test(timeout = 60000)
    public void theMasonExplodesAndTakesThePlayerChosenOutWithIt() {
        GameRoutes.Game g = play("Mason", "Civilian", "Mafia");
        phaseTo(13);
        View ask = await(() -> dialog(Config.DIALOG_SELECT_USER));
        // The explode option shows for the mason; ticking Reza and choosing it takes both Reza and
        // Sara out.
        assertEquals(View.VISIBLE, ask.findViewById(R.id.select_explode).getVisibility());
        tick(ask, R.id.select_user_list, "Reza");
        ask.findViewById(R.id.select_explode).performClick();
        ask.findViewById(R.id.select_user_btn_ok).performClick();
        rule.settle();
        await(() -> "The mason exploded and took Reza out of the game".equals(notice()));
        assertFalse(g.seats.get(reza).alive);
        assertFalse(g.seats.get(me).alive);
        await(() -> rule.heard(R.raw.mason_explosion));
    }

    @Test(timeout = 60000)
    public void theNostradamusChoosesTheMafiaAndTheHistoryCountsTheirWinAsItsOwn() {
        me = rule.logIn("Sara");
        // One bot sits after Reza, so three others can be ticked.
        GameRoutes.Game g = playAs(1, "Nostradamus", "Mafia");
        phaseTo(13);
        View ask = await(() -> dialog(Config.DIALOG_SELECT_USER));
        for (String name : new String[]{"Omid", "Reza", "Bot 1"})
            tick(ask, R.id.select_user_list, name);
        ask.findViewById(R.id.select_user_btn_ok).performClick();
        rule.settle();
        // The two-button alert confirms the side; nostraSide 1 stands for the mafia here.
        await(() -> dialog(Config.DIALOG_ALERT_TWO_BUTTON)).findViewById(R.id.two_button_btn_yes).performClick();
        rule.settle();
        await(() -> "You play for the mafia".equals(notice()));
        assertEquals(1, g.seats.get(me).nostraSide);

        // The game ends as a mafia win (1), and the history's first row shows her Nostradamus role
        // with +200, counting the mafia's win as hers.
        rule.server.games.end(game, 1);
        MainActivity main = rule.lobby();
        main.findViewById(R.id.main_history).performClick();
        AllGamesActivity history = Robolectric.buildActivity(AllGamesActivity.class,
                await(() -> shadowOf(main).getNextStartedActivity())).setup().get();
        rule.settle();
        android.widget.ListView list = history.findViewById(R.id.all_game_list_view);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(room.getString(R.string.nostradamus), ((TextView) row.findViewById(R.id.your_role_in_game)).getText().toString());
        assertEquals("+200", ((TextView) row.findViewById(R.id.point_of_game)).getText().toString());
    }

    @Test(timeout = 60000)
    public void kanesAndTheSlaughtersMarksReachTheRoom() throws Exception {
        play("Civilian", "Kane", "Slaughter");
        phaseTo(13);
        // Omid plays Kane and Reza the slaughter, so each call comes from that player's own
        // session.
        post(omid, "check_kane_option", "choice", String.valueOf(reza));
        await(() -> "Reza was marked by Kane".equals(notice()));
        assertTrue(rule.heard(R.raw.kane_effect));
        post(reza, "slaughter_choice", "choice", String.valueOf(me));
        await(() -> "Sara was marked for slaughter".equals(notice()));
        assertTrue(rule.heard(R.raw.slaughter));
    }

    @Test(timeout = 60000)
    public void soundsPlayAtTheStartOnAKillAndAtTheEndAndNoneWithTheSoundOff() {
        // the pool plays at the device's media volume, read when the lobby makes it
        RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        SoundPoolManager.cleanUp();
        me = rule.logIn("Sara");
        MainActivity main = rule.lobby();
        main.findViewById(R.id.main_setting).performClick();
        // The settings screen is kept open so its sound switch can be turned off and on later in
        // the test.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        rule.settle();
        // mSoundPool is the pool the lobby just made; earlier plays are cleared so only this
        // game's sounds count.
        ShadowSoundPool pool = shadowOf(SoundPoolManager.mSoundPool);
        pool.clearPlayed();
        playAs(0, "Mafia", "Civilian", "Civilian");
        assertTrue(pool.wasResourcePlayed(R.raw.game_start));
        assertTrue(pool.wasResourcePlayed(R.raw.showing_role));
        // coming back into the started game is not its start
        pool.clearPlayed();
        rejoin();
        await(() -> dialog(Config.DIALOG_SHOW_ROLES));
        // Neither start sound plays again after the rejoin.
        assertFalse(pool.wasResourcePlayed(R.raw.game_start) || pool.wasResourcePlayed(R.raw.showing_role));
        rule.server.games.kill(game, omid);
        phaseTo(12);
        await(() -> pool.wasResourcePlayed(R.raw.civilian_died));

        View sound = settings.findViewById(R.id.row_voice_).findViewById(R.id.row_switch);
        // With sound off, no death or day-night sound plays for Reza's kill or the night that
        // follows.
        sound.performClick();
        pool.clearPlayed();
        rule.server.games.kill(game, reza);
        phaseTo(13);
        assertFalse(pool.wasResourcePlayed(R.raw.civilian_died));
        assertFalse(pool.wasResourcePlayed(R.raw.changing_day_to_night_and_viceverca));

        // Sound back on: Sara is the mafia, so a mafia win (1) plays both mafia_won and win.
        sound.performClick();
        rule.server.games.end(game, 1);
        await(() -> pool.wasResourcePlayed(R.raw.mafia_won) && pool.wasResourcePlayed(R.raw.win));
    }
}
