/*
 * Drives VoiceRoomActivity, the voice game room, from the lobby against the rule's GameServer,
 * with "Sara" logged in and her id kept in me. The helpers chain together: lobby logs her in and
 * opens MainActivity; enter or watch taps room 6's tile and a lobby dialog; open builds the
 * started room and keeps its controller for teardown; other seats more users; start begins a game
 * and waits for the room to join it. Other players are played by plain OkHttp sockets whose
 * received frames are collected in heard. The room's audio runs through Robolectric's AudioTrack
 * and AudioRecord shadows. Many checks read static fields on VoiceRoomActivity, which outlive any
 * single room.
 */
package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static com.garsario.mafiaonline.GameServerRule.cell;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.VoiceRoomActivity;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.stubserver.GameServer;
import com.garsario.mafiaonline.stubserver.VoiceRoutes;

import org.json.JSONException;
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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The voice game room's jobs (VoiceRoomActivity) from the lobby's voice tile against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJobsTest {

    @Rule
    public final GameServerRule rule = new GameServerRule();

    /**
     * A single client opens every extra player's socket within a test.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Sara's user id, set by lobby() and compared with the ids that the server and the room
     * report.
     */
    private int me;
    /**
     * Kept so closeTheRoom can tear the room down; it stays null when no room was built.
     */
    private ActivityController<VoiceRoomActivity> controller;
    /** What the room played, and the frames another player's socket heard. */
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    /**
     * Every buffer written by any AudioTrack is appended to played, so a test can check the exact
     * bytes and their order.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener player = (track, data, format) -> played.write(data, 0, data.length);
    /**
     * Filled from OkHttp's socket threads while the test thread reads it, hence a copy-on-write
     * list. Text that is not JSON is dropped.
     */
    private final List<JSONObject> heard = new CopyOnWriteArrayList<>();

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        // The listener is registered for each test and removed after it, so played holds only the
        // current test's audio.
        ShadowAudioTrack.addAudioDataListener(player);
    }

    /** A room left open would still hear the next test's pushes (one broadcast manager for all). */
    @After
    public void closeTheRoom() {
        ShadowAudioTrack.removeAudioDataListener(player);
        // Without this, a recording source set by one test would feed the next test's room.
        ShadowAudioRecord.clearSource();
        // A room that is already destroyed, as after onBackPressed, is left as it is.
        if (controller != null && !controller.get().isDestroyed())
            controller.pause().stop().destroy();
    }

    /** Logs "Sara" in with the microphone allowed, and opens the lobby. */
    private MainActivity lobby() {
        me = rule.logIn("Sara");
        GameServer.User user = rule.server.user(me);
        // These values are set on the server before rule.lobby(), so the lobby reads them when it
        // loads.
        user.points = 1500;
        user.bucks = 100;
        user.level = 30;
        // RECORD_AUDIO is granted up front so the room can record without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = rule.lobby();
        // Dialogs the lobby opens on load are dismissed at once, so later lookups by code find
        // only the dialog a tap opened.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment)
                ((DialogFragment) f).dismissNow();
        return main;
    }

    /** Opens the voice room that the lobby started. */
    private VoiceRoomActivity open(MainActivity main) {
        // The lobby only issues the Intent and Robolectric does not launch it, so the room is
        // built here from that same Intent.
        Intent intent = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(VoiceRoomActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(VoiceRoomActivity.class, intent).setup();
        rule.settle();
        return controller.get();
    }

    /** From the lobby's tile of room 6, through dialog 64: as a player (btn_player) or supervisor (btn_supervisor). */
    private VoiceRoomActivity enter(int button) {
        MainActivity main = lobby();
        GameServerRule.tapTile(main, 6, R.id.list_room_img);
        lobbyDialog(main, 64).getView().findViewById(button).performClick();
        VoiceRoomActivity room = open(main);
        // Entry counts as complete only once the server lists her online in "table/6".
        await(() -> rule.server.online("table/6").contains(me));
        return room;
    }

    private static Fragment lobbyDialog(MainActivity main, int code) {
        // Several dialog fragments can be in the manager at once, so the match needs both a
        // created view and the "code" argument. The default of -1 keeps a fragment without a code
        // from matching.
        return await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof DialogFragment && f.getView() != null && f.getArguments().getInt("code", -1) == code)
                    return f;
            return null;
        });
    }

    /** Watches room 6's running game: the lobby's tile, its game in dialog 60, the room as audience. */
    private VoiceRoomActivity watch() {
        MainActivity main = lobby();
        GameServerRule.tapTile(main, 6, R.id.list_room_icon);
        // A ListView builds its child rows only when measured and laid out, so it gets an exact
        // 800 by 800 size before its first row is clicked.
        ListView games = lobbyDialog(main, 60).getView().findViewById(R.id.active_room_list);
        games.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        games.layout(0, 0, 800, 800);
        games.performItemClick(games.getChildAt(0), 0, 0);
        VoiceRoomActivity room = open(main);
        // The room is ready as audience once Omid's seat cell appears.
        await(() -> cell(room, "Omid"));
        return room;
    }

    /** Another player at room 6's table. */
    private int other(String name) {
        // The phone number is derived from the name's hash, so each name passed gets its own
        // account number.
        int id = rule.server.addUser("0935" + Math.abs(name.hashCode()), null);
        rule.server.user(id).name = name;
        // He takes a seat at room 6's table on the server before any game starts.
        rule.server.games.join(rule.server.user(id), 6);
        return id;
    }

    /** Starts room 6's game with these roles in seat order; waits until the room is in it. */
    private String start(VoiceRoomActivity room, String... roles) {
        // Roles are given in seat order. Where she enters as a player before others join, seat 1
        // is hers and seat 2 is Omid's, as turn() numbers them below.
        String id = rule.server.games.start(6, roles);
        // The wait checks both the room's static chatRoomId and the server's online list, so the
        // room has switched to the game before the test acts.
        await(() -> id.equals(VoiceRoomActivity.chatRoomId) && rule.server.online(id).contains(me));
        rule.settle();
        return id;
    }

    private static View dialog(VoiceRoomActivity room, int code) {
        // Room dialogs are tagged "dialog" followed by their code; this returns null until one is
        // shown and has a view.
        Fragment f = room.getSupportFragmentManager().findFragmentByTag("dialog" + code);
        return f == null ? null : f.getView();
    }

    private static boolean visible(VoiceRoomActivity room, int id) {
        return room.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private VoiceRoutes.Voice voice(String game) {
        // The server's voice state for a game, looked up by the game's id.
        return rule.server.voice.of(rule.server.games.games.get(game));
    }

    /** The socket of another player's app in the game, which keeps what it hears. */
    private WebSocket socket(int userId, String game) throws JSONException {
        // The socket registers with an on/off frame whose command is "all_and_me", then waits for
        // its first frame. This means the socket is registered before the test sends anything
        // through it. All sockets share heard.
        WebSocket socket = client.newWebSocket(new Request.Builder().url(rule.server.wsUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    heard.add(new JSONObject(text));
                } catch (JSONException ignored) {
                }
            }
        });
        socket.send(frame(userId, game, Config.PUSH_TYPE_ON_OFF).put("on_off", 1).put("command", "all_and_me").toString());
        await(() -> heard.size() > 0);
        return socket;
    }

    private static JSONObject frame(int userId, String game, int flag) throws JSONException {
        // Every frame names the sender, the game id, room 6 and a flag. The "command" is "all"
        // unless a later put replaces it.
        return new JSONObject().put("user_id", String.valueOf(userId)).put("chat_room_id", game)
                .put("room_code", "6").put("flag", flag).put("command", "all");
    }

    @Test(timeout = 60000)
    public void speakInTurnHearTheOthersAndPassTheFloor() throws JSONException {
        VoiceRoomActivity room = enter(R.id.btn_player);
        int omid = other("Omid");
        String game = start(room, "Civilian", "Mafia");
        await(() -> dialog(room, Config.DIALOG_SHOW_ROLES) != null);
        WebSocket omidSocket = socket(omid, game);

        // Omid has the floor: his frames are played, a stale one is not
        rule.server.voice.turn(game, 2);
        // Omid's turn shows her reaction bar and hides her speech controls.
        await(() -> VoiceRoomActivity.ongoing_speech_num == 2 && visible(room, R.id.reaction_layout));
        assertFalse(visible(room, R.id.speech_layout));
        // Frames 1 and 2 carry 1..4 and 5..8; the third, a repeated frame 2 with 1..4, must not be
        // played, so exactly 1 to 8 reaches the track. The 300 ms idle gives a late write time to
        // show up before the bytes are compared.
        byte[] first = {1, 2, 3, 4}, second = {5, 6, 7, 8};
        for (Object[] f : new Object[][]{{1, first}, {2, second}, {2, first}})
            omidSocket.send(frame(omid, game, Config.PUSH_TYPE_VOICE_MESSAGE).put("frame", f[0])
                    .put("message", Base64.encodeToString((byte[]) f[1], Base64.NO_WRAP)).toString());
        await(() -> played.size() >= 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, played.toByteArray());
        // His cell shows the speaking animation while his frames play.
        await(() -> cell(room, "Omid").findViewById(R.id.lavVoiceSpeaking).getVisibility() == View.VISIBLE);

        // her turn: the microphone goes to Omid, then she passes the floor on
        rule.server.voice.turn(game, 1);
        await(() -> visible(room, R.id.speech_layout) && !visible(room, R.id.reaction_layout));
        // The recording source fills every read with 9s and sleeps 50 ms, so recording yields a
        // steady, slow stream of frames.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                java.util.Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 9);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ignored) {
                }
                return sizeInBytes;
            }
        });
        // Cleared so the search below finds only frames sent after her tap.
        heard.clear();
        room.findViewById(R.id.speech_icon).performClick();
        // The first frame the socket hears with flag 22 must be hers, numbered 1, and carry the 9s
        // from the recording source.
        JSONObject sound = await(() -> heard.stream().filter(f -> f.optInt("flag") == 22).findFirst().orElse(null));
        assertEquals(String.valueOf(me), sound.optString("user_id"));
        assertEquals(1, sound.optInt("frame"));
        assertEquals(9, Base64.decode(sound.optString("message"), Base64.DEFAULT)[0]);

        // next_one passes the floor: the room moves to speaker 2, and the server records seat 1 as
        // having spoken.
        room.findViewById(R.id.next_one).performClick();
        rule.settle();
        await(() -> VoiceRoomActivity.ongoing_speech_num == 2 && !visible(room, R.id.speech_layout));
        assertTrue(voice(game).spoken.contains(1));
        // Close code 1000 is WebSocket's normal closure.
        omidSocket.close(1000, null);
    }

    @Test(timeout = 60000)
    public void reactToTheSpeakerAndTakeAChallenge() throws JSONException {
        VoiceRoomActivity room = enter(R.id.btn_player);
        int omid = other("Omid");
        String game = start(room, "Civilian", "Mafia");
        WebSocket omidSocket = socket(omid, game);

        // A like during Omid's turn shows the request marker on his cell and adds one to his like
        // count on the server.
        rule.server.voice.turn(game, 2);
        await(() -> visible(room, R.id.reaction_layout));
        rule.settle();
        room.findViewById(R.id.like_message).performClick();
        rule.settle();
        await(() -> cell(room, "Omid").findViewById(R.id.requestOfChatBox).getVisibility() == View.VISIBLE);
        assertEquals(1, rule.server.user(omid).numLike);

        // in her turn Omid challenges her; she takes it and he speaks next
        rule.server.voice.turn(game, 1);
        await(() -> visible(room, R.id.speech_layout));
        rule.settle();
        // The challenge is a reaction frame that names her as its target in user_id_m.
        omidSocket.send(frame(omid, game, Config.PUSH_TYPE_REACTION).put("reaction", Config.PUSH_TYPE_CHALLENGE_REACTION)
                .put("user_id_m", String.valueOf(me)).toString());
        // The like already made this view visible, so it counts as the challenge only once it also
        // has a click listener.
        View challenge = await(() -> {
            View request = cell(room, "Omid").findViewById(R.id.requestOfChatBox);
            return request.getVisibility() == View.VISIBLE && request.hasOnClickListeners() ? request : null;
        });
        challenge.performClick();
        rule.settle();
        // Taking the challenge makes Omid, seat 2, the next speaker on the server and in the
        // room's next_speech_num.
        assertEquals(2, voice(game).next);
        await(() -> VoiceRoomActivity.next_speech_num == 2);
        // Omid dislikes her speech: she hears that, and not that his challenge was taken, which is his to hear
        omidSocket.send(frame(omid, game, Config.PUSH_TYPE_REACTION).put("reaction", Config.PUSH_TYPE_DISLIKE_REACTION)
                .put("user_id_m", String.valueOf(me)).toString());
        await(() -> rule.heard(R.raw.dislike));
        assertFalse(rule.heard(R.raw.challege_accepcted_for_me));
        omidSocket.close(1000, null);
    }

    @Test(timeout = 60000)
    public void aSupervisorLeavesTheTableToTheNextWhoPausesResumesGivesTheFloorAndReportsACollusion() throws JSONException {
        // The first supervisor entry is left with back and the room is torn down by hand. The
        // second entry, again as supervisor, then finds the table with no one seated.
        enter(R.id.btn_supervisor).onBackPressed();
        rule.settle();
        controller.pause().stop().destroy();
        VoiceRoomActivity room = enter(R.id.btn_supervisor);
        // Her supervisor entry takes no player seat, so Omid and Reza below become seats 1 and 2.
        assertTrue(rule.server.games.tables.get(6).seats.isEmpty());
        int omid = other("Omid");
        other("Reza");
        // Waiting for Reza's cell ensures both seats are shown before the game starts.
        await(() -> cell(room, "Reza"));
        String game = start(room, "Civilian", "Mafia");
        // The room's static supervisor_id names her for this game.
        assertEquals(me, VoiceRoomActivity.supervisor_id);
        WebSocket omidSocket = socket(omid, game);

        // The same button toggles: the first tap pauses the server's game and shows the paused
        // notice, and the second resumes it.
        room.findViewById(R.id.btn_toggle_play).performClick();
        rule.settle();
        await(() -> "The supervisor paused the game".contentEquals(((TextView) room.findViewById(R.id.notification_bar)).getText()));
        assertTrue(voice(game).paused);
        room.findViewById(R.id.btn_toggle_play).performClick();
        rule.settle();
        await(() -> "The supervisor resumed the game".contentEquals(((TextView) room.findViewById(R.id.notification_bar)).getText()));

        // Tapping Reza's avatar gives him the floor. The server's speaker becomes seat 2, and
        // next_one appears so the supervisor can pass the floor on.
        await(() -> cell(room, "Reza")).findViewById(R.id.imageOfChatBox).performClick();
        rule.settle();
        assertEquals(2, voice(game).speaker);
        await(() -> VoiceRoomActivity.ongoing_speech_num == 2 && visible(room, R.id.next_one));

        // The report reaches Omid's socket as a frame with flag 30 that carries the typed text as
        // its message.
        heard.clear();
        room.findViewById(R.id.supervisor_avatar).performClick();
        View report = await(() -> dialog(room, Config.DIALOG_COLLUSION_EXPLAINS));
        ((EditText) report.findViewById(R.id.input_supervisor_txt)).setText("Omid and Reza talk outside");
        report.findViewById(R.id.btn_secret_txt).performClick();
        JSONObject word = await(() -> heard.stream().filter(f -> f.optInt("flag") == 30).findFirst().orElse(null));
        assertEquals("Omid and Reza talk outside", word.optString("message"));

        // the end takes the pause away
        rule.server.games.end(game, 2);
        // After end(game, 2), endOfGame is set and the pause toggle is hidden.
        await(() -> VoiceRoomActivity.endOfGame && !visible(room, R.id.btn_toggle_play));
        omidSocket.close(1000, null);
    }

    @Test(timeout = 60000)
    public void aPlayerRatesTheSupervisorOnce() {
        // A bot takes a seat, and a new account named Ali is made the table's supervisor before
        // she enters, so the room shows him.
        rule.server.games.addBot(6);
        int ali = rule.server.addUser("09351111111", null);
        rule.server.user(ali).name = "Ali";
        rule.server.voice.of(rule.server.games.tables.get(6)).supervisor = ali;
        VoiceRoomActivity room = enter(R.id.btn_player);
        String game = start(room, "Civilian", "Mafia");
        await(() -> visible(room, R.id.supervisor_layout));

        room.findViewById(R.id.supervisor_avatar).performClick();
        rule.settle();
        View rate = await(() -> dialog(room, Config.DIALOG_RATING_SUPERVISOR));
        // A new account shows level 1 and a 0.0 rating from 0 players in the dialog's summary.
        assertEquals("Ali (level 1), rated 0.0 by 0 players", ((TextView) rate.findViewById(R.id.supervisorInfoTextView)).getText().toString());
        ((SeekBar) rate.findViewById(R.id.ratingSeekBar)).setProgress(4);
        // Progress 4 is sent as her rate and stored on the server under her id.
        rate.findViewById(R.id.confirmButton).performClick();
        rule.settle();
        GameServerRule.snackbarsGo();
        assertEquals(Integer.valueOf(4), voice(game).supervisorRates.get(me));

        // A second rating, at 1, is refused with the message, and the stored rate stays at 4.
        room.findViewById(R.id.supervisor_avatar).performClick();
        rule.settle();
        View again = await(() -> dialog(room, Config.DIALOG_RATING_SUPERVISOR));
        ((SeekBar) again.findViewById(R.id.ratingSeekBar)).setProgress(1);
        again.findViewById(R.id.confirmButton).performClick();
        rule.settle();
        await(() -> GameServerRule.shows(room, "You rated this supervisor already"));
        assertEquals(Integer.valueOf(4), voice(game).supervisorRates.get(me));
    }

    @Test(timeout = 60000)
    public void aSecondSupervisorIsRefused() {
        // A supervisor is already set on table 6, so her supervisor entry is refused and
        // supervisor_id stays at 0.
        rule.server.games.addBot(6);
        rule.server.voice.of(rule.server.games.tables.get(6)).supervisor = rule.server.addUser("09351111111", null);
        VoiceRoomActivity room = enter(R.id.btn_supervisor);
        await(() -> GameServerRule.shows(room, "This room has another supervisor"));
        assertEquals(0, VoiceRoomActivity.supervisor_id);
        // Leaving after the refusal finishes the room.
        room.onBackPressed();
        rule.settle();
        assertTrue(room.isFinishing());
    }

    @Test(timeout = 60000)
    public void theAudienceCountsTheViewersRatesAndLeaves() {
        int omid = other("Omid");
        rule.server.games.addBot(6);
        String game = rule.server.games.start(6, "Mafia", "Civilian");
        VoiceRoomActivity room = watch();
        // She is the only watcher, so the viewer count reads 1.
        assertEquals("1", ((TextView) room.findViewById(R.id.number_viewer_text)).getText().toString());
        // messageOfChat stays hidden for the audience.
        assertFalse(visible(room, R.id.messageOfChat));

        room.findViewById(R.id.number_viewer).performClick();
        rule.settle();
        ListView viewers = await(() -> dialog(room, Config.DIALOG_SHOW_VIEWER)).findViewById(R.id.viewers_list);
        // The adapter's first row is built directly, without laying out the list, and must name
        // her.
        assertEquals("Sara", viewers.getAdapter().getView(0, null, viewers).<TextView>findViewById(R.id.viewers_name).getText().toString());

        room.findViewById(R.id.rating_viewer).performClick();
        View rate = await(() -> dialog(room, Config.DIALOG_RATING_VIEWER));
        // Confirming before any rating is set is answered in the dialog's own message.
        rate.findViewById(R.id.dialog_rate_ok).performClick();
        assertEquals(room.getString(R.string.please_choose_one_option), ((TextView) rate.findViewById(R.id.rate_txt_message)).getText().toString());
        // Row 0 rated 4 is stored under her id as "<Omid's id>:4", so row 0 is Omid.
        RecyclerView rows = rate.findViewById(R.id.rating_recyclerview);
        ((SeekBar) GameServerRule.row(rows, 0).findViewById(R.id.ratingSeekBar)).setProgress(4);
        rate.findViewById(R.id.dialog_rate_ok).performClick();
        rule.settle();
        assertEquals(omid + ":4", voice(game).rates.get(me));

        room.onBackPressed();
        rule.settle();
        assertTrue(room.isFinishing());
        // Leaving with back also removes her from the game's audience on the server.
        assertFalse(rule.server.games.games.get(game).audience.contains(me));
    }

    @Test(timeout = 60000)
    public void aViewerBetsOnTheWinnerAndSeesTheCoinsWonTheWinnerAndTheBestPlayersAtTheEnd() {
        other("Omid");
        rule.server.games.addBot(6);
        String game = rule.server.games.start(6, "Mafia", "Civilian");
        VoiceRoomActivity room = watch();
        room.findViewById(R.id.money).performClick();
        // Betting on the mafia stores bet 1 under her id.
        await(() -> dialog(room, Config.DIALOG_BET_VIEWER)).findViewById(R.id.win_mafia).performClick();
        rule.settle();
        assertEquals(Integer.valueOf(1), voice(game).bets.get(me));
        // With end code 1 the mafia win, as the final notification checks, so her bet wins 32
        // coins: 1500 + 32 = 1532 on the server.
        rule.server.games.end(game, 1);
        View coins = await(() -> dialog(room, Config.DIALOG_WIN_COIN));
        assertEquals("32", ((TextView) coins.findViewById(R.id.win_coin_num_coin)).getText().toString());
        assertEquals(1532, rule.server.user(me).points);
        // The best-players dialog and the notice follow only after the coin dialog's ok.
        coins.findViewById(R.id.win_coin_ok).performClick();
        await(() -> dialog(room, Config.DIALOG_BEST_PLAYERS));
        await(() -> room.getString(R.string.mafia_won).contentEquals(((TextView) room.findViewById(R.id.notification_bar)).getText()));
    }

    @Test(timeout = 60000)
    public void aDefenceVoteItsTimeAndTheEndRunAsInTheTextRoom() {
        VoiceRoomActivity room = enter(R.id.btn_player);
        int omid = other("Omid");
        other("Reza");
        String game = start(room, "Civilian", "Mafia", "Civilian");

        // After the phase advances, a defence with Omid as defender1 opens voting. Only his cell
        // shows the target, while Reza's stays gone.
        rule.server.games.nextPhase(game);
        rule.server.voice.defend(game, omid, me);
        await(() -> VoiceRoomActivity.voting_flag && VoiceRoomActivity.defender1_id == omid && cell(room, "Omid") != null
                && cell(room, "Omid").findViewById(R.id.shootingTargetOfChatBox).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cell(room, "Reza").findViewById(R.id.shootingTargetOfChatBox).getVisibility());
        // the seats reload with the phase; its answer would reset the counters, so it comes first
        rule.settle();
        // Her vote for Omid shows 1 on his counter, and the server stores it as her vote.
        cell(room, "Omid").findViewById(R.id.shootingTargetOfChatBox).performClick();
        rule.settle();
        await(() -> "1".contentEquals(((TextView) cell(room, "Omid").findViewById(R.id.counterOfChatBox)).getText()));
        assertEquals(Integer.valueOf(omid), rule.server.games.games.get(game).votes.get(me));
        // the vote's time runs out and the player reports it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        rule.settle();
        assertEquals(Integer.valueOf(12), rule.server.games.games.get(game).endStatusReports.get(me));

        // With end code 2, the notification reads citizens_won once the coin dialog is closed.
        rule.server.games.end(game, 2);
        View coins = await(() -> dialog(room, Config.DIALOG_WIN_COIN));
        assertTrue(VoiceRoomActivity.endOfGame);
        coins.findViewById(R.id.win_coin_ok).performClick();
        rule.settle();
        await(() -> dialog(room, Config.DIALOG_BEST_PLAYERS));
        await(() -> room.getString(R.string.citizens_won).contentEquals(((TextView) room.findViewById(R.id.notification_bar)).getText()));
    }

    @Test(timeout = 60000)
    public void theDetectivesNightChoiceAndTheWillsRunAsInTheTextRoom() {
        VoiceRoomActivity room = enter(R.id.btn_player);
        int omid = other("Omid");
        String game = start(room, "Police", "Mafia");
        await(() -> dialog(room, Config.DIALOG_SHOW_ROLES) != null && cell(room, "Omid") != null);
        // The will she types in the will dialog reaches her seat record on the server.
        room.findViewById(R.id.room_will).performClick();
        View write = await(() -> dialog(room, Config.DIALOG_SET_WILL));
        ((EditText) write.findViewById(R.id.setWillEditBox)).setText("Omid is mafia");
        write.findViewById(R.id.will_send_btn).performClick();
        await(() -> "Omid is mafia".equals(rule.server.games.games.get(game).seats.get(me).will));

        // the night comes: she checks Omid
        while (VoiceRoomActivity.current_status != 13) {
            // Phases advance one at a time, and each step waits for the room's current_status to
            // change before the next. This keeps the room in step with the server until the status
            // reads 13.
            int before = VoiceRoomActivity.current_status;
            rule.server.games.nextPhase(game);
            await(() -> VoiceRoomActivity.current_status != before);
        }
        // Settling before the lookup lets the night's dialog open.
        rule.settle();
        View ask = await(() -> dialog(room, Config.DIALOG_SELECT_USER));
        RecyclerView rows = ask.findViewById(R.id.select_user_list);
        // The list holds one row, the other player Omid; its checkbox selects him.
        await(() -> rows.getChildCount() == 1 ? rows.getChildAt(0) : null).findViewById(R.id.hacker_list_check_box).performClick();
        ask.findViewById(R.id.select_user_btn_ok).performClick();
        rule.settle();
        // Checking Omid shows "Omid is mafia" in the notification bar, and the server records his
        // id as the Police night choice.
        await(() -> "Omid is mafia".contentEquals(((TextView) room.findViewById(R.id.notification_bar)).getText()));
        assertEquals(String.valueOf(omid), rule.server.games.games.get(game).night.get("Police"));

        // Omid is out and his will is read
        rule.server.games.games.get(game).seats.get(omid).will = "Sara lies";
        // His will is set on the server before he is killed, so the dialog shows exactly that
        // text.
        rule.server.games.kill(game, omid);
        View will = await(() -> dialog(room, Config.DIALOG_SHOW_WILL));
        assertEquals("Sara lies", ((TextView) will.findViewById(R.id.willText)).getText().toString());
    }
}
