/*
 * Drives RoomActivity, the text game room, under Robolectric against the GameServer that
 * GameServerRule runs. enter() logs Sara in, seats her at room 2's table on the server and
 * launches the room with the lobby's extras; other() seats more players. start() has the server
 * begin a game and waits until the room has moved to the game's chat room id and shows the role.
 * Tests act through views, through dialogs found by the tag "dialog" plus a code, or through
 * frames sent from a second OkHttp WebSocket as another player. They check both the screen and the
 * server's game records.
 */
package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static com.garsario.mafiaonline.GameServerRule.cell;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.activity.RoomActivity;
import com.garsario.mafiaonline.adapter.ChatRoomThreadAdapter;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.stubserver.GameRoutes;
import com.garsario.mafiaonline.stubserver.LeadersRoutes;
import com.garsario.mafiaonline.stubserver.GameServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The text game room's jobs (RoomActivity) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GameRoomJobsTest {

    /**
     * A fresh rule for each test provides the server, the login and the settle and await helpers.
     */
    @Rule
    public final GameServerRule rule = new GameServerRule();

    /**
     * One client opens the sockets that stand for other players' apps.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Config.BASE_STICKERS_IP is static and outlives the test, so its value is saved here and put
     * back in closeTheRoom.
     */
    private String stickersIp;
    /**
     * Sara's id and server record, both set by enter().
     */
    private int me;
    private GameServer.User user;
    /**
     * Kept so that tests can drive the room's lifecycle and closeTheRoom can destroy it.
     */
    private ActivityController<RoomActivity> controller;

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        stickersIp = Config.BASE_STICKERS_IP;
        // Sticker requests go to the test server's base URL for this test.
        Config.BASE_STICKERS_IP = rule.server.baseUrl();
    }

    /** A room left open would still hear the next test's pushes (one broadcast manager for all). */
    @After
    public void closeTheRoom() {
        Config.BASE_STICKERS_IP = stickersIp;
        // The leaving tests destroy the room themselves, so it is destroyed here only if it is
        // still alive.
        if (controller != null && !controller.get().isDestroyed())
            controller.pause().stop().destroy();
    }

    /**
     * Logs "Sara" in, seats her at the table of room 2 through the call the lobby's entry check
     * makes, and opens the room with the extras the lobby gives (the entry check itself is the
     * lobby's issue).
     */
    private RoomActivity enter() {
        me = rule.logIn("Sara");
        user = rule.server.user(me);
        // The server's join call returns the table's chat room id, which the room receives as the
        // chat_room_id extra.
        String chatRoomId = rule.server.games.join(user, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class)
                .putExtra("chat_room_id", chatRoomId).putExtra("room_code", "2").putExtra("num_voice", "0")
                .putExtra("owner_id", "1").putExtra("show_roles", false);
        controller = Robolectric.buildActivity(RoomActivity.class, intent).setup();
        RoomActivity room = controller.get();
        rule.settle();
        // Returns only once the server counts Sara online on "table/2", meaning the room's socket
        // has joined the table.
        await(() -> rule.server.online("table/2").contains(me));
        return room;
    }

    /** Another player at room 2's table. */
    private int other(String name) {
        int id = rule.server.addUser("0935" + name.hashCode(), null);
        rule.server.user(id).name = name;
        // Seated on the server only; the room learns of the new player through its own updates.
        rule.server.games.join(rule.server.user(id), 2);
        return id;
    }

    /** Starts room 2's game with these roles in seat order; waits until the room is in it and shows the role. */
    private String start(RoomActivity room, String... roles) {
        // Roles go by seat order, so Sara, seated first, gets roles[0] and the next player gets
        // roles[1].
        String id = rule.server.games.start(2, roles);
        // All three must hold: the static chatRoomId has switched to the game, the server sees
        // Sara online in it, and the role dialog exists.
        await(() -> id.equals(RoomActivity.chatRoomId) && rule.server.online(id).contains(me) && dialog(room, Config.DIALOG_SHOW_ROLES) != null);
        rule.settle();
        return id;
    }

    private static String cellText(RoomActivity room, String name, int id) {
        // cell returns null until a row for the name is bound, so await keeps polling.
        View cell = await(() -> cell(room, name));
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /** The view of the GeneralDialogFragment showing with this code, or null. */
    private static View dialog(RoomActivity room, int code) {
        // getView is null until the dialog fragment has created its view, so callers wait on this
        // with await.
        Fragment f = room.getSupportFragmentManager().findFragmentByTag("dialog" + code);
        return f == null ? null : f.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A socket of another player's app. */
    private WebSocket socket() {
        // The listener overrides nothing, so frames sent to this socket are ignored; it is used
        // only to send.
        return client.newWebSocket(new Request.Builder().url(rule.server.wsUrl()).build(), new WebSocketListener() {
        });
    }

    /**
     * user_id goes out as a string and room_code is fixed at "2". For example, frame(omid, game,
     * PUSH_TYPE_IS_TYPING, "is_typing", 1) tells the room that Omid is typing.
     */
    private static String frame(int userId, String chatRoomId, int flag, String key, Object value) throws JSONException {
        return new JSONObject().put("user_id", String.valueOf(userId)).put("chat_room_id", chatRoomId)
                .put("room_code", "2").put("flag", flag).put("command", "all").put(key, value).toString();
    }

    @Test(timeout = 60000)
    public void joinWaitForTheTableAndSeeTheRoleWhenTheGameStarts() {
        RoomActivity room = enter();
        int omid = other("Omid");
        // Omid's row must be shown before the clock moves, so the later count includes him.
        await(() -> cell(room, "Omid"));
        // a slow table gets a bot, and the count of the table shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RoomActivity.WAIT_TICK_MS));
        rule.settle();
        // After one waiting tick the table gains "Bot 1", and the count reads 3: Sara, Omid and
        // the bot.
        await(() -> cell(room, "Bot 1"));
        assertEquals("3 / 7", ((TextView) room.findViewById(R.id.timer)).getText().toString());

        // Sara gets Mafia and Omid gets Doctor, so the checks below expect the mafia texts for
        // Sara and seat number 2 for Omid.
        start(room, "Mafia", "Doctor");
        View role = dialog(room, Config.DIALOG_SHOW_ROLES);
        assertEquals(room.getString(R.string.mafia), text(role, R.id.nameOfRolesDialog));
        assertEquals(room.getString(R.string.ExpOfMafia), text(role, R.id.explainOfRolesDialog));
        assertEquals("Mafia", MyApplication.getInstance().getPrefManager().getUser().getRole());
        assertFalse(RoomActivity.isUserWaiting);
        assertEquals(View.VISIBLE, room.findViewById(R.id.send_btn_mafia).getVisibility());
        assertEquals("2", cellText(room, "Omid", R.id.numberOfChatBox));
        assertTrue(rule.server.user(omid).inGame);
    }

    @Test(timeout = 60000)
    public void chatWithEveryoneAndWithTheMafiaAndSeeOthersTyping() throws JSONException {
        RoomActivity room = enter();
        int omid = other("Omid");
        String game = start(room, "Mafia", "Doctor");
        EditText input = room.findViewById(R.id.messageOfChat);

        // A text of only spaces is not sent: Sara's cell must next show "Hello all", and the box
        // is cleared after each send.
        input.setText("   ");
        room.findViewById(R.id.send_btn).performClick();
        input.setText("Hello all");
        room.findViewById(R.id.send_btn).performClick();
        await(() -> "Hello all".equals(cellText(room, "Sara", R.id.textOfChatBox)));
        assertEquals("", input.getText().toString());

        input.setText("Omid is the doctor");
        // The mafia button sends to the mafia chat; the message still shows in Sara's own cell.
        room.findViewById(R.id.send_btn_mafia).performClick();
        await(() -> "Omid is the doctor".equals(cellText(room, "Sara", R.id.textOfChatBox)));

        // Frames from this socket carry Omid's id and the game's chat room id, so the room treats
        // them as Omid's.
        WebSocket omidSocket = socket();
        omidSocket.send(frame(omid, game, Config.PUSH_TYPE_IS_TYPING, "is_typing", 1));
        await(() -> "Omid is typing…".contentEquals(((TextView) room.findViewById(R.id.tag_message)).getText()));
        omidSocket.send(frame(omid, game, Config.PUSH_TYPE_CHATROOM, "message", "Good evening"));
        await(() -> "Good evening".equals(cellText(room, "Omid", R.id.textOfChatBox)));
        // 1000 is the WebSocket normal-closure code.
        omidSocket.close(1000, null);
    }

    @Test(timeout = 60000)
    public void voteForALivingPlayerWhileVotingIsOpenAndSeeTheVotes() {
        RoomActivity room = enter();
        other("Omid");
        other("Reza");
        String game = start(room, "Mafia", "Doctor");
        assertEquals(View.GONE, room.findViewById(R.id.vote_table).getVisibility());

        // The next phase opens voting: voting_flag turns on and current_status becomes 12.
        rule.server.games.nextPhase(game);
        await(() -> RoomActivity.voting_flag && cell(room, "Omid") != null
                && cell(room, "Omid").findViewById(R.id.shootingTargetOfChatBox).getVisibility() == View.VISIBLE);
        assertEquals(12, RoomActivity.current_status);
        // the seats reload with the phase; its answer would reset the counters, so it comes first
        rule.settle();
        // Tapping Omid's target icon casts one vote, and his counter must read "1".
        cell(room, "Omid").findViewById(R.id.shootingTargetOfChatBox).performClick();
        await(() -> "1".equals(cellText(room, "Omid", R.id.counterOfChatBox)));

        // The vote table dialog must list both the voter, Sara, and the player voted for, Omid.
        room.findViewById(R.id.vote_table).performClick();
        rule.settle();
        View table = await(() -> dialog(room, Config.DIALOG_SHOW_CHART));
        assertTrue(GameServerRule.shows(table, "Omid"));
        assertTrue(GameServerRule.shows(table, "Sara"));
    }

    @Test(timeout = 60000)
    public void aVoteForAPlayerWhoIsOutIsRefusedWithTheServersReason() {
        RoomActivity room = enter();
        int omid = other("Omid");
        String game = start(room, "Mafia", "Doctor");
        rule.server.games.nextPhase(game);
        await(() -> RoomActivity.voting_flag);
        // Omid is put out after voting has opened.
        rule.server.games.kill(game, omid);
        // the target shows on the rows as they were bound; the server knows better
        View target = await(() -> cell(room, "Omid")).findViewById(R.id.shootingTargetOfChatBox);
        target.performClick();
        rule.settle();
        await(() -> GameServerRule.shows(room, "This player is out of the game"));
        // The refused vote must not reach the game's votes.
        assertTrue(rule.server.games.games.get(game).votes.isEmpty());
    }

    @Test(timeout = 60000)
    public void thePhasesMoveTheTimerReportsTheEndAndAPlayerAsksToEnd() {
        RoomActivity room = enter();
        other("Omid");
        String game = start(room, "Mafia", "Doctor");
        // A started game is at status 11; nextPhase moves it to 12.
        assertEquals(11, RoomActivity.current_status);
        rule.server.games.nextPhase(game);
        await(() -> RoomActivity.current_status == 12);
        // the seats reload with the phase; its answer restarts the timer, so it comes before the clock jumps
        rule.settle();
        String shown = ((TextView) room.findViewById(R.id.timer)).getText().toString();
        // The shown text is also the failure message, and more than 50 seconds must remain at the
        // start of the phase.
        assertTrue(shown, Integer.parseInt(shown) > 50);

        // Jumping 61 seconds past the phase makes the room report the end of status 12 to the
        // server, recorded under Sara's id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(Integer.valueOf(12), await(() -> rule.server.games.games.get(game).endStatusReports.get(me)));

        // The end request is confirmed in a two-button dialog; the count beside it becomes "1" and
        // Sara's seat is marked.
        room.findViewById(R.id.end_request_txt).performClick();
        View ask = await(() -> dialog(room, Config.DIALOG_END_REQUEST));
        ask.findViewById(R.id.two_button_btn_yes).performClick();
        rule.settle();
        await(() -> "1".contentEquals(((TextView) room.findViewById(R.id.end_request_txt)).getText()));
        assertTrue(rule.server.games.games.get(game).seats.get(me).endRequest);
    }

    @Test(timeout = 60000)
    public void recordAVoiceNoteAndPlayIt() throws Exception {
        RoomActivity room = enter();
        other("Omid");
        String game = start(room, "Mafia", "Doctor");
        byte[] note = MessageJobsTest.clip(1000);

        // With the permission granted, the first click opens the record panel directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The first click starts recording and the second stops it, hides the panel and sends the
        // note.
        room.findViewById(R.id.chat_audio_send_button).performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.record_panel).getVisibility());
        // The microphone and encoder are the device's: here the recording's file gets a clip.
        Files.write(new File(room.getCacheDir(), "record.ogg").toPath(), note);
        room.findViewById(R.id.chat_audio_send_button).performClick();
        assertEquals(View.GONE, room.findViewById(R.id.record_panel).getVisibility());

        // the echo comes without the clip, which the room fetches (VOICE_TO_LISTEN) for the cell
        View play = await(() -> cell(room, "Sara") != null && cell(room, "Sara").findViewById(R.id.voiceOfChatBox)
                .getVisibility() == View.VISIBLE ? cell(room, "Sara").findViewById(R.id.voiceOfChatBox) : null);
        // The server keeps the note as Base64. The MIME decoder accepts line breaks, and the
        // decoded bytes must equal the file's.
        assertArrayEquals(note, Base64.getMimeDecoder().decode(rule.server.games.games.get(game).seats.get(me).voice));
        play.performClick();
        await(() -> ChatRoomThreadAdapter.vorbisPlayer.isPlaying());
        // The position goes back to -1 when playback ends.
        await(() -> RoomActivity.playing_sound_position == -1);
    }

    /** The item at this position of a sticker grid in the sticker panel, once laid out. */
    private static View sticker(RoomActivity room, int grid, int position) {
        Fragment sheet = room.getSupportFragmentManager().findFragmentByTag("stickers");
        // Each step returns null while the sheet, its view or the holder is missing, so await
        // retries.
        RecyclerView list = sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(grid);
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        // Only items of view type 0 are returned.
        return holder == null || holder.getItemViewType() != 0 ? null : holder.itemView;
    }

    @Test(timeout = 60000)
    public void buyAStickerAndSendIt() {
        RoomActivity room = enter();
        other("Omid");
        // Sara holds 500 points before the game starts.
        user.points = 500;
        String game = start(room, "Mafia", "Doctor");

        room.findViewById(R.id.emoji_message).performClick();
        // Confirming the sticker at position 2 must leave the points at 500 and give Sara no
        // stickers.
        await(() -> sticker(room, R.id.store_recycler_view, 2)).performClick();
        AlertDialog confirm = await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rule.settle();
        // Waits until the latest dialog is a new one, shown for the answer to the refused
        // purchase.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        assertEquals(500, user.points);
        assertTrue(rule.server.games.stickersOwned.getOrDefault(me, java.util.Set.of()).isEmpty());

        // Position 0 costs 100 points, as 500 becomes 400 once it is confirmed.
        await(() -> sticker(room, R.id.store_recycler_view, 0)).performClick();
        AlertDialog confirmCheap = await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
                && ShadowAlertDialog.getLatestAlertDialog().isShowing() ? (AlertDialog) ShadowAlertDialog.getLatestAlertDialog() : null);
        confirmCheap.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rule.settle();
        assertEquals(400, user.points);
        // Tapping the bought sticker in the purchased grid sends it: Sara's cell shows it and her
        // seat records sticker 6.
        await(() -> sticker(room, R.id.purchased_recycler_view, 0)).performClick();
        await(() -> cell(room, "Sara").findViewById(R.id.requestOfChatBox).getVisibility() == View.VISIBLE);
        assertEquals(Integer.valueOf(6), rule.server.games.games.get(game).seats.get(me).sticker);
    }

    @Test(timeout = 60000)
    public void aPlayersCardReportAndTip() {
        RoomActivity room = enter();
        int omid = other("Omid");
        user.tip = 5;
        // Both the server record and the app's saved tip count hold 5.
        MyApplication.getInstance().getPrefManager().setTip(5);
        start(room, "Mafia", "Doctor");

        await(() -> cell(room, "Omid")).findViewById(R.id.imageOfChatBox).performClick();
        rule.settle();
        View card = await(() -> dialog(room, Config.DIALOG_USER_DETAILES));
        assertEquals("Omid", text(card, R.id.nav_header_name));
        card.findViewById(R.id.report_btn).performClick();
        View report = await(() -> dialog(room, Config.DIALOG_USER_REPORT));
        // The report2 option is expected to arrive as Config.REPORT_REVEAL_ROLE, with Sara as
        // reporter and Omid as reported.
        report.findViewById(R.id.report2).performClick();
        report.findViewById(R.id.user_report_ok_btn).performClick();
        rule.settle();
        LeadersRoutes.Report sent = rule.server.leaders.reports.get(0);
        assertEquals(List.of(me, omid, Config.REPORT_REVEAL_ROLE), List.of(sent.reporter, sent.reported, sent.type));

        cell(room, "Omid").findViewById(R.id.imageOfChatBox).performClick();
        rule.settle();
        await(() -> dialog(room, Config.DIALOG_USER_DETAILES)).findViewById(R.id.add_tip_btn).performClick();
        View tip = await(() -> dialog(room, Config.DIALOG_ADD_TIPS));
        ((EditText) tip.findViewById(R.id.input_num_tip)).setText("3");
        tip.findViewById(R.id.btn_add_tip).performClick();
        rule.settle();
        assertEquals(3, rule.server.user(omid).tip);
        await(() -> "Sara gave 3 tips".contentEquals(((TextView) room.findViewById(R.id.notification_bar)).getText()));
    }

    @Test(timeout = 60000)
    public void theEndShowsTheCoinsTheBestPlayersAndTheGameAndPlayersAreRated() {
        RoomActivity room = enter();
        int omid = other("Omid");
        String game = start(room, "Mafia", "Doctor");
        // Ending with 1 is followed below by the mafia_won banner and "The mafia won" in the game
        // history.
        rule.server.games.end(game, 1);

        View coins = await(() -> dialog(room, Config.DIALOG_WIN_COIN));
        // Sara began with 0 points, so the 200 coins shown also make her server points 200.
        assertEquals("200", text(coins, R.id.win_coin_num_coin));
        assertEquals(200, user.points);
        coins.findViewById(R.id.win_coin_ok).performClick();
        rule.settle();
        View best = await(() -> dialog(room, Config.DIALOG_BEST_PLAYERS));
        ListView list = best.findViewById(R.id.leaders_best_list);
        assertEquals(2, list.getCount());
        // Position 1 of the best-players list is Omid, whose rating dialog opens.
        list.performItemClick(null, 1, 1);
        View rate = await(() -> dialog(room, Config.DIALOG_LIKE_DISLIKE));
        assertEquals("Omid", text(rate, R.id.dialog_history_title));
        rate.findViewById(R.id.dialog_like).performClick();
        rule.settle();
        // A like from that dialog raises Omid's like count to 1.
        assertEquals(1, rule.server.user(omid).numLike);

        assertTrue(RoomActivity.endOfGame);
        await(() -> room.getString(R.string.mafia_won).contentEquals(((TextView) room.findViewById(R.id.notification_bar)).getText()));
        room.findViewById(R.id.notification_bar).performClick();
        View info = await(() -> dialog(room, Config.DIALOG_GAME_INFORMATION));
        assertTrue(text(info, R.id.game_history).contains("The mafia won"));

        // a spoiler is reported from their row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> cell(room, "Omid")).findViewById(R.id.room).performLongClick();
        View spoil = await(() -> dialog(room, Config.DIALOG_SPOIL_REPORT));
        spoil.findViewById(R.id.spoil_btn_ok).performClick();
        rule.settle();
        // The spoil report is recorded as "reporter,game,reported".
        assertEquals(me + "," + game + "," + omid, rule.server.games.spoilReports.get(0));
    }

    @Test(timeout = 60000)
    public void leavingTheTableClosesTheSocket() {
        RoomActivity room = enter();
        // Before a game starts, back leaves with no warning.
        room.onBackPressed();
        rule.settle();
        assertTrue(room.isFinishing());
        // Destroying the room closes its socket, after which the server drops Sara from the
        // table's online set.
        controller.pause().stop().destroy();
        await(() -> !rule.server.online("table/2").contains(me));
        assertFalse(user.inGame);
        // Leaving also frees Sara's seat at table 2 and clears her inGame flag.
        assertTrue(rule.server.games.tables.get(2).seats.isEmpty());
    }

    @Test(timeout = 60000)
    public void leavingARunningGameCountsAnExitAndClosesTheSocket() {
        RoomActivity room = enter();
        other("Omid");
        String game = start(room, "Mafia", "Doctor");
        // Back during a running game shows a two-button warning first; yes leaves.
        room.onBackPressed();
        View warning = await(() -> dialog(room, Config.DIALOG_ALERT_TWO_BUTTON));
        warning.findViewById(R.id.two_button_btn_yes).performClick();
        rule.settle();
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();
        await(() -> !rule.server.online(game).contains(me));
        // Leaving a running game counts one exit for Sara on the server.
        assertEquals(Integer.valueOf(1), rule.server.games.exits.get(me));
        assertFalse(user.inGame);
    }
}
