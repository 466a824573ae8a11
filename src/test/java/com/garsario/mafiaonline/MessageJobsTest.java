/*
 * Exercises the messaging screens under Robolectric: the conversation list, the chat room and the
 * ekip contact picker, all against the server that GameServerRule runs. Each test acts on views as
 * a user would and checks both the screens and the server's message store in rule.server.messages.
 * A second user is made through the server's HTTP routes by other(); that user can write with
 * post() and listen on the server's WebSocket through socket() to see what gets pushed.
 * messenger() and chat() walk from the lobby into a conversation, rows() and conversations() read
 * the adapters back as model objects, and choose() answers the latest dialog. Replies and pushes
 * arrive asynchronously, so steps are followed by rule.settle() or await().
 */
package com.garsario.mafiaonline;

import static com.garsario.mafiaonline.GameServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garsario.mafiaonline.activity.ChooseContactsActivity;
import com.garsario.mafiaonline.activity.FollowActivity;
import com.garsario.mafiaonline.activity.MainActivity;
import com.garsario.mafiaonline.activity.MessageRoomActivity;
import com.garsario.mafiaonline.activity.MessengerListActivity;
import com.garsario.mafiaonline.model.MessageRoom;
import com.garsario.mafiaonline.model.MessengerList;
import com.garsario.mafiaonline.stubserver.MessageRoutes;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The messages' jobs (MessengerListActivity, MessageRoomActivity, ChooseContactsActivity) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * A new rule for each test supplies the server, logIn(), lobby() and settle().
     */
    @Rule
    public final GameServerRule rule = new GameServerRule();
    /**
     * One client serves every call made as the other device: form posts and WebSockets alike.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Set by messenger() and null before it; kept so a test can pause and resume the list to make
     * it reload.
     */
    private ActivityController<MessengerListActivity> listController;

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    // ---------------------------------------------------------------- how a person gets there

    /** Logs this user in with enough coins, opens the lobby and its mail button. */
    private MessengerListActivity messenger(int me) {
        rule.server.user(me).points = 1000;
        // The points are set on the server's user before the lobby is opened.
        MainActivity main = rule.lobby();
        main.findViewById(R.id.main_social_mail).performClick();
        // The mail button's start can follow a server reply, so it is awaited.
        Intent intent = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(MessengerListActivity.class.getName(), intent.getComponent().getClassName());
        listController = Robolectric.buildActivity(MessengerListActivity.class, intent).setup();
        // Lets the list's first load finish before its rows are read.
        rule.settle();
        return listController.get();
    }

    private static List<MessengerList> conversations(MessengerListActivity list) {
        // Copies the adapter's items in order, so index 0 is the top row; the cast fails if the
        // adapter holds anything else.
        ListView view = list.findViewById(R.id.messenger_list);
        MessengerList[] rows = new MessengerList[view.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++)
            rows[i] = (MessengerList) view.getAdapter().getItem(i);
        return Arrays.asList(rows);
    }

    /** Taps a conversation and opens the chat it starts. */
    private MessageRoomActivity chat(MessengerListActivity list, int row) {
        ListView view = list.findViewById(R.id.messenger_list);
        // performItemClick needs a row view, so one is built from the adapter; position and id are
        // both the row index.
        view.performItemClick(view.getAdapter().getView(row, null, view), row, row);
        // The started chat is read at once, with no await.
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Each call builds a new chat activity, so a chat opened twice gives two separate screens.
        MessageRoomActivity room = Robolectric.buildActivity(MessageRoomActivity.class, intent).setup().get();
        rule.settle();
        return room;
    }

    private static List<MessageRoom> rows(MessageRoomActivity room) {
        // Same read-back as conversations(), for the chat's rows.
        ListView view = room.findViewById(R.id.message_room_list);
        MessageRoom[] rows = new MessageRoom[view.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++)
            rows[i] = (MessageRoom) view.getAdapter().getItem(i);
        return Arrays.asList(rows);
    }

    /** Clicks a view of a message's row, as MessageRoomAdapter builds it. */
    private static void tap(MessageRoomActivity room, int position, int viewId) {
        ListView view = room.findViewById(R.id.message_room_list);
        // Builds a new row view from the adapter instead of using the on-screen child, so the row
        // need not be laid out; the click reaches the listener that getView set on it.
        view.getAdapter().getView(position, null, view).findViewById(viewId).performClick();
    }

    private void send(MessageRoomActivity room, String text) {
        ((EditText) room.findViewById(R.id.message_room_input)).setText(text);
        // settle() after the click lets the send reach the server before the test looks at the
        // store.
        room.findViewById(R.id.message_room_send).performClick();
        rule.settle();
    }

    /** Picks a choice of the last list dialog, or presses the positive button of the last alert. */
    private static void choose(int which) {
        // Works only when the latest dialog is an androidx AlertDialog; any other kind fails the
        // cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A negative which presses the positive button; 0 or more taps that list item with a null
        // view.
        if (which < 0)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else
            dialog.getListView().performItemClick(null, which, which);
    }

    // ---------------------------------------------------------------- the other side, as another device

    private JSONObject post(String path, String... form) throws Exception {
        // The varargs are name and value pairs, so their count must be even; an odd count fails on
        // the last name.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2)
            body.add(form[i], form[i + 1]);
        // Every route is posted under /gcm_chat/v1/ on the server's base URL.
        Request request = new Request.Builder().url(rule.server.baseUrl() + "/gcm_chat/v1/" + path).post(body.build()).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            // The reply must be a JSON object; any other body throws.
            return new JSONObject(response.body().string());
        }
    }

    /** Adds a user with a password and opens its session; returns its token. */
    private String other(String name, int[] id) throws Exception {
        // The phone is "0935" followed by the name's hash, so two users given the same name get
        // the same phone; the new id goes back through the one-element array because the method
        // returns the token.
        id[0] = rule.server.addUser("0935" + name.hashCode(), "pw");
        rule.server.user(id[0]).name = name;
        // Logs in through the password route and returns user.user_token from the reply.
        return post("user/verifying_password", "password", "pw", "user_id", String.valueOf(id[0]))
                .getJSONObject("user").getString("user_token");
    }

    /** Opens a socket that names its user and keeps the frames pushed to it. */
    private WebSocket socket(int user, String token, List<JSONObject> frames) throws Exception {
        // onMessage runs on OkHttp's thread, so callers pass a thread-safe list; frames that do
        // not parse as JSON objects are dropped.
        WebSocket socket = http.newWebSocket(new Request.Builder().url(rule.server.wsUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    frames.add(new JSONObject(text));
                } catch (Exception ignored) {
                }
            }
        });
        // The first frame names the user by id and token.
        socket.send(new JSONObject().put("user_id", user).put("user_token", token).toString());
        // Waits until the server counts the user as online, so the pushes that follow are not
        // missed.
        await(() -> rule.server.messages.online(user));
        return socket;
    }

    /** A short Ogg Vorbis clip as the VorbisPlayer stand-in reads it: its header and its length. */
    static byte[] clip(int millis) {
        // The result is two pages: the 30-byte header first, then a page that holds only the
        // length.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] header = new byte[30];
        header[0] = 1;
        System.arraycopy("vorbis".getBytes(), 0, header, 1, 6);
        header[11] = 1;
        header[12] = (byte) 0x40;
        header[13] = (byte) 0x1f;
        page(out, 0, header);
        // The length is written as 8 per millisecond into the second page's granule, so clip(300)
        // writes 2400; its 4-byte body is zeros.
        page(out, 8 * millis, new byte[]{0, 0, 0, 0});
        return out.toByteArray();
    }

    private static void page(ByteArrayOutputStream out, long granule, byte[] body) {
        // 28 header bytes that start with "OggS"; the bytes the code does not set stay zero.
        byte[] head = new byte[28];
        System.arraycopy("OggS".getBytes(), 0, head, 0, 4);
        // The granule is written little-endian into bytes 6 to 13; for 2400, byte 6 is 0x60 and
        // byte 7 is 0x09.
        for (int i = 0; i < 8; i++)
            head[6 + i] = (byte) (granule >> (8 * i));
        // Byte 26 is 1 and byte 27 holds the body length, so a body must be shorter than 256 bytes
        // to fit the cast.
        head[26] = 1;
        head[27] = (byte) body.length;
        out.write(head, 0, head.length);
        out.write(body, 0, body.length);
    }

    /** A picture in a file, as the gallery hands it back. */
    private static Intent picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The PNG is drawn with the JVM's own java.awt and ImageIO; a new TYPE_INT_RGB image is
        // all black.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", file);
        // The file URI is set as the intent's data, which is how the result arrives from the
        // gallery.
        return new Intent().setData(Uri.fromFile(file));
    }

    // ---------------------------------------------------------------- the conversation list

    @Test(timeout = 60000)
    public void theConversationListShowsTheNewestFirstAndMovesASenderUpWhenItWrites() throws Exception {
        int me = rule.logIn("Sara");
        int[] bahram = new int[1], cyrus = new int[1];
        other("Bahram", bahram);
        other("Cyrus", cyrus);
        // One message from each of the two other users, so the server counts two unread.
        rule.server.messages.send(bahram[0], me, "Hello Sara");
        rule.server.messages.send(cyrus[0], me, "Game tonight?");
        assertEquals(2, rule.server.user(me).unreadMessages);

        MessengerListActivity list = messenger(me);
        List<MessengerList> rows = conversations(list);
        assertEquals(2, rows.size());
        // The second sender wrote last, so that conversation is row 0 and the first sender's is
        // row 1, still marked unread.
        assertEquals(String.valueOf(cyrus[0]), rows.get(0).getId());
        assertEquals("Bahram", rows.get(1).getName());
        assertTrue(rows.get(1).getHas_unread_message());

        // Once the list's user is online, a new message is pushed; the first sender moves to the
        // top and no row is added.
        await(() -> rule.server.messages.online(me));
        rule.server.messages.send(bahram[0], me, "Are you there?");
        await(() -> conversations(list).get(0).getId().equals(String.valueOf(bahram[0])));
        assertEquals(2, conversations(list).size());
    }

    @Test(timeout = 60000)
    public void eachReloadOfTheListAddsAPageToTheRowsItHolds() throws Exception {
        int me = rule.logIn("Sara");
        // The loop runs PAGE + 1 times, so there is one sender more than a page holds.
        for (int i = 0; i <= MessageRoutes.PAGE; i++) {
            int[] other = new int[1];
            other("Player" + i, other);
            rule.server.messages.send(other[0], me, "Hello " + i);
        }
        MessengerListActivity list = messenger(me);
        // The first load shows only one page.
        assertEquals(MessageRoutes.PAGE, conversations(list).size());
        // Pausing and resuming reloads the list, which adds the next page to the rows it already
        // holds; the first sender wrote earliest, so it ends up last.
        listController.pause().resume();
        rule.settle();
        assertEquals(MessageRoutes.PAGE + 1, conversations(list).size());
        assertEquals("Player0", conversations(list).get(MessageRoutes.PAGE).getName());
    }

    // ---------------------------------------------------------------- a chat

    @Test(timeout = 60000)
    public void aPrivateChatLoadsSendsRepliesEditsAndDeletesButNoEmptyMessage() throws Exception {
        int me = rule.logIn("Sara");
        int[] bahram = new int[1];
        other("Bahram", bahram);
        MessageRoutes.Message hello = rule.server.messages.send(bahram[0], me, "Hello Sara");
        MessageRoomActivity room = chat(messenger(me), 0);
        assertEquals("Hello Sara", rows(room).get(0).getMessage());
        // Opening the chat marks the message read on the server.
        assertEquals(0, rule.server.user(me).unreadMessages);

        // Whitespace alone is not sent, so the store still holds only the incoming message.
        send(room, "   ");
        assertEquals(1, rule.server.messages.messages.size());

        send(room, "Hi Bahram");
        // Index 1 is this user's message; the test keeps the object to see later edits and the
        // delete.
        MessageRoutes.Message mine = rule.server.messages.messages.get(1);
        assertEquals("Hi Bahram", mine.text);
        assertEquals(bahram[0], mine.to);
        assertEquals(2, rows(room).size());

        // A swipe from right to left on the other's message quotes it.
        ListView view = room.findViewById(R.id.message_room_list);
        View row = await(() -> view.getChildCount() > 0 ? view.getChildAt(0) : null);
        // Down at x 400 and up at x 200: a 200-pixel leftward drag on row 0, the other user's
        // message, which shows the reply preview.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 12, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 12, 0));
        assertEquals(View.VISIBLE, room.findViewById(R.id.reply_layout_preview).getVisibility());
        send(room, "Yes, tonight");
        // The next send carries the quoted message's id, and its row shows the quoted text.
        assertEquals(hello.id, rule.server.messages.messages.get(2).replyTo);
        assertEquals("Hello Sara", rows(room).get(2).getReply_text());

        tap(room, 1, R.id.message_room_message);
        // Item 1 of the message's dialog puts the text back into the input; the send that follows
        // edits the same stored object instead of adding a message.
        choose(1);
        assertEquals("Hi Bahram", ((EditText) room.findViewById(R.id.message_room_input)).getText().toString());
        send(room, "Hi Bahram!");
        assertEquals("Hi Bahram!", mine.text);
        assertEquals("Hi Bahram!", rows(room).get(1).getMessage());

        tap(room, 1, R.id.message_room_message);
        // Item 2, confirmed with the positive button, deletes it from the store and from the rows.
        choose(2);
        choose(-1);
        rule.settle();
        assertFalse(rule.server.messages.messages.contains(mine));
        assertEquals(2, rows(room).size());
    }

    @Test(timeout = 60000)
    public void aMessageReachesTheOtherSideOverTheSocketBothWays() throws Exception {
        int me = rule.logIn("Sara");
        int[] bahram = new int[1];
        String token = other("Bahram", bahram);
        List<JSONObject> pushed = new CopyOnWriteArrayList<>();
        // The other user listens on the socket before this user's chat opens.
        socket(bahram[0], token, pushed);
        rule.server.messages.send(bahram[0], me, "Hello Sara");
        MessageRoomActivity room = chat(messenger(me), 0);
        await(() -> rule.server.messages.online(me));

        send(room, "Hi Bahram");
        JSONObject frame = await(() -> pushed.isEmpty() ? null : pushed.get(0));
        // The first frame pushed to the other user carries flag 13, the text and this user's id as
        // a string.
        assertEquals(13, frame.getInt("flag"));
        assertEquals("Hi Bahram", frame.getString("message"));
        assertEquals(String.valueOf(me), frame.getString("user_id"));

        // The other user answers through the HTTP route, naming this user in user_id_m.
        JSONObject answer = post("message_room/" + bahram[0] + "/message", "user_token", token,
                "user_id_m", String.valueOf(me), "message", "See you at nine");
        assertFalse(answer.getBoolean("error"));
        // The answer arrives on the open chat as a third row carrying the sender's name.
        await(() -> rows(room).size() == 3);
        assertEquals("See you at nine", rows(room).get(2).getMessage());
        assertEquals("Bahram", rows(room).get(2).getName());
    }

    @Test(timeout = 60000)
    public void aPictureAndAVoiceNoteAreSentShownFetchedAndPlayed() throws Exception {
        int me = rule.logIn("Sara");
        int[] bahram = new int[1];
        other("Bahram", bahram);
        rule.server.messages.send(bahram[0], me, "Hello Sara");
        MessageRoomActivity room = chat(messenger(me), 0);
        await(() -> rule.server.messages.online(me));

        room.findViewById(R.id.message_room_attach).performClick();
        Intent pick = shadowOf(room).getNextStartedActivity();
        // The attach button asks the gallery for a pick, and the picked file is returned as its
        // result.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, picture());
        rule.settle();
        MessageRoutes.Message image = rule.server.messages.messages.get(1);
        assertNotNull(image.image);
        // The upload is kept in the server's files under the message's image name, and the row
        // takes image mode 2.
        assertTrue(rule.server.messages.files.get(image.image).length > 0);
        assertEquals(2, rows(room).get(1).getImage_mode());

        byte[] note = clip(300);
        rule.server.messages.sendVoice(bahram[0], me, "VOICE_fromBahram0001", note);
        await(() -> rows(room).size() == 3);
        // A voice note that has arrived but not been fetched is in mode 3.
        assertEquals(3, rows(room).get(2).getVoice_mode());
        ConnectivityManager connectivity = room.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(room, 2, R.id.voiceLoad);
        // With no network, tapping load leaves it in mode 3.
        assertEquals(3, rows(room).get(2).getVoice_mode());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        tap(room, 2, R.id.voiceLoad);
        rule.settle();
        // Back online, load fetches the file and the mode becomes 1; play moves it to 2, and back
        // to 1 when the 300-millisecond clip ends.
        assertEquals(1, rows(room).get(2).getVoice_mode());
        tap(room, 2, R.id.voicePlay);
        await(() -> rows(room).get(2).getVoice_mode() == 2);
        await(() -> rows(room).get(2).getVoice_mode() == 1);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the permission granted, the first press opens the record panel and the second press
        // sends.
        room.findViewById(R.id.message_room_voice).performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.record_panel).getVisibility());
        // The microphone and encoder are the device's: here the recording's file gets a clip.
        Files.write(new File(app.getCacheDir(), "record.ogg").toPath(), note);
        room.findViewById(R.id.message_room_voice).performClick();
        rule.settle();
        MessageRoutes.Message voice = rule.server.messages.messages.get(3);
        assertEquals(me, voice.from);
        // Index 3 is the recorded note: it is sent from this user with exactly the bytes written
        // to the cache file.
        assertTrue(Arrays.equals(note, rule.server.messages.files.get(voice.voice)));
        assertEquals(1, rows(room).get(3).getVoice_mode());
    }

    @Test(timeout = 60000)
    public void theOthersLastSeenBlockUnblockAndClearingTheHistory() throws Exception {
        int me = rule.logIn("Sara");
        int[] bahram = new int[1];
        String token = other("Bahram", bahram);
        WebSocket socket = socket(bahram[0], token, new CopyOnWriteArrayList<>());
        rule.server.messages.send(bahram[0], me, "Hello Sara");
        MessengerListActivity list = messenger(me);
        MessageRoomActivity room = chat(list, 0);
        // While the other user's socket is open, the chat's subtitle shows online.
        assertEquals(room.getString(R.string.online), room.getSupportActionBar().getSubtitle());
        room.finish();

        // 1000 is the WebSocket normal-closure code; the test waits until the server counts the
        // other user offline.
        socket.close(1000, null);
        await(() -> !rule.server.messages.online(bahram[0]));
        room = chat(list, 0);
        // A newly opened chat now shows the last-seen text followed by a timestamp whose text
        // begins with 20.
        assertTrue(room.getSupportActionBar().getSubtitle().toString().startsWith(room.getString(R.string.last_seen) + " 20"));

        shadowOf(room).clickMenuItem(R.id.menu_block);
        choose(-1);
        rule.settle();
        // Once confirmed, the block is stored in the blocking user's set and the screen swaps the
        // input for an unblock button.
        assertTrue(rule.server.messages.blocked.get(me).contains(bahram[0]));
        assertEquals(View.VISIBLE, room.findViewById(R.id.message_room_unblock).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.message_room_input_layout).getVisibility());
        // A blocked sender's post comes back with error true.
        assertTrue(post("message_room/" + bahram[0] + "/message", "user_token", token,
                "user_id_m", String.valueOf(me), "message", "Why?").getBoolean("error"));

        room.findViewById(R.id.message_room_unblock).performClick();
        rule.settle();
        assertFalse(rule.server.messages.blocked.get(me).contains(bahram[0]));
        assertEquals(View.VISIBLE, room.findViewById(R.id.message_room_input_layout).getVisibility());

        shadowOf(room).clickMenuItem(R.id.menu_clear_history);
        choose(-1);
        rule.settle();
        assertEquals(0, rows(room).size());
        assertEquals(0, rows(chat(list, 0)).size());
        // Clearing empties this user's rows, here and in a newly opened chat, yet the server still
        // holds the one message.
        assertEquals(1, rule.server.messages.messages.size());
    }

    // ---------------------------------------------------------------- groups ("ekips")

    private ChooseContactsActivity contacts(Intent intent, int rows) {
        // Waits until the contact list shows exactly the expected number of rows, since they come
        // from the server.
        ChooseContactsActivity screen = Robolectric.buildActivity(ChooseContactsActivity.class, intent).setup().get();
        rule.settle();
        RecyclerView list = screen.findViewById(R.id.contact_list);
        await(() -> list.getChildCount() == rows);
        return screen;
    }

    @Test(timeout = 60000)
    public void anEkipIsCreatedFromTheListThenEditedSwitchedAndDeleted() throws Exception {
        int me = rule.logIn("Sara");
        int[] bahram = new int[1], cyrus = new int[1];
        other("Bahram", bahram);
        other("Cyrus", cyrus);
        // Both other users follow this user, and the picker lists them as its two contacts.
        rule.server.user(me).followers.addAll(List.of(bahram[0], cyrus[0]));
        MessengerListActivity list = messenger(me);

        list.findViewById(R.id.messenger_add_button).performClick();
        // Item 0 of the add menu goes to FollowActivity; item 1 opens the picker to create an
        // ekip.
        choose(0);
        assertEquals(FollowActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        list.findViewById(R.id.messenger_add_button).performClick();
        choose(1);
        Intent create = shadowOf(list).getNextStartedActivity();
        ChooseContactsActivity screen = contacts(create, 2);
        ((RecyclerView) screen.findViewById(R.id.contact_list)).getChildAt(0).performClick();
        ((EditText) screen.findViewById(R.id.name_group)).setText("Night owls");
        // no picture picked: the placeholder goes
        screen.findViewById(R.id.create_group).performClick();
        rule.settle();
        MessageRoutes.Ekip ekip = rule.server.messages.ekips.values().iterator().next();
        assertEquals("Night owls", ekip.name);
        // The members are the creator first and then the picked contact, and an image is stored
        // even though no picture was picked.
        assertEquals(List.of(me, bahram[0]), List.copyOf(ekip.members));
        assertNotNull(ekip.image);

        // Back in the list, the new ekip's chat opens.
        shadowOf(list).receiveResult(create, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(String.valueOf(ekip.id), open.getStringExtra("user_id"));
        MessageRoomActivity room = Robolectric.buildActivity(MessageRoomActivity.class, open).setup().get();
        rule.settle();
        send(room, "Welcome");
        // The store was empty, so index 0 is this send, addressed to the ekip id.
        assertEquals(ekip.id, rule.server.messages.messages.get(0).to);

        shadowOf(room).clickMenuItem(R.id.menu_group_info);
        rule.settle();
        ChooseContactsActivity editor = contacts(shadowOf(room).getNextStartedActivity(), 2);
        ((Switch) editor.findViewById(R.id.lock_ekip_switch)).setChecked(true);
        // Each switch updates the server's flag on its own, before anything is saved.
        rule.settle();
        assertTrue(ekip.lock);
        ((Switch) editor.findViewById(R.id.notify_ekip_switch)).setChecked(true);
        rule.settle();
        assertTrue(ekip.alert);

        ((RecyclerView) editor.findViewById(R.id.contact_list)).getChildAt(1).performClick();
        editor.findViewById(R.id.image_group).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picture());
        editor.findViewById(R.id.create_group).performClick();
        rule.settle();
        assertEquals(List.of(me, bahram[0], cyrus[0]), List.copyOf(ekip.members));
        // Saving adds the picked contact and the picture, and the server writes a join notice
        // whose text starts with #manager#.
        assertEquals("#manager#Cyrus joined the ekip", rule.server.messages.messages.get(1).text);
        // The owner's open chat shows the notice.
        assertEquals("#manager#Cyrus joined the ekip", await(() -> rows(room).size() == 2 ? rows(room).get(1).getMessage() : null));
        // Opened again, the ekip shows its new picture from the stand-in's picture host, not the
        // amber placeholder that Glide also shows when the load fails.
        shadowOf(room).clickMenuItem(R.id.menu_group_info);
        rule.settle();
        ImageView shown = contacts(shadowOf(room).getNextStartedActivity(), 2).findViewById(R.id.image_group);
        // The check waits for a real bitmap whose middle pixel differs from that placeholder
        // colour.
        await(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(16, 16) != 0xFFFFA000);

        // Every member taken out and saved, then picked again: they are back in the ekip.
        RecyclerView chosen = editor.findViewById(R.id.choosen_contact_list);
        // Each click of a chosen member's action button removes its row; if a click stopped doing
        // that, the loop would run until the 60-second timeout.
        while (chosen.getChildCount() > 0) {
            chosen.getChildAt(0).findViewById(R.id.action).performClick();
            rule.settle();
        }
        editor.findViewById(R.id.create_group).performClick();
        rule.settle();
        // Saving with every member taken out leaves only the owner.
        assertEquals(List.of(me), List.copyOf(ekip.members));
        RecyclerView contactList = editor.findViewById(R.id.contact_list);
        // Picking the two contacts again and saving restores all three members in their first
        // order.
        GameServerRule.row(contactList, 0).performClick();
        GameServerRule.row(contactList, 1).performClick();
        editor.findViewById(R.id.create_group).performClick();
        rule.settle();
        assertEquals(List.of(me, bahram[0], cyrus[0]), List.copyOf(ekip.members));

        editor.findViewById(R.id.remove_group_choose_contact).performClick();
        // Removing the ekip, once confirmed, deletes it on the server and finishes the editor.
        choose(-1);
        rule.settle();
        assertTrue(rule.server.messages.ekips.isEmpty());
        assertTrue(editor.isFinishing());
    }

    @Test(timeout = 60000)
    public void aMemberWritesUntilTheOwnerLocksTheEkipAndThenLeavesIt() throws Exception {
        int me = rule.logIn("Sara");
        int[] bahram = new int[1];
        String token = other("Bahram", bahram);
        rule.server.user(bahram[0]).followers.add(me);
        // The other user creates the ekip through the route with this user as the only added id;
        // the reply's "ekid" is kept as a string for the later routes.
        String ekip = post("create_ekip/" + bahram[0], "user_token", token, "image", "", "name", "Day shift",
                "group_id", "0", "added_ids", String.valueOf(me), "removed_ids", " ").getString("ekid");
        MessageRoomActivity room = chat(messenger(me), 0);
        send(room, "Hi all");
        // Before the lock, this user's message is stored.
        assertEquals(1, rule.server.messages.messages.size());

        // After the owner locks the ekip with is_checked 1, this user's send is refused; the store
        // and the rows stay at one, and the locked notice appears.
        post("lock_ekip_status/" + ekip, "user_token", token, "user_id", String.valueOf(bahram[0]), "is_checked", "1");
        send(room, "Still here");
        assertEquals(1, rule.server.messages.messages.size());
        assertEquals(1, rows(room).size());
        await(() -> GameServerRule.shows(room, "This ekip is locked: only its owner writes."));

        shadowOf(room).clickMenuItem(R.id.menu_left_group);
        choose(-1);
        rule.settle();
        // Leaving, once confirmed, takes this user out of the members and finishes the chat.
        assertFalse(rule.server.messages.ekips.get(Integer.parseInt(ekip)).members.contains(me));
        assertTrue(room.isFinishing());
    }
}
