package com.garsario.mafiaonline.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MediaPlayerManager;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.app.SoundPoolManager;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.SocketListener;
import com.garsario.mafiaonline.model.Message;
import com.garsario.mafiaonline.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xiph.vorbis.player.VorbisPlayer;

/**
 * What the text room (RoomActivity) and the voice room (VoiceRoomActivity) share: one cell per
 * seat in a two-column list, the seats loaded from the room's end point, chat lines sent over the
 * room's WebSocket and the room pushes taken from LocalBroadcastManager.
 *
 * Each room keeps its own static room state, which its adapter and the dialogs read; the code here
 * reaches it through the accessors the rooms supply.
 */
public abstract class GameRoomActivity<A extends RecyclerView.Adapter<?>> extends AppCompatActivity
        implements GeneralDialogFragment.OnDialogFragmentClickListener {

    private static final String TAG = "Iran_Mafia";

    String owner_id;

    final ArrayList<Message> messageArrayList = new ArrayList<>();
    A adapter;

    private View root;
    private EditText messageOfChat;

    private WebSocket webSocket;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private Handler playBackHandler;
    /**
     * The role action whose dialog is open, and the phase whose action was last offered.
     */
    private RoleAction asked;
    private int offeredStatus = -1;
    /**
     * The bribe offer (briber's id) last put to the user.
     */
    private String bribeShown;

    //region what each room supplies
    /**
     * The room's chatRoomId and room_code.
     */
    abstract String roomId();

    abstract String roomCode();

    /**
     * Sets chatRoomId, and isUserWaiting for the waiting table ("0").
     */
    abstract void setRoomId(String roomId);

    abstract boolean isWaiting();

    /**
     * The room's newMessagePositin.
     */
    abstract int newMessagePosition();

    abstract void setNewMessagePosition(int position);

    /**
     * The room's playing_sound_position; clearPlayingSound sets it to -1 and ends the stopping
     * flag.
     */
    abstract int playingSoundPosition();

    abstract void clearPlayingSound();

    /**
     * The adapter's shared player.
     */
    abstract VorbisPlayer player();

    abstract A createAdapter(Handler playBackHandler);

    abstract void stopAnimations();

    /**
     * Puts the room state back when this screen still owns it.
     */
    abstract void closeRoomState();

    /**
     * Sets the room's inquiryTimerIsRunning, which its adapter reads.
     */
    abstract void setInquiryRunning(boolean running);

    /**
     * The seat list's end point (with _ID_ for the user id) and the room's name in the log.
     */
    abstract String roomEndPoint();

    abstract String roomName();

    /**
     * False where the member may not chat.
     */
    boolean canChat() {
        return true;
    }

    /**
     * Shows or hides the layout's loading cover, where it has one.
     */
    void showLoading(boolean show) {
    }

    /**
     * Reads the room's own fields from the seat list's answer.
     */
    void onRoomLoaded(JSONObject obj) {
    }

    Message readSeat(JSONObject seat) throws JSONException {
        return parseSeat(seat);
    }

    void putParams(Map<String, String> params) {
    }

    /**
     * A room push that the shared code leaves to the room: type is the frame's flag, data the
     * frame.
     */
    void onGamePush(String action, int type, JSONObject data) {
    }

    /**
     * The waiting table became the game whose chat_room_id the room now has.
     */
    void onGameStarted() {
    }

    /**
     * True once the game has ended; leaving then costs nothing.
     */
    boolean gameOver() {
        return false;
    }

    /**
     * Shows a notice (the answer of a role action, a role push, the winner) in the notification
     * bar, which both room layouts have.
     */
    void showNotice(String text) {
        ((TextView) findViewById(R.id.notification_bar)).setText(text);
    }
    //endregion

    /**
     * Called from the room's onCreate once its layout is set and its extras are read: sets up the
     * list and the chat input, opens the room socket, registers for the room pushes and loads the
     * seats.
     */
    void openRoom(View root, EditText messageOfChat, View sendBtn, RecyclerView chatRecyclerView) {
        this.root = root;
        this.messageOfChat = messageOfChat;

        MyApplication.isInBackground = false;

        initUI(sendBtn, chatRecyclerView);
        initInquiry();

        instantiateWebSocket(roomId(), roomCode());

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null) {
                    handlePushNotification(intent.getAction(), intent);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Config.PUSH_NOTIFICATION);
        filter.addAction(Config.PUSH_NEW_USER_NOTIFICATION);
        filter.addAction(Config.PUSH_REMOVE_USER_NOTIFICATION);
        filter.addAction(Config.PUSH_GAME_START_NOTIFICATION);
        filter.addAction(Config.PUSH_MESSAGE_ON_OFF_NOTIFICATION);
        filter.addAction(Config.PUSH_MESSAGE_ONLINE_USERS);
        filter.addAction(Config.PUSH_VOTE_ROOM_NOTIFICATION);
        filter.addAction(Config.PUSH_REQUEST_END_NOTIFICATION);
        filter.addAction(Config.PUSH_END_GAME_NOTIFICATION);
        filter.addAction(Config.PUSH_MESSAGE_LIKE);
        filter.addAction(Config.PUSH_WILL_NOTIFICATION);
        for (String action : ROLE_NEWS)
            filter.addAction(action);
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, filter);

        getRoomUsers();
    }

    private void initUI(View sendBtn, RecyclerView chatRecyclerView) {
        messageOfChat.setTypeface(MyApplication.tf);

        // Fired by each VorbisPlayer; once the shared player has stopped, the playing cell goes
        // back to its play icon.
        playBackHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull android.os.Message msg) {
                if (player() == null || player().isStopped()) {
                    onVoiceStopped();
                }
            }
        };

        // Cells are a fifth of the list's height, in two columns; even positions use the right-hand
        // cell layout, so the list runs right to left.
        chatRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        chatRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = createAdapter(playBackHandler);
        chatRecyclerView.setAdapter(adapter);

        sendBtn.setOnClickListener(v -> sendMessage("all_and_me"));
    }

    /**
     * A tap on a member's name (clickable only in the talking phase, at the waiting table or after
     * the game) adds the name to the line being typed; a tap on the picture opens the card, on the
     * target votes.
     */
    void onCellClick(View view, int position) {
        if (position < 0 || position >= messageArrayList.size()) {
            return;
        }
        // The target on a living player while voting is open votes for them: CHAT_ROOM_VOTE
        // (/chat_room/{uid}/vote) {chat_room_id, user_id_vote}; the counters come with push 2.
        if (view.getId() == R.id.shootingTargetOfChatBox) {
            if (votingOpen())
                post(EndPoints.CHAT_ROOM_VOTE, obj -> {
                }, "user_id_vote", messageArrayList.get(position).getUser().getId());
            return;
        }
        if (view.getId() == R.id.imageOfChatBox) {
            showUserCard(messageArrayList.get(position).getUser());
        } else if (view.getId() == R.id.gunOfChatBox && myId().equals(messageArrayList.get(position).getUser().getId())) {
            askChoice(new RoleAction("gun", Config.DIALOG_USE_GUN, R.layout.dialog_use_gun, EndPoints.CHECK_GUN_CHOICE, 1, 0),
                    getString(R.string.gun_choice));
        } else if (view.getId() == R.id.dynamite) {
            showDialog(Config.DIALOG_DEFUSE_DYNAMITE, getString(R.string.defuse_question), getString(R.string.lm_dynamite),
                    R.layout.dialog_defuse_dynamite);
        } else if (view.getId() == R.id.nameOfChatBox) {
            User user = messageArrayList.get(position).getUser();
            if (user != null && user.getName() != null) {
                String text = messageOfChat.getText().toString();
                String tag = user.getName() + " ";
                messageOfChat.setText(text.isEmpty() ? tag : text + " " + tag);
                messageOfChat.setSelection(messageOfChat.getText().length());
            }
        }
    }

    private void onVoiceStopped() {
        if (playingSoundPosition() != -1 && playingSoundPosition() < messageArrayList.size()) {
            messageArrayList.get(playingSoundPosition()).setVoice_status(2);
        }
        clearPlayingSound();
        adapter.notifyDataSetChanged();
    }

    //region socket
    /**
     * Opens the room socket; a socket this screen opened before is closed first (code 1001).
     */
    void instantiateWebSocket(String chat_room_id, String chat_room_type) {
        if (webSocket != null && SocketListener.socket_is_open &&
                !SocketListener.socket_is_closing)
            webSocket.close(1001, "opened before");

        SocketListener socketListener = new SocketListener(this, chat_room_id, chat_room_type);
        webSocket = MyApplication.client.newWebSocket(MyApplication.request, socketListener);
    }

    /**
     * Sends the typed line to the room as a chat frame (flag PUSH_TYPE_CHATROOM). The server
     * echoes it back ("all_and_me" to everyone, "mafia" to the mafia only), and the echo fills the
     * sender's own cell.
     */
    void sendMessage(String command) {
        String text = messageOfChat.getText().toString().trim();
        if (text.isEmpty() || !canChat()) {
            return;
        }
        if (sendFrame(Config.PUSH_TYPE_CHATROOM, command, "message", text)) {
            sound(Config.SOUNDPOOLSND_SENDING_TEXT_MESSAGE);
            messageOfChat.setText("");
        }
    }

    /**
     * Sends one frame over the room socket: the user, the room, the flag and command, and the
     * given keys and values. Says so when there is no connection.
     */
    boolean sendFrame(int flag, String command, Object... keysAndValues) {
        if (webSocket == null || !SocketListener.socket_is_open) {
            showSnackbar(getResources().getString(R.string.problem_connecting_server));
            return false;
        }
        JSONObject frame = new JSONObject();
        try {
            frame.put("user_id", MyApplication.getInstance().getPrefManager().getUser().getId());
            frame.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
            frame.put("chat_room_id", roomId());
            frame.put("room_code", roomCode());
            frame.put("flag", flag);
            frame.put("command", command);
            for (int i = 0; i < keysAndValues.length; i += 2)
                frame.put((String) keysAndValues[i], keysAndValues[i + 1]);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        if (!webSocket.send(frame.toString())) {
            showSnackbar(getResources().getString(R.string.problem_connecting_server));
            return false;
        }
        return true;
    }
    //endregion

    //region pushes
    private void handlePushNotification(String action, Intent intent) {
        JSONObject data = readPush(intent);
        if (MyApplication.show_logs)
            Log.e(TAG, "room push " + action + ": " + data);

        // A push for another room is ignored.
        String pushRoom = data.optString("chat_room_id", "");
        if (!isWaiting() && !pushRoom.isEmpty() && !pushRoom.equals(roomId())) {
            return;
        }

        String user_id = data.optString("user_id", "");
        int type = intent.getIntExtra("type", Config.PUSH_TYPE_CHATROOM);
        switch (action) {
            case Config.PUSH_NOTIFICATION: {
                // Several flags share this action; a chat line (flag 1) is shown here, the others
                // are the room's.
                if (type != Config.PUSH_TYPE_CHATROOM) {
                    if (!onRolePush(action, type, data))
                        onGamePush(action, type, data);
                    break;
                }
                int position = findUserPosition(user_id);
                if (position != -1) {
                    if (!user_id.equals(myId()))
                        sound(Config.SOUNDPOOLSND_RECIEVING_TEXT_MESSAGE);
                    Message message = messageArrayList.get(position);
                    message.setMessage(nullable(data, "message"));
                    setNewMessagePosition(position);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case Config.PUSH_REMOVE_USER_NOTIFICATION: {
                int position = findUserPosition(user_id);
                if (position != -1) {
                    messageArrayList.remove(position);
                    if (newMessagePosition() == position) {
                        setNewMessagePosition(-1);
                    } else if (newMessagePosition() > position) {
                        setNewMessagePosition(newMessagePosition() - 1);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case Config.PUSH_MESSAGE_ON_OFF_NOTIFICATION: {
                int position = findUserPosition(user_id);
                if (position != -1 && data.has("on_off")) {
                    messageArrayList.get(position).getUser().setOn_off(data.optInt("on_off", 1));
                    adapter.notifyItemChanged(position);
                }
                break;
            }
            case Config.PUSH_GAME_START_NOTIFICATION:
                // The waiting table became a game: the push names the game's room, whose socket
                // takes the table's place.
                if (!pushRoom.isEmpty() && !pushRoom.equals("0")) {
                    enterGame(pushRoom);
                }
                getRoomUsers();
                break;
            case Config.PUSH_VOTE_ROOM_NOTIFICATION: {
                // the counters of the vote: {votes: {user_id: count}}
                JSONObject votes = data.optJSONObject("votes");
                for (Message m : messageArrayList)
                    if (votes != null)
                        m.getUser().setVote(votes.optInt(m.getUser().getId(), 0));
                adapter.notifyDataSetChanged();
                break;
            }
            case Config.PUSH_END_GAME_NOTIFICATION:
                checkEndGame();
                break;
            case Config.PUSH_MESSAGE_LIKE:
                if (MyApplication.getInstance().getPrefManager().getUser().getId().equals(data.optString("user_id_m"))) {
                    showNotice(getString(data.optInt("like_type") == 1 ? R.string.liked_you
                            : R.string.disliked_you).replace("#", data.optString("user_name")));
                    if (data.optInt("like_type") == 2)
                        media(Config.MEDIA_PLAYER_DISLIKE);
                }
                break;
            case Config.PUSH_NEW_USER_NOTIFICATION:
            case Config.PUSH_MESSAGE_ONLINE_USERS:
                // The seat list changed; load it again.
                if (action.equals(Config.PUSH_NEW_USER_NOTIFICATION))
                    sound(Config.SOUNDPOOLSND_ENTER_SOMEONE_IN_QUEUE);
                getRoomUsers();
                break;
            default:
                if (!onRolePush(action, type, data))
                    onGamePush(action, type, data);
        }
    }

    /**
     * The table's game has started under this chat_room_id: its socket takes the table's place.
     */
    void enterGame(String chat_room_id) {
        startedHere = true;
        setRoomId(chat_room_id);
        instantiateWebSocket(roomId(), roomCode());
        onGameStarted();
    }

    /**
     * The socket listener puts the whole frame in "data"; single extras are read when it is
     * missing.
     */
    private JSONObject readPush(Intent intent) {
        String raw = intent.getStringExtra("data");
        if (raw != null) {
            try {
                return new JSONObject(raw);
            } catch (JSONException e) {
                Log.e(TAG, "push parsing error: " + e.getMessage());
            }
        }
        JSONObject data = new JSONObject();
        try {
            for (String key : new String[]{"user_id", "chat_room_id", "message", "user_name"}) {
                if (intent.getStringExtra(key) != null)
                    data.put(key, intent.getStringExtra(key));
            }
            if (intent.hasExtra("on_off"))
                data.put("on_off", intent.getIntExtra("on_off", 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    int findUserPosition(String user_id) {
        for (int i = 0; i < messageArrayList.size(); i++) {
            User user = messageArrayList.get(i).getUser();
            if (user != null && user.getId() != null && user.getId().equals(user_id)) {
                return i;
            }
        }
        return -1;
    }
    //endregion

    //region load room
    /**
     * POST roomEndPoint() ({uid}) {user_token, chat_room_id, room_code, owner_id, and the room's
     * own params} → {expire, error, chat_room_id, users:[{user_id, name, role, vote, level,
     * image_id, user_number, on_off, …, message, voice_message, created_at, end_request}]}. Each
     * seat becomes one cell.
     */
    void getRoomUsers() {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }

        showLoading(true);

        String url = roomEndPoint().replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (MyApplication.show_logs)
                    Log.e(TAG, roomName() + " room response: " + response);

                showLoading(false);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.optBoolean("expire", false)) {
                        GameRoomActivity.this.finish();
                        MyApplication.getInstance().launchLoginActivity(GameRoomActivity.this);
                        return;
                    }
                    if (obj.getBoolean("error")) {
                        showSnackbar(obj.optString("message", getResources().getString(R.string.problem_connecting_server)));
                        return;
                    }

                    String roomId = obj.optString("chat_room_id", roomId());
                    if (!roomId.isEmpty() && !roomId.equals("null")) {
                        setRoomId(roomId);
                    }

                    onRoomLoaded(obj);
                    offerBribe(obj.optJSONObject("bribe"));

                    java.util.Set<String> before = inGame();
                    messageArrayList.clear();
                    setNewMessagePosition(-1);
                    JSONArray users = obj.getJSONArray("users");
                    for (int i = 0; i < users.length(); i++) {
                        messageArrayList.add(readSeat(users.getJSONObject(i)));
                    }
                    adapter.notifyDataSetChanged();
                    deathSound(before);

                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                showLoading(false);
                NetworkResponse networkResponse = error.networkResponse;
                Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                showSnackbar(getResources().getString(R.string.problem_connecting_server));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("chat_room_id", roomId());
                params.put("room_code", roomCode());
                params.put("owner_id", owner_id);
                putParams(params);
                return params;
            }
        };

        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    /**
     * The adapter unboxes on_off whenever a seat number is set and lowercases the role, so both
     * get a value.
     */
    static Message parseSeat(JSONObject seat) throws JSONException {
        User user = new User(seat.getString("user_id"),
                seat.optString("name", ""),
                seat.optInt("vote", 0),
                seat.optString("role", ""),
                seat.optInt("level", 0));
        user.setImage_id(nullable(seat, "image_id"));
        user.setImage(nullable(seat, "image"));
        if (seat.has("user_number") && !seat.isNull("user_number"))
            user.setUser_number(seat.getInt("user_number"));
        user.setOn_off(seat.optInt("on_off", 1));
        user.setEspecial_type(seat.optInt("especial_type", 0));
        user.setHide_level(seat.optBoolean("hide_level", false));
        user.setIs_bot(seat.optBoolean("is_bot", false));
        user.setIs_block(seat.optBoolean("is_block", false));
        user.setIs_mason(seat.optBoolean("is_mason", false));
        user.setIs_supervisor(seat.optBoolean("is_supervisor", false));
        user.setTombstone_id(nullable(seat, "tombstone_id"));
        user.setGun_id(nullable(seat, "gun_id"));
        user.setStar_id(nullable(seat, "star_id"));
        user.setVerified(seat.optInt("blue_tick", 0) == 1);

        Message message = new Message(seat.optString("message_id", ""),
                nullable(seat, "message"),
                nullable(seat, "voice_message"),
                nullable(seat, "created_at"),
                user,
                null,
                seat.optBoolean("end_request", false));
        // the gun the user holds, shown on their own seat: 1 real, 2 fake
        message.setShotType(seat.optInt("shot_type", 0));
        return message;
    }

    /**
     * org.json gives the text "null" for a JSON null; a missing or null value is returned as null.
     */
    static String nullable(JSONObject obj, String key) {
        if (!obj.has(key) || obj.isNull(key)) {
            return null;
        }
        return obj.optString(key);
    }
    //endregion

    static String valueOr(String value, String fallback) {
        return value == null ? fallback : value;
    }

    //region the role, the vote and the end, as both rooms run them
    /**
     * GET_WINNER's answer once the game has ended: the roles and the history for dialog 10.
     */
    JSONObject gameInfo;

    /**
     * Whether a vote may be cast now (voting open and not locked).
     */
    boolean votingOpen() {
        return false;
    }

    /**
     * The game has ended: the room sets its endOfGame, closes voting and stops its timers.
     */
    void onGameEnded() {
    }

    /**
     * Whether the game started while this screen was shown (enterGame); only then are the start's
     * and the role's sounds heard, not when a started game is entered again.
     */
    boolean startedHere;

    /**
     * The game has started: CHECK_SHOW_ROLES {chat_room_id} → {show_roles} (whether the roles of
     * those out are shown), then GET_USER_ROLES → {role, role_id}, which is stored as the user's
     * role, put on the role view and shown (dialog 1).
     */
    void askRole(ImageView yourRole, java.util.function.Consumer<Boolean> showRoles, Runnable then) {
        post(EndPoints.CHECK_SHOW_ROLES, obj -> {
            showRoles.accept(obj.optBoolean("show_roles"));
            rolesShown = obj.optBoolean("show_roles");
            if (startedHere)
                sound(rolesShown ? Config.SOUNDPOOLSND_GAME_START_ALL_SPEAKING : Config.SOUNDPOOLSND_GAME_START_BLIND);
            post(EndPoints.GET_USER_ROLES, roles -> {
                MyApplication.getInstance().getPrefManager().setRole(roles.getString("role"));
                yourRole.setTag(roles.optInt("role_id"));
                yourRole.setImageResource(roles.getString("role").toLowerCase().contains("mafia")
                        ? R.drawable.ic_mafia2 : R.drawable.ic_civilian2);
                then.run();
                adapter.notifyDataSetChanged();
                showRole(yourRole, startedHere);
            });
        });
    }

    void showRole(ImageView yourRole, boolean withSound) {
        if (yourRole.getTag() != null) {
            if (withSound)
                sound(Config.SOUNDPOOLSND_SHOWING_ROLE);
            showDialog(Config.DIALOG_SHOW_ROLES, String.valueOf(yourRole.getTag()), getString(R.string.your_role),
                    R.layout.dialog_show_role);
        }
    }

    /**
     * The end: CHECK_END_GAME {chat_room_id} → {end_game, winner, coins}. The coins won show in
     * dialog 7, then the best players (dialog 55); GET_WINNER → {winner, users:[{name, role,
     * role_id}], history} names the winner in the notification bar and keeps the game's info.
     */
    void checkEndGame() {
        post(EndPoints.CHECK_END_GAME, obj -> {
            if (!obj.optBoolean("end_game") || gameOver())
                return;
            onGameEnded();
            post(EndPoints.GET_WINNER, winner -> {
                gameInfo = winner;
                int side = winner.optInt("winner");
                sound(side == 1 ? Config.SOUNDPOOLSND_MAFIA_WON : side == 2 ? Config.SOUNDPOOLSND_CIVILIAN_WIN
                        : Config.SOUNDPOOLSND_INDEPENDENT_WIN);
                showNotice(getString(side == 1 ? R.string.mafia_won
                        : side == 2 ? R.string.citizens_won : R.string.independent_won));
                getRoomUsers();
            });
            int coins = obj.optInt("coins");
            if (coins > 0) {
                sound(Config.SOUNDPOOLSND_WIN);
                showDialog(Config.DIALOG_WIN_COIN, "coin", String.valueOf(coins), R.layout.dialog_win_coin);
            } else
                showBestPlayers();
        });
    }

    /**
     * GET_BEST_PLAYERS {chat_room_id} → {users:[{user_id, name, score}]} in dialog 55.
     */
    void showBestPlayers() {
        post(EndPoints.GET_BEST_PLAYERS, obj -> showDialog(Config.DIALOG_BEST_PLAYERS,
                obj.getJSONArray("users").toString(), getString(R.string.best_players), R.layout.dialog_best_players));
    }
    //endregion

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.isInBackground = false;
    }

    @Override
    protected void onPause() {
        MyApplication.isInBackground = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Leaving the room closes its socket.
        if (webSocket != null && SocketListener.socket_is_open &&
                !SocketListener.socket_is_closing) {
            webSocket.close(1001, "Android: User exited the game.");
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);

        try {
            if (player() != null && (player().isPlaying() || player().isBuffering())) {
                player().stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            stopAnimations();
        }
        if (playBackHandler != null) {
            playBackHandler.removeCallbacksAndMessages(null);
        }
        if (inquiryTimer != null)
            inquiryTimer.cancel();
        MediaPlayerManager.stop();

        closeRoomState();
        super.onDestroy();
    }

    //region room requests and dialogs
    /**
     * POST endPoint ({uid} for _ID_) {user_token, chat_room_id, room_code, and the given keys and
     * values}. An expired session goes back to login, an error shows the server's message, and
     * any other answer goes to onAnswer.
     */
    void post(String endPoint, JsonAnswer onAnswer, String... keysAndValues) {
        if (!MyApplication.getInstance().CheckForInternetConnection()) {
            showSnackbar(getResources().getString(R.string.please_check_internet_connection));
            return;
        }
        String url = endPoint.replace("_ID_", MyApplication.getInstance().getPrefManager().getUser().getId());
        StringRequest strReq = new StringRequest(Request.Method.POST, url, response -> {
            if (MyApplication.show_logs)
                Log.e(TAG, url + " response: " + response);
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.optBoolean("expire", false)) {
                    finish();
                    MyApplication.getInstance().launchLoginActivity(this);
                } else if (obj.optBoolean("error", false)) {
                    showSnackbar(obj.optString("message", getResources().getString(R.string.problem_connecting_server)));
                } else {
                    onAnswer.onAnswer(obj);
                }
            } catch (JSONException e) {
                Log.e(TAG, "json parsing error: " + e.getMessage());
            }
        }, error -> {
            Log.e(TAG, "Volley error: " + error.getMessage());
            showSnackbar(getResources().getString(R.string.problem_connecting_server));
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                params.put("chat_room_id", roomId());
                params.put("room_code", roomCode());
                for (int i = 0; i < keysAndValues.length; i += 2)
                    params.put(keysAndValues[i], keysAndValues[i + 1]);
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(strReq, 0);
    }

    interface JsonAnswer {
        void onAnswer(JSONObject obj) throws JSONException;
    }

    void showDialog(int code, String notice, String title, int layout) {
        GeneralDialogFragment.newInstance(code, notice, title, layout).show(getSupportFragmentManager(), "dialog" + code);
    }

    /**
     * A tap on a member's picture: their card (dialog 4, dialog_users_informaion) from
     * USER_INFORMATION {user_id_info} → {user:{user_id, name, bio, level, num_game, win_as_mafia,
     * win_as_civilian, num_like, …}}. Bots have no card.
     */
    private void showUserCard(User user) {
        if (user == null || user.getIs_bot() != null && user.getIs_bot()) {
            return;
        }
        post(EndPoints.USER_INFORMATION, obj -> {
            JSONObject info = obj.getJSONObject("user");
            showDialog(Config.DIALOG_USER_DETAILES, info.toString(), info.optString("name"), R.layout.dialog_users_informaion);
        }, "user_id_info", user.getId());
    }

    /**
     * Back leaves the room: from the waiting table through USER_REMOVE_WAITING_TABLE, from a
     * running game after a warning through CHAT_ROOM_COUNT_EXIT (an exit is counted), after the
     * end at once. The socket closes with the screen.
     */
    @Override
    public void onBackPressed() {
        if (gameOver()) {
            finish();
        } else if (isWaiting()) {
            post(EndPoints.USER_REMOVE_WAITING_TABLE, obj -> finish());
        } else {
            showDialog(Config.DIALOG_ALERT_TWO_BUTTON, getString(R.string.exit_game_alert), "exit", R.layout.dialog_two_button);
        }
    }

    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String userText, int fragment_code) {
        String[] parts = userText.split(",");
        if (asked != null && fragment_code == asked.dialog) {
            // "ids;choices" from a role dialog
            RoleAction action = asked;
            asked = null;
            String[] choice = userText.split(";", -1);
            if (action.route == null) {
                // the mafia god's choice goes to the mafia over the socket (GOD 5)
                int position = findUserPosition(choice[0]);
                String news = position == -1 ? null : getString(R.string.god_chose).replace("#",
                        messageArrayList.get(position).getUser().getName());
                if (news != null && sendFrame(Config.PUSH_TYPE_GOD, "mafia", "target_id", choice[0], "message", news))
                    showNotice(news);
                return;
            }
            // the mason may explode instead of taking a player in (CHECK_MASON_EXPLODE {choice})
            boolean explode = action.role.equals(Config.Mason) && choice.length > 1 && choice[1].equals("explode");
            post(explode ? EndPoints.CHECK_MASON_EXPLODE : action.route, obj -> onRoleAnswer(action, obj), "choice", choice[0],
                    "option", choice.length > 1 ? choice[1] : "");
            return;
        }
        switch (fragment_code) {
            case Config.DIALOG_DEFUSE_DYNAMITE:
                post(EndPoints.DEFUSE_DYNAMITE, this::onRoleAnswer, "wire", userText);
                break;
            case Config.DIALOG_MONEY:
                sound(Config.SOUNDPOOLSND_BRIBE_ACCEPTED);
                post(EndPoints.CHECK_BRIBE_OFFER, this::onRoleAnswer);
                break;
            case Config.DIALOG_SET_WILL:
                // the will goes to the server only; it is read when its writer is out
                if (!userText.isEmpty() && sendFrame(Config.PUSH_TYPE_WILL, "server", "will", userText))
                    showNotice(getString(R.string.will_saved));
                break;
            case Config.DIALOG_SELECT_CARD:
                post(EndPoints.SET_LAST_MOVE, this::onRoleAnswer, "position", userText);
                break;
            case Config.DIALOG_ALERT_TWO_BUTTON:
                if (userText.equals("exit"))
                    post(EndPoints.CHAT_ROOM_COUNT_EXIT, obj -> finish());
                else if (userText.equals("nostradamus"))
                    post(EndPoints.ADD_NOSTRADAMUS_SIDE, this::onRoleAnswer, "side", "1");
                break;
            case Config.DIALOG_END_REQUEST:
                post(EndPoints.END_REQUEST, obj -> showSnackbar(getString(R.string.end_request_sent)));
                break;
            case Config.DIALOG_SHOW_WILL:
            case Config.DIALOG_USER_DETAILES:
                // "report,id,name" or "tip,id,name" from the card
                if (parts.length == 3 && parts[0].equals("report"))
                    showDialog(Config.DIALOG_USER_REPORT, parts[1], parts[2], R.layout.dialog_user_report);
                else if (parts.length == 3 && parts[0].equals("tip"))
                    showDialog(Config.DIALOG_ADD_TIPS, parts[1], parts[2], R.layout.dialog_add_tip);
                break;
            case Config.DIALOG_USER_REPORT:
                // "id,reason"
                post(EndPoints.USER_REPORT, obj -> showSnackbar(obj.optString("message")),
                        "user_id_report", parts[0], "reason", parts[1]);
                break;
            case Config.DIALOG_ADD_TIPS:
                // "id,count"
                post(EndPoints.ADD_TIP, obj -> showSnackbar(obj.optString("message")),
                        "user_id_to", parts[0], "num_tips", parts[1]);
                break;
            case Config.DIALOG_WIN_COIN:
                showBestPlayers();
                break;
            case Config.DIALOG_BEST_PLAYERS:
                // "id,name": like or dislike that player
                if (parts.length == 2 && !parts[0].equals(MyApplication.getInstance().getPrefManager().getUser().getId()))
                    showDialog(Config.DIALOG_LIKE_DISLIKE, parts[0], parts[1], R.layout.dialog_like_dislike);
                break;
            case Config.DIALOG_LIKE_DISLIKE:
                // USERS_SET_LIKE {user_id_to, type: 1 like, 2 dislike}
                post(EndPoints.USERS_SET_LIKE, obj -> showSnackbar(obj.optString("message")),
                        "user_id_to", parts[0], "type", parts[1]);
                break;
        }
    }

    @Override
    public void onCancelClicked(GeneralDialogFragment dialog, String userText, int fragment_code) {
        if (fragment_code == Config.DIALOG_MONEY) {
            sound(Config.SOUNDPOOLSND_BRIBE_REJECTED);
            post(EndPoints.SET_REJECT_BRIBE, this::onRoleAnswer);
        } else if (fragment_code == Config.DIALOG_ALERT_TWO_BUTTON && "nostradamus".equals(userText)) {
            post(EndPoints.ADD_NOSTRADAMUS_SIDE, this::onRoleAnswer, "side", "2");
        }
    }

    static String myRole() {
        return MyApplication.getInstance().getPrefManager().getUser().getRole();
    }

    static String myId() {
        return MyApplication.getInstance().getPrefManager().getUser().getId();
    }

    /**
     * What a role does: the dialog that asks for it (code and layout), the route that takes the
     * choice (none for the mafia god, whose choice goes over the socket), how many players it names and the phase step it comes in (3 the night, 2 the day's
     * vote for the mayor's veto).
     */
    static final class RoleAction {
        final String role, route;
        final int dialog, layout, picks, step;

        RoleAction(String role, int dialog, int layout, String route, int picks, int step) {
            this.role = role;
            this.dialog = dialog;
            this.layout = layout;
            this.route = route;
            this.picks = picks;
            this.step = step;
        }
    }

    private static RoleAction pick(String role, String route, int picks) {
        return new RoleAction(role, Config.DIALOG_SELECT_USER, R.layout.dialog_select_user, route, picks, 3);
    }

    /**
     * The role's action, or null for a role without one. Roles with a dialog of their own use
     * it; the others pick players in dialog 50.
     */
    static RoleAction roleAction(String role) {
        switch (role == null ? "" : role) {
            case Config.Doctor:
                return pick(role, EndPoints.ADD_DOCTOR_VOTE, 1);
            case Config.Police:
                return pick(role, EndPoints.ADD_POLICE_VOTE, 1);
            case Config.Sniper:
                return pick(role, EndPoints.ADD_SNIPER_VOTE, 1);
            case Config.MafiaSpy:
                return pick(role, EndPoints.CHECK_SPY_OPTION, 1);
            case Config.Mason:
                return pick(role, EndPoints.CHECK_MASON_OPTION, 1);
            case Config.Investigator:
                return pick(role, EndPoints.CHECK_INVESTIGATOR_OPTION, 2);
            case Config.Interrogator:
                return pick(role, EndPoints.CHECK_INTERROGATOR_CHOICE, 1);
            case Config.Hunter:
                return pick(role, EndPoints.CHECK_HUNTER_OPTION, 1);
            case Config.Constantine:
                return pick(role, EndPoints.CHECK_CONSTANTINE_OPTION, 1);
            case Config.Kane:
                return pick(role, EndPoints.CHECK_KANE_OPTION, 1);
            case Config.Zodiac:
                return pick(role, EndPoints.CHECK_ZODIAC_OPTION, 1);
            case Config.JackSparrow:
                return pick(role, EndPoints.CHECK_JACK_OPTION, 1);
            case Config.Nostradamus:
                return pick(role, EndPoints.CHECK_NOSTRADAMUS_OPTION, 3);
            case Config.Slaughter:
                return pick(role, EndPoints.SET_SLAUGHTER_CHOICE, 1);
            case Config.Professor:
                return pick(role, EndPoints.SET_PROFESSOR_CHOICE, 1);
            case Config.Traitor:
                return pick(role, EndPoints.SET_AS_TRAITOR, 1);
            case Config.MafiaPoison:
                return pick(role, EndPoints.CHECK_POISON_OPTION, 1);
            case Config.MafiaDynamite:
                return pick(role, EndPoints.CHECK_DYNAMITE_OPTION, 1);
            case Config.Mayor:
                return new RoleAction(role, Config.DIALOG_SELECT_USER, R.layout.dialog_select_user, EndPoints.CHECK_MAYOR_OPTION, 1, 2);
            case Config.MafiaDoctor:
                return new RoleAction(role, Config.DIALOG_DOCTOR_MAFIA, R.layout.dialog_doctor_mafia, EndPoints.ADD_DOCTOR_MAFIA_VOTE, 1, 3);
            case Config.MafiaKiller:
                return new RoleAction(role, Config.DIALOG_MAFIA_KILLER, R.layout.dialog_mafia_killer, EndPoints.SET_MAFIA_KILLER_CHOICE, 1, 3);
            case Config.Hacker:
                return new RoleAction(role, Config.DIALOG_HACKER_LIST, R.layout.dialog_hacker, EndPoints.CHECK_HACKER_CHOICE, 1, 3);
            case Config.Genius:
                return new RoleAction(role, Config.DIALOG_GENIUS_LIST, R.layout.dialog_genius_role, EndPoints.SET_GENIUS_CHOICE, 1, 3);
            case Config.MafiaJoker:
                return new RoleAction(role, Config.DIALOG_JOKER_LIST, R.layout.dialog_joker, EndPoints.CHECK_JOKER_CHOICE, 1, 3);
            case Config.MafiaWizard:
                return new RoleAction(role, Config.DIALOG_WIZARD_LIST, R.layout.dialog_wizard, EndPoints.CHECK_WIZARD_CHOICE, 1, 3);
            case Config.Gunman:
                return new RoleAction(role, Config.DIALOG_GUNMAN_LIST, R.layout.dialog_gunman, EndPoints.CHECK_GUNMAN_CHOICE, 2, 3);
            case Config.Guard:
                return new RoleAction(role, Config.DIALOG_GUARD_LIST, R.layout.dialog_guard_list, EndPoints.CHECK_GUARD_OPTION, 1, 3);
            case Config.MafiaGod:
                return new RoleAction(role, Config.DIALOG_GOD_LIST, R.layout.dialog_select_user, null, 1, 3);
            case Config.MafiaThief:
                return new RoleAction(role, Config.DIALOG_THIEF_SELECTION, R.layout.dialog_thief_selection, EndPoints.CHECK_THIEF_OPTION, 2, 3);
            default:
                return null;
        }
    }

    private boolean amPlaying() {
        int position = findUserPosition(myId());
        String role = position == -1 ? null : messageArrayList.get(position).getUser().getRole();
        return !isWaiting() && !gameOver() && role != null && !role.isEmpty() && !role.toLowerCase().contains("dead");
    }

    /**
     * Offers the user's role action once its phase has come; again, when asked again (the role
     * panel). Jack Sparrow first learns how many talismans he has left (GET_JACK_TALISMANS).
     */
    void offerRoleAction(int status, boolean again) {
        RoleAction action = roleAction(myRole());
        if (action == null || status % 10 != action.step || !amPlaying() || (!again && offeredStatus == status))
            return;
        offeredStatus = status;
        if (action.role.equals(Config.JackSparrow))
            post(EndPoints.GET_JACK_TALISMANS, obj -> askChoice(action,
                    getString(R.string.talismans_left).replace("#", String.valueOf(obj.optInt("talismans")))));
        else
            askChoice(action, getString(R.string.night_choice));
    }

    /**
     * A living mafia member offers a player a bribe at night (CHECK_BRIBE_AMOUNT {choice}).
     */
    void offerBribe() {
        String role = myRole();
        if (amPlaying() && role != null && role.toLowerCase().contains("mafia"))
            askChoice(new RoleAction("bribe", Config.DIALOG_SELECT_USER, R.layout.dialog_select_user,
                    EndPoints.CHECK_BRIBE_AMOUNT, 1, 3), getString(R.string.bribe_choice));
    }

    /**
     * Opens the action's dialog with the other players still in the game (those out for
     * Constantine, who brings one back).
     */
    void askChoice(RoleAction action, String question) {
        JSONArray players = new JSONArray();
        try {
            for (Message m : messageArrayList) {
                User u = m.getUser();
                boolean out = u.getRole() != null && u.getRole().toLowerCase().contains("dead");
                if (!u.getId().equals(myId()) && u.getRole() != null && !u.getRole().isEmpty()
                        && out == action.role.equals(Config.Constantine))
                    players.put(new JSONObject().put("user_id", u.getId()).put("name", u.getName()));
            }
            asked = action;
            showDialog(action.dialog, new JSONObject().put("players", players).put("picks", action.picks)
                    .put("wire", action.role.equals(Config.MafiaDynamite)).put("explode", action.role.equals(Config.Mason)).toString(),
                    question, action.layout);
        } catch (JSONException e) {
            Log.e(TAG, "role dialog: " + e.getMessage());
        }
    }

    /**
     * A role route's answer {message, result, role_id}: the hacker and the genius see the role they
     * found (dialogs 25, 27), the detective hears whether it was mafia; the message is shown and
     * the seats are loaded again.
     */
    private void onRoleAnswer(RoleAction action, JSONObject obj) {
        if (action.role.equals(Config.Hacker) || action.role.equals(Config.Genius)) {
            boolean hacker = action.role.equals(Config.Hacker);
            showDialog(hacker ? Config.DIALOG_HACKER_RESULT : Config.DIALOG_GENIUS_RESULT, obj.optString("role_id"),
                    getString(hacker ? R.string.hacker : R.string.genius), hacker ? R.layout.dialog_hacker_result : R.layout.dialog_genius_result);
        } else if (action.role.equals(Config.Police)) {
            SoundPoolManager.playSound(obj.optBoolean("result") ? Config.SOUNDPOOLSND_POSITIVE_FEEDBACK_TO_POLICE
                    : Config.SOUNDPOOLSND_NEGATIVE_FEEDBACK_TO_POLICE, 0);
        } else if (action.role.equals(Config.Nostradamus) && obj.optInt("side", -1) == 0) {
            // the Nostradamus, having looked, chooses its side once (ADD_NOSTRADAMUS_SIDE {side})
            showDialog(Config.DIALOG_ALERT_TWO_BUTTON, getString(R.string.nostradamus_side), "nostradamus", R.layout.dialog_two_button);
        }
        actionSound(action.role);
        onRoleAnswer(obj);
    }

    private void onRoleAnswer(JSONObject obj) {
        showNotice(obj.optString("message"));
        getRoomUsers();
    }

    /**
     * A bribe offered to the user, from the seats' answer {user_id, name, amount}: take it
     * (CHECK_BRIBE_OFFER) or turn it down (SET_REJECT_BRIBE) in dialog 45.
     */
    private void offerBribe(JSONObject bribe) {
        if (bribe == null)
            bribeShown = null;
        if (bribe == null || bribe.optString("user_id").equals(bribeShown))
            return;
        bribeShown = bribe.optString("user_id");
        sound(Config.SOUNDPOOLSND_BRIBE_RECIEVE);
        showDialog(Config.DIALOG_MONEY, getString(R.string.bribe_offer).replace("#", bribe.optString("name"))
                .replace("*", bribe.optString("amount")), getString(R.string.bribe), R.layout.dialog_money);
    }

    /**
     * The pushes of the role actions: a will read when its writer is out (10, dialog 16), the
     * last-move cards (31), and the news of a shot, a dynamite, a mason, Kane, the slaughterer or
     * a mafia action, which is shown (to the others than the one who acted, who has the route's
     * answer) before the seats are loaded again.
     */
    private static final String[] ROLE_NEWS = {Config.PUSH_MESSAGE_GUN, Config.PUSH_MAFIA_KILLER_NOTIFICATION,
            Config.PUSH_MAFIA_JOKER_NOTIFICATION, Config.PUSH_MAFIA_WIZARD_NOTIFICATION, Config.PUSH_GOD_NOTIFICATION,
            Config.PUSH_MASON_MESSAGE_NOTIFICATION};

    private boolean onRolePush(String action, int type, JSONObject data) {
        if (action.equals(Config.PUSH_NOTIFICATION) && (type == Config.PUSH_TYPE_INQUIRY_ACCEPT
                || type == Config.PUSH_TYPE_INQUIRY_REQUEST && !data.has("is_typing"))) {
            onInquiry(type, data);
            return true;
        }
        if (action.equals(Config.PUSH_WILL_NOTIFICATION)) {
            try {
                if (!data.optString("user_id").equals(myId())) {
                    sound(Config.SOUNDPOOLSND_WILL_FOUND);
                    showDialog(Config.DIALOG_SHOW_WILL, new JSONObject().put("user_id", data.optString("user_id"))
                            .put("name", data.optString("user_name")).put("will", data.optString("will")).toString(),
                            getString(R.string.will), R.layout.dialog_show_will);
                }
            } catch (JSONException e) {
                Log.e(TAG, "will: " + e.getMessage());
            }
            return true;
        }
        boolean news = java.util.Arrays.asList(ROLE_NEWS).contains(action) || action.equals(Config.PUSH_NOTIFICATION) && (type == Config.PUSH_TYPE_DYNAMITE_REACTION
                || type == Config.PUSH_TYPE_EXPLODE_FREEMASON || type == Config.PUSH_TYPE_KANE_MESSAGE
                || type == Config.PUSH_TYPE_SLAUGHTER_SUCCESS);
        if (action.equals(Config.PUSH_NOTIFICATION) && type == Config.PUSH_TYPE_LAST_MOVE) {
            if (data.optInt("card_id") != 0)
                post(EndPoints.GET_USER_LAST_MOVE, obj -> showDialog(Config.DIALOG_LAST_MOVE, obj.optString("card_id"),
                        obj.optString("user_name") + ": " + obj.optString("name"), R.layout.dialog_last_move),
                        "user_id_move", data.optString("user_id"));
            else if (data.optString("user_id").equals(myId()))
                post(EndPoints.GET_LAST_MOVES, obj -> showDialog(Config.DIALOG_SELECT_CARD, obj.getJSONArray("cards").toString(),
                        getString(R.string.last_move_cards), R.layout.dialog_choose_card));
            return true;
        } else if (news) {
            if (!data.optString("user_id").equals(myId()))
                showNotice(data.optString("message"));
            newsSound(type, data);
            getRoomUsers();
        }
        return news;
    }
    //endregion

    //region the inquiry
    private CountDownTimer inquiryTimer;

    /**
     * The inquiry icon asks for the inquiry (ADD_INQUIRY_REQUEST {chat_room_id}); the room hears
     * of each request (26) and of the answer once enough players asked (25).
     */
    private void initInquiry() {
        findViewById(R.id.inquiry_icon).setOnClickListener(v -> post(EndPoints.ADD_INQUIRY_REQUEST, obj -> {
        }));
        runInquiryTimer(0);
    }

    /**
     * A request {user_name, remain_time} is shown and heard, and the inquiry's time runs while the
     * seats mark those who asked; the answer {message} is shown and ends it.
     */
    private void onInquiry(int type, JSONObject data) {
        if (type == Config.PUSH_TYPE_INQUIRY_REQUEST) {
            showNotice(getString(R.string.user_has_inquiry_request).replace("#", data.optString("user_name")));
            media(Config.MEDIA_PLAYER_INQUIRY_REQUEST);
            runInquiryTimer(data.optInt("remain_time"));
            getRoomUsers();
        } else {
            showNotice(data.optString("message"));
            media(Config.MEDIA_PLAYER_ACCEPT_INQUIRY);
            runInquiryTimer(0);
        }
    }

    private void runInquiryTimer(int seconds) {
        if (inquiryTimer != null)
            inquiryTimer.cancel();
        TextView timer = findViewById(R.id.inquiry_timer);
        timer.setText(String.valueOf(seconds));
        timer.setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.inquiry_layout).setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
        setInquiryRunning(seconds > 0);
        adapter.notifyDataSetChanged();
        if (seconds > 0)
            inquiryTimer = new CountDownTimer(seconds * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timer.setText(String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    runInquiryTimer(0);
                }
            }.start();
    }
    //endregion

    //region sounds
    /**
     * Whether the roles of those out are shown (CHECK_SHOW_ROLES): then a death is heard by its
     * side.
     */
    private boolean rolesShown;

    /**
     * A SoundPoolManager sound (Config.SOUNDPOOLSND_*); it keeps the sound setting.
     */
    static void sound(int key) {
        SoundPoolManager.playSound(key, 0);
    }

    /**
     * A longer sound (Config.MEDIA_PLAYER_*).
     */
    void media(int id) {
        MediaPlayerManager.play(this, id);
    }

    /**
     * The ids of the players in the game, before the seats are loaded again.
     */
    private java.util.Set<String> inGame() {
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (Message m : messageArrayList) {
            String role = m.getUser().getRole();
            if (role != null && !role.isEmpty() && !role.toLowerCase().contains("dead"))
                ids.add(m.getUser().getId());
        }
        return ids;
    }

    /**
     * The seats were loaded again: the players who were in the game and are out now are heard, by
     * their sides where the roles of those out are shown.
     */
    private void deathSound(java.util.Set<String> before) {
        int out = 0, mafia = 0;
        for (Message m : messageArrayList) {
            String role = m.getUser().getRole() == null ? "" : m.getUser().getRole().toLowerCase();
            if (before.contains(m.getUser().getId()) && role.contains("dead")) {
                out++;
                if (role.contains("mafia"))
                    mafia++;
            }
        }
        if (out == 1)
            sound(!rolesShown ? Config.SOUNDPOOLSND_SOMEONE_KILLED : mafia == 1 ? Config.SOUNDPOOLSND_MAFIA_DIED
                    : Config.SOUNDPOOLSND_CIVILIAN_DIED);
        else if (out == 2)
            sound(!rolesShown ? Config.SOUNDPOOLSND_2SOMEONE_KILLED : mafia == 2 ? Config.SOUNDPOOLSND_2MAFIA_DIED
                    : mafia == 1 ? Config.SOUNDPOOLSND_MAFIA_AND_CIVILIAN_DIED : Config.SOUNDPOOLSND_2CIVILIAN_DIED);
        else if (out == 3)
            media(Config.MEDIA_PLAYER_THREE_DIED);
        else if (out > 3)
            media(Config.MEDIA_PLAYER_FOUR_DIED);
    }

    /**
     * A new phase from the one before: night falling and day breaking are heard.
     */
    static void phaseSound(int before, int after) {
        if (before > 0 && after != before && (before % 10 == 3 || after % 10 == 3))
            sound(Config.SOUNDPOOLSND_CHANGE_DAY_NIGHT);
    }

    /**
     * The sound of the user's own role action once its route has taken it.
     */
    private void actionSound(String role) {
        switch (role) {
            case Config.Doctor:
                sound(Config.SOUNDPOOLSND_DOCTOR_SELECTION);
                break;
            case Config.Sniper:
                sound(Config.SOUNDPOOLSND_SNIPER_VOTING);
                break;
            case Config.Hacker:
                sound(Config.SOUNDPOOLSND_HACKER_SELECTION);
                break;
            case Config.MafiaKiller:
                sound(Config.SOUNDPOOLSND_MAFIA_CHOOSING);
                break;
            case Config.MafiaWizard:
                sound(Config.SOUNDPOOLSND_WIZARD_OPERATION);
                break;
            case Config.MafiaJoker:
                sound(Config.SOUNDPOOLSND_JOKER_OPERATION);
                break;
            case Config.Gunman:
                sound(Config.SOUNDPOOLSND_GUNMAN_OPERATION);
                break;
            case Config.Guard:
                sound(Config.SOUNDPOOLSND_GUARD_OPERATION);
                break;
            case "bribe":
                sound(Config.SOUNDPOOLSND_BRIBE_OFFER);
                break;
            case Config.MafiaSpy:
                media(Config.MEDIA_PLAYER_SPYING);
                break;
            case Config.MafiaThief:
                media(Config.MEDIA_PLAYER_THIEVE);
                break;
            case Config.MafiaDynamite:
                media(Config.MEDIA_PLAYER_MAKE_DYNAMITE);
                break;
            case Config.MafiaPoison:
                media(Config.MEDIA_PLAYER_POISON_SOUND);
                break;
            case Config.Mayor:
                media(Config.MEDIA_PLAYER_DO_VETO);
                break;
            case Config.Investigator:
                media(Config.MEDIA_PLAYER_INVESTIGATOR_SOUND);
                break;
            case Config.Hunter:
                media(Config.MEDIA_PLAYER_HUNTER_SOUND);
                break;
            case Config.Constantine:
                media(Config.MEDIA_PLAYER_CONSTANTINE_EFFECT);
                break;
            case Config.Zodiac:
                media(Config.MEDIA_PLAYER_ZODIAC_EFFECT);
                break;
            case Config.JackSparrow:
                media(Config.MEDIA_PLAYER_JACK_EFFECT);
                break;
            case Config.Nostradamus:
                media(Config.MEDIA_PLAYER_ASTRONOMER_RESEARCH);
                break;
        }
    }

    /**
     * The sound of a role push: a shot (real or fake), the mafia killer's choice, the wizard's
     * spell, a new mason, the masons' explosion, the dynamite planted on the user, defused or gone
     * off, Kane's and the slaughter's marks.
     */
    private void newsSound(int type, JSONObject data) {
        switch (type) {
            case Config.PUSH_TYPE_GUN:
                sound(data.optInt("shot_type") == 1 ? Config.SOUNDPOOLSND_ORIGINAL_SHOT : Config.SOUNDPOOLSND_FAKE_SHOOT);
                break;
            case Config.PUSH_TYPE_MAFIA_KILLER:
                sound(Config.SOUNDPOOLSND_KILLIN_SOMEONE);
                break;
            case Config.PUSH_TYPE_WIZARD:
                sound(Config.SOUNDPOOLSND_WIZARDED);
                break;
            case Config.PUSH_TYPE_MASON_MESSAGE:
                media(Config.MEDIA_PLAYER_ADDING_MASON);
                break;
            case Config.PUSH_TYPE_EXPLODE_FREEMASON:
                media(Config.MEDIA_PLAYER_MASON_EXPLODE);
                break;
            case Config.PUSH_TYPE_KANE_MESSAGE:
                media(Config.MEDIA_PLAYER_KANE_EFFECT);
                break;
            case Config.PUSH_TYPE_SLAUGHTER_SUCCESS:
                media(Config.MEDIA_PLAYER_SLAUGHTER_EFFECT);
                break;
            case Config.PUSH_TYPE_DYNAMITE_REACTION:
                if (data.has("defused"))
                    media(data.optBoolean("defused") ? Config.MEDIA_PLAYER_DYNAMITE_DEFUSE : Config.MEDIA_PLAYER_DYNAMITE_EXPLODE);
                else if (data.optString("target_id").equals(myId()))
                    media(Config.MEDIA_PLAYER_HAVE_DYNAMITE);
                break;
        }
    }
    //endregion

    void showSnackbar(String message) {
        final Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG).setAction("Action", null);
        View snackBarView = snackbar.getView();

        snackBarView.setBackgroundColor(getResources().getColor(R.color.no_color));
        TextView textView = (TextView) snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTypeface(MyApplication.tf);
        textView.setTextColor(getResources().getColor(R.color.black));

        snackbar.show();
    }
}
