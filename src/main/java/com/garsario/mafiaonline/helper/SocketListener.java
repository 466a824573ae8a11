package com.garsario.mafiaonline.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.MyApplication;

import java.util.Iterator;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener of the game WebSocket. On opening it sends one frame that puts the socket in its room
 * (flag PUSH_TYPE_ON_OFF, on_off 1). Every text frame that holds a JSON object is turned into a local
 * broadcast whose action is the Config.PUSH_* string for the frame's "flag" (a Config.PUSH_TYPE_*
 * code). Frames that are not JSON objects, and frames without a flag, are dropped.
 *
 * Some flag codes are shared by two meanings, so chat_room_type picks the context:
 * the lobby room codes 2, 3, 4, 7, 8 are text game rooms, 5, 6, 10 are voice game rooms, and any
 * other value is the messenger/lobby context (private chats, ekips, purchases).
 *
 * Extras of every broadcast: "data" the whole frame text, "type" the flag as an int (as BazarPay
 * sends it), "chat_room_id" the frame's own value or else this listener's, and every other top-level
 * key of the frame as a String (user_id, user_id_m, user_name, message, frame, ...). JSON nulls
 * are left out.
 */
public class SocketListener extends WebSocketListener {

    private static final String TAG = "Iran_Mafia";

    /**
     * Set when a socket opens and cleared when it is closed or fails. socket_is_closing is set
     * while the server's close handshake is running, so callers don't close it a second time.
     */
    public static volatile boolean socket_is_open = false;
    public static volatile boolean socket_is_closing = false;

    /**
     * Entry levels of the green (3), blue (4), red (5) and black (6) rooms. They are replaced by the
     * room_info of get_initial_data; until then they hold 30000, the same "locked" level the lobby
     * gives its fixed rooms.
     */
    public static int level1 = 30000;
    public static int level2 = 30000;
    public static int level3 = 30000;
    public static int level4 = 30000;

    /**
     * The listener whose socket opened last. Only it may clear the static flags, so a replaced
     * socket that finishes closing late does not mark the new one as closed.
     */
    private static volatile SocketListener current_listener = null;

    private final LocalBroadcastManager broadcastManager;
    private final String chat_room_id;
    private final String chat_room_type;

    public SocketListener(Context context, String chat_room_id, String chat_room_type) {
        this.broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        this.chat_room_id = chat_room_id;
        this.chat_room_type = chat_room_type;
    }

    /**
     * Opens a socket in the messenger context and names its user in a first frame (user_id,
     * user_token), so that the server pushes that user's new messages to it.
     */
    public static WebSocket openForMessages(Context context, String chat_room_id) {
        WebSocket webSocket = MyApplication.client.newWebSocket(MyApplication.request,
                new SocketListener(context, chat_room_id, "messenger"));
        try {
            webSocket.send(new JSONObject()
                    .put("user_id", MyApplication.getInstance().getPrefManager().getUser().getId())
                    .put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken()).toString());
        } catch (JSONException e) {
            Log.e(TAG, "socket hello: " + e.getMessage());
        }
        return webSocket;
    }

    @Override
    public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        current_listener = this;
        socket_is_open = true;
        socket_is_closing = false;
        // Remember which of the socket addresses answered. get_initial_data resets it when the
        // server sends a new address.
        MyApplication.is_trying_connect = false;
        MyApplication.success_server_idx = MyApplication.socket_server_idx;
        MyApplication.getInstance().getPrefManager().setSuccessServer(MyApplication.socket_server_idx);
        if (MyApplication.show_logs)
            Log.i(TAG, "socket opened, room: " + chat_room_id + ", type: " + chat_room_type);
        // The first frame tells the room who came online (on_off 1); the server puts the socket in
        // the room of its chat_room_id (a waiting table, "0", by its room code).
        try {
            JSONObject hello = new JSONObject();
            hello.put("user_id", MyApplication.getInstance().getPrefManager().getUser().getId());
            hello.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
            hello.put("chat_room_id", chat_room_id);
            hello.put("room_code", chat_room_type);
            hello.put("flag", Config.PUSH_TYPE_ON_OFF);
            hello.put("on_off", 1);
            hello.put("command", "all");
            webSocket.send(hello.toString());
        } catch (JSONException e) {
            Log.e(TAG, "socket hello: " + e.getMessage());
        }
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        JSONObject frame;
        try {
            frame = new JSONObject(text);
        } catch (JSONException e) {
            // not a JSON object (e.g. the raw voice copy), nothing to dispatch
            return;
        }
        if (!frame.has("flag"))
            return;
        int flag = frame.optInt("flag", -1);
        if (flag == -1)
            return;

        Intent intent = new Intent(getAction(flag));
        Iterator<String> keys = frame.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = frame.opt(key);
            if (value == null || value == JSONObject.NULL || key.equals("type") || key.equals("data"))
                continue;
            intent.putExtra(key, String.valueOf(value));
        }
        if (!frame.has("chat_room_id") || frame.isNull("chat_room_id"))
            intent.putExtra("chat_room_id", chat_room_id);
        intent.putExtra("type", flag);
        intent.putExtra("data", text);

        if (MyApplication.show_logs)
            Log.i(TAG, "socket push flag " + flag + " -> " + intent.getAction());
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
        // only text frames carry pushes
    }

    @Override
    public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        if (current_listener == this)
            socket_is_closing = true;
        // answer the server's close (1000, normal) so the socket can finish closing
        webSocket.close(1000, null);
        if (MyApplication.show_logs)
            Log.i(TAG, "socket closing: " + code + " " + reason);
    }

    @Override
    public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        clearState();
        if (MyApplication.show_logs)
            Log.i(TAG, "socket closed: " + code + " " + reason);
    }

    @Override
    public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
        clearState();
        Log.e(TAG, "socket failure: " + t.getMessage());
    }

    private void clearState() {
        if (current_listener == this || current_listener == null) {
            current_listener = null;
            socket_is_open = false;
            socket_is_closing = false;
        }
    }

    /**
     * Text game rooms: 2, 3, 4 (public), 7 (private), 8 (cup).
     */
    private boolean isTextRoom() {
        return chat_room_type != null && (chat_room_type.equals("2") || chat_room_type.equals("3")
                || chat_room_type.equals("4") || chat_room_type.equals("7") || chat_room_type.equals("8"));
    }

    /**
     * Voice game rooms: 5, 6 (public), 10 (private).
     */
    private boolean isVoiceRoom() {
        return chat_room_type != null && (chat_room_type.equals("5") || chat_room_type.equals("6")
                || chat_room_type.equals("10"));
    }

    /**
     * The broadcast action for a flag. Flags without an action of their own (inquiry, sticker, tip,
     * viewer count, last move, supervisor, Kane, slaughter, mason explode, dynamite, end sub-status,
     * text-room voice notes, unknown codes) go out as PUSH_NOTIFICATION; receivers tell them apart
     * by the "type" extra.
     */
    private String getAction(int flag) {
        boolean in_game = isTextRoom() || isVoiceRoom();
        switch (flag) {
            case Config.PUSH_TYPE_CHATROOM:
                return Config.PUSH_NOTIFICATION;
            case Config.PUSH_TYPE_VOTE_ROOM:
                return Config.PUSH_VOTE_ROOM_NOTIFICATION;
            case Config.PUSH_TYPE_NEW_USER:
                return Config.PUSH_NEW_USER_NOTIFICATION;
            case Config.PUSH_TYPE_GAME_START:
                return Config.PUSH_GAME_START_NOTIFICATION;
            case Config.PUSH_TYPE_GOD:
                return Config.PUSH_GOD_NOTIFICATION;
            case Config.PUSH_TYPE_VOICE:
                // voice rooms have no voice notes; there 6 is the challenge reaction
                return isVoiceRoom() ? Config.PUSH_REACTION_NOTIFICATION : Config.PUSH_NOTIFICATION;
            case Config.PUSH_TYPE_REMOVE_USER:
                return Config.PUSH_REMOVE_USER_NOTIFICATION;
            case Config.PUSH_TYPE_END_GAME:
                return Config.PUSH_END_GAME_NOTIFICATION;
            case Config.PUSH_TYPE_REQUEST_END:
                return Config.PUSH_REQUEST_END_NOTIFICATION;
            case Config.PUSH_TYPE_WILL:
                return Config.PUSH_WILL_NOTIFICATION;
            case Config.PUSH_TYPE_MAFIA_KILLER:
                return Config.PUSH_MAFIA_KILLER_NOTIFICATION;
            case Config.PUSH_TYPE_SPOIL_ROLE:
                return Config.PUSH_SPOIL_ROLE_NOTIFICATION;
            case Config.PUSH_TYPE_MESSAGE_ROOM:
                return Config.PUSH_MESSAGE_ROOM_NOTIFICATION;
            case Config.PUSH_TYPE_ON_OFF:
                return in_game ? Config.PUSH_MESSAGE_ON_OFF_NOTIFICATION : Config.PUSH_MESSAGE_ROOM_ON_OFF;
            case Config.PUSH_TYPE_ONLINE_USERS:
                return Config.PUSH_MESSAGE_ONLINE_USERS;
            case Config.PUSH_TYPE_GUN:
                return Config.PUSH_MESSAGE_GUN;
            case Config.PUSH_TYPE_LIKE:
                return Config.PUSH_MESSAGE_LIKE;
            case Config.PUSH_TYPE_WIZARD:
                return Config.PUSH_MAFIA_WIZARD_NOTIFICATION;
            case Config.PUSH_TYPE_JOKER:
                return Config.PUSH_MAFIA_JOKER_NOTIFICATION;
            case Config.PUSH_TYPE_ALL:
                return Config.PUSH_ALL_NOTIFICATION;
            case Config.PUSH_TYPE_REACTION:
                return Config.PUSH_REACTION_NOTIFICATION;
            case Config.PUSH_TYPE_VOICE_MESSAGE:
                return Config.PUSH_VOICE_MESSAGE_NOTIFICATION;
            case Config.PUSH_TYPE_MASON_MESSAGE:
                return Config.PUSH_MASON_MESSAGE_NOTIFICATION;
            case Config.PUSH_TYPE_BUY_SUCCESS:
                return Config.PUSH_MESSAGE_BUY_SUCCESS;
            case Config.PUSH_TYPE_BUY_FAIL:
                // in a game room 25 is the inquiry accept
                return in_game ? Config.PUSH_NOTIFICATION : Config.PUSH_MESSAGE_BUY_FAIL;
            case Config.PUSH_TYPE_IS_TYPING:
                // in a game room 26 is the inquiry request
                return in_game ? Config.PUSH_NOTIFICATION : Config.PUSH_MESSAGE_IS_TYPING_NOTIFICATION;
            case Config.PUSH_TYPE_EKIP_ROOM:
                return Config.PUSH_MESSAGE_EKIP_NOTIFICATION;
            default:
                return Config.PUSH_NOTIFICATION;
        }
    }
}
