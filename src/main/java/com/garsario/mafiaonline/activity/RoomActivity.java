package com.garsario.mafiaonline.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.ChatRoomThreadAdapter;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.databinding.ActivityChatBinding;
import com.garsario.mafiaonline.fragment.StickerFrameFragment;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.helper.SocketListener;
import com.garsario.mafiaonline.helper.VoiceNoteRecorder;
import com.garsario.mafiaonline.model.Message;
import com.garsario.mafiaonline.model.User;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xiph.vorbis.player.VorbisPlayer;

/**
 * Text game room. Opened from the lobby with the extras chat_room_id ("0" = waiting table),
 * room_code, num_voice, owner_id and show_roles. Shows one chat cell per seat
 * (ChatRoomThreadAdapter); loading the seats, the room's WebSocket and the room pushes are
 * GameRoomActivity's.
 *
 * The static fields are the room state that ChatRoomThreadAdapter, GeneralDialogFragment and
 * SelectRolesActivity read; they are reset when a room opens and when it closes.
 */
public class RoomActivity extends GameRoomActivity<ChatRoomThreadAdapter>
        implements StickerFrameFragment.StickerSender {

    //region room state read by other classes
    public static Typeface tf;
    public static String chatRoomId = "0";
    public static String room_code = "0";
    public static boolean show_roles = false;
    /**
     * True while the user sits at the waiting table (chat_room_id "0"), before the game starts.
     */
    public static boolean isUserWaiting = true;
    public static boolean endOfGame = false;
    /**
     * Game phase; the adapter tests current_status % 10 == 1 for the talking phase.
     */
    public static int current_status = 0;
    public static boolean voting_flag = false;
    public static boolean lock_voting = false;
    /**
     * Adapter position of the cell that got the latest chat line, -1 for none.
     */
    public static int newMessagePositin = -1;
    /**
     * Seat ids picked by the dynamite / poison / guard / mafia-god roles, -1 for none.
     */
    public static int d_selected_id = -1;
    public static int p_selected_id = -1;
    public static int guard_selected_id = -1;
    public static int god_selected_id = -1;
    public static boolean inquiryTimerIsRunning = false;
    public static boolean is_stopping_voice = false;
    /**
     * Adapter position of the voice note being played, -1 for none.
     */
    public static int playing_sound_position = -1;
    //endregion

    /**
     * The room screen that owns the static state above; an older instance being destroyed after a
     * newer one opened leaves the state alone.
     */
    private static RoomActivity currentRoom;

    ActivityChatBinding binding;

    private String num_voice;

    /**
     * While the user waits at the table, every WAIT_TICK_MS a bot is asked for (ADD_BOT) and the
     * start is checked (CHECK_START_GAME).
     */
    public static final long WAIT_TICK_MS = 30_000;
    private final Handler waitHandler = new Handler(Looper.getMainLooper());
    private final Runnable waitTick = new Runnable() {
        @Override
        public void run() {
            if (!isUserWaiting)
                return;
            post(EndPoints.ADD_BOT, bot -> checkStartGame());
            waitHandler.postDelayed(this, WAIT_TICK_MS);
        }
    };
    private CountDownTimer phaseTimer;
    private boolean rolesAsked;
    private long lastTypingSent;
    private VoiceNoteRecorder recorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter's holders read the typeface as soon as they are created.
        tf = MyApplication.tf;
        resetRoomState();
        currentRoom = this;

        Intent intent = getIntent();
        setRoomId(valueOr(intent.getStringExtra("chat_room_id"), "0"));
        room_code = valueOr(intent.getStringExtra("room_code"), "0");
        num_voice = intent.getStringExtra("num_voice");
        owner_id = valueOr(intent.getStringExtra("owner_id"), "1");
        show_roles = intent.getBooleanExtra("show_roles", false);

        if (num_voice != null) {
            binding.numOfVoice.setTypeface(MyApplication.tf);
            binding.numOfVoice.setText(num_voice);
        }

        // The role is the game's; it is learned when the game starts.
        MyApplication.getInstance().getPrefManager().setRole(null);

        openRoom(binding.getRoot(), binding.messageOfChat, binding.sendBtn, binding.chatRecyclerView);
        initGameControls();
    }

    private void initGameControls() {
        binding.sendBtnMafia.setVisibility(View.GONE);
        binding.voteTable.setVisibility(View.GONE);
        binding.sendBtnMafia.setOnClickListener(v -> sendMessage("mafia"));
        binding.voteTable.setOnClickListener(v -> post(EndPoints.GET_USERS_VOTES, obj ->
                showDialog(Config.DIALOG_SHOW_CHART, obj.getJSONArray("votes").toString(),
                        getString(R.string.vote_table), R.layout.dialog_vote_table)));
        binding.endRequestTxt.setOnClickListener(v -> {
            if (!isUserWaiting && !endOfGame)
                showDialog(Config.DIALOG_END_REQUEST, getString(R.string.end_request_question), "end_request",
                        R.layout.dialog_two_button);
        });
        binding.yourRole.setOnClickListener(v -> showRole());
        // the role's action again, a bribe, the user's will
        binding.rolePanel.setOnClickListener(v -> offerRoleAction(current_status, true));
        binding.money.setOnClickListener(v -> {
            if (current_status % 10 == 3)
                offerBribe();
        });
        binding.roomWill.setOnClickListener(v -> {
            if (!isUserWaiting && !endOfGame)
                showDialog(Config.DIALOG_SET_WILL, "", getString(R.string.will), R.layout.dialog_set_will);
        });
        binding.notificationBar.setOnClickListener(v -> {
            if (gameInfo != null)
                showDialog(Config.DIALOG_GAME_INFORMATION, gameInfo.toString(), getString(R.string.game_info),
                        R.layout.dialog_game_info);
        });
        binding.emojiMessage.setOnClickListener(v -> new StickerSheet().show(getSupportFragmentManager(), "stickers"));
        // The record panel's note goes to the room (flag 6) in Base64; its echo fills the own cell.
        recorder = new VoiceNoteRecorder(this, binding.recordPanel, clip -> sendFrame(Config.PUSH_TYPE_VOICE,
                "all_and_me", "voice_message", Base64.encodeToString(clip, Base64.DEFAULT)));
        binding.chatAudioSendButton.setOnClickListener(v -> recorder.toggle());
        binding.messageOfChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // the typing sign, at most once in three seconds
                long now = System.currentTimeMillis();
                if (s.length() > 0 && SocketListener.socket_is_open && now - lastTypingSent > 3000) {
                    lastTypingSent = now;
                    sendFrame(Config.PUSH_TYPE_IS_TYPING, "all", "is_typing", 1);
                }
            }
        });
        waitHandler.postDelayed(waitTick, WAIT_TICK_MS);
    }

    //region the game
    /**
     * CHECK_START_GAME {room_code} → {start, chat_room_id | num_players, capacity}: a game started
     * while its push was missed is entered; otherwise the table's count is shown.
     */
    private void checkStartGame() {
        post(EndPoints.CHECK_START_GAME, obj -> {
            if (!isUserWaiting)
                return;
            if (obj.optBoolean("start")) {
                enterGame(obj.getString("chat_room_id"));
                getRoomUsers();
            } else {
                binding.timer.setText(obj.optInt("num_players") + " / " + obj.optInt("capacity"));
            }
        });
    }

    /**
     * The game has started: the role is asked for once (askRole), its phase's action is offered
     * once it is known (a game entered again at night), and the table's ticks stop.
     */
    @Override
    void onGameStarted() {
        if (rolesAsked)
            return;
        rolesAsked = true;
        waitHandler.removeCallbacks(waitTick);
        askRole(binding.yourRole, shown -> show_roles = shown, () -> {
            showGameControls();
            offerRoleAction(current_status, false);
        });
    }

    private void showRole() {
        showRole(binding.yourRole, true);
    }

    private void showGameControls() {
        String role = myRole();
        boolean playing = !isUserWaiting && !endOfGame;
        binding.sendBtnMafia.setVisibility(playing && role != null && role.toLowerCase().contains("mafia") ? View.VISIBLE : View.GONE);
        binding.voteTable.setVisibility(playing && voting_flag ? View.VISIBLE : View.GONE);
    }

    /**
     * The phase from a room answer, END_STATUS / END_SUB_STATUS or push 29: {status, sub_status,
     * voting, lock_voting, remain_time, num_mafia, num_civilian}. The phase's time runs on the
     * timer; when it is up the client reports it (END_STATUS {status}) and takes the phase the
     * server answers.
     */
    private void applyPhase(JSONObject obj) {
        int before = current_status;
        current_status = obj.optInt("status", current_status);
        phaseSound(before, current_status);
        voting_flag = obj.optBoolean("voting", false);
        lock_voting = obj.optBoolean("lock_voting", false);
        binding.numberMafia.setText(String.valueOf(obj.optInt("num_mafia")));
        binding.numberCivilian.setText(String.valueOf(obj.optInt("num_civilian")));
        showGameControls();
        offerRoleAction(current_status, false);
        if (phaseTimer != null)
            phaseTimer.cancel();
        int seconds = obj.optInt("remain_time", 0);
        if (isUserWaiting || endOfGame)
            return;
        binding.timer.setText(String.valueOf(seconds));
        if (seconds <= 0)
            return;
        phaseTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.timer.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.timer.setText("0");
                sound(Config.SOUNDPOOLSND_TIMES_UP);
                int status = current_status;
                post(EndPoints.END_STATUS, answer -> {
                    applyPhase(answer);
                    if (current_status != status)
                        getRoomUsers();
                }, "status", String.valueOf(status));
            }
        };
        phaseTimer.start();
    }

    /**
     * The seats' answer also names the players that the user sees marked: the dynamite's and the
     * poison's targets, and whom the guard and the mafia god chose.
     */
    @Override
    void onRoomLoaded(JSONObject obj) {
        d_selected_id = obj.optInt("dynamite_id", -1);
        p_selected_id = obj.optInt("poison_id", -1);
        guard_selected_id = obj.optInt("guard_id", -1);
        god_selected_id = obj.optInt("god_id", -1);
        applyPhase(obj);
        if (obj.optBoolean("end_game") && !endOfGame) {
            checkEndGame();
        } else if (!isUserWaiting && current_status > 0 && myRole() == null) {
            onGameStarted();
        }
    }

    @Override
    Message readSeat(JSONObject seat) throws JSONException {
        Message message = parseSeat(seat);
        if (seat.has("request_status") && !seat.isNull("request_status"))
            message.setRequest_status(seat.getInt("request_status"));
        message.setInquiry_request(seat.optBoolean("inquiry_request", false));
        return message;
    }

    @Override
    boolean votingOpen() {
        return voting_flag && !lock_voting;
    }

    /**
     * After the end, a long press on a player opens the spoil report (dialog 29) with every other
     * player, that one ticked.
     */
    private void onCellLongClick(int position) {
        if (!endOfGame || position < 0 || position >= messageArrayList.size())
            return;
        JSONArray players = new JSONArray();
        try {
            for (Message m : messageArrayList) {
                User u = m.getUser();
                if (!u.getId().equals(myId()) && (u.getIs_bot() == null || !u.getIs_bot()))
                    players.put(new JSONObject().put("user_id", u.getId()).put("name", u.getName()));
            }
        } catch (JSONException e) {
            return;
        }
        showDialog(Config.DIALOG_SPOIL_REPORT, players.toString(), messageArrayList.get(position).getUser().getId(),
                R.layout.dialog_spoil_report);
    }

    @Override
    void onGameEnded() {
        endOfGame = true;
        voting_flag = false;
        if (phaseTimer != null)
            phaseTimer.cancel();
        showGameControls();
    }

    @Override
    boolean gameOver() {
        return endOfGame;
    }

    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String userText, int fragment_code) {
        if (fragment_code == Config.DIALOG_SPOIL_REPORT)
            post(EndPoints.USER_SPOIL_REPORT, obj -> showSnackbar(obj.optString("message")), "users", userText);
        else
            super.onOkClicked(dialog, userText, fragment_code);
    }

    /**
     * The room's own pushes: the phase (29), end requests (9), tips (35), the typing sign (26),
     * voice notes (6) and stickers (37).
     */
    @Override
    void onGamePush(String action, int type, JSONObject data) {
        String user_id = data.optString("user_id", "");
        int position = findUserPosition(user_id);
        if (action.equals(Config.PUSH_REQUEST_END_NOTIFICATION)) {
            if (position != -1)
                messageArrayList.get(position).setEnd_request(true);
            binding.endRequestTxt.setText(String.valueOf(data.optInt("num_request")));
            adapter.notifyDataSetChanged();
            return;
        }
        switch (type) {
            case Config.PUSH_TYPE_END_SUBSTATUS:
                applyPhase(data);
                getRoomUsers();
                break;
            case Config.PUSH_TYPE_ADD_TIP:
                media(Config.MEDIA_PLAYER_TIP_EFFECT);
                binding.notificationBar.setText(getString(R.string.tip_given).replace("#", data.optString("user_name"))
                        .replace("*", data.optString("num_tips")));
                break;
            case Config.PUSH_TYPE_IS_TYPING:
                if (position != -1 && data.has("is_typing") && !user_id.equals(myId()))
                    binding.tagMessage.setText(getString(R.string.is_typing).replace("#",
                            messageArrayList.get(position).getUser().getName()));
                break;
            case Config.PUSH_TYPE_VOICE:
                // The note comes without its clip: VOICE_TO_LISTEN {user_id_voice} → {voice_message}.
                if (position != -1 && !user_id.equals(myId()))
                    sound(Config.SOUNDPOOLSND_RECIEVING_VOICE_MESSAGE);
                if (position != -1)
                    post(EndPoints.VOICE_TO_LISTEN, obj -> {
                        int at = findUserPosition(user_id);
                        if (at == -1)
                            return;
                        messageArrayList.get(at).setVoice_message(obj.getString("voice_message"));
                        messageArrayList.get(at).setVoice_status(null);
                        setNewMessagePosition(at);
                        adapter.notifyDataSetChanged();
                    }, "user_id_voice", user_id);
                break;
            case Config.PUSH_TYPE_STICKER:
                if (position != -1) {
                    messageArrayList.get(position).setRequest_status(data.optInt("sticker"));
                    setNewMessagePosition(position);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * StickerFrameFragment's tap on an own sticker: it goes to the room (flag 37) and shows on the
     * sender's cell with the echo.
     */
    @Override
    public void sendSticker(String code) {
        sendFrame(Config.PUSH_TYPE_STICKER, "all_and_me", "sticker", Integer.parseInt(code));
    }

    /**
     * The sticker panel: StickerFrameFragment in a bottom sheet, which it closes once a sticker is
     * sent.
     */
    public static class StickerSheet extends BottomSheetDialogFragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(requireContext());
            frame.setId(R.id.fragment_container);
            return frame;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            if (savedInstanceState == null)
                getChildFragmentManager().beginTransaction().add(R.id.fragment_container, new StickerFrameFragment()).commitNow();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        recorder.onPermissionResult(requestCode, grantResults);
    }
    //endregion

    @Override
    ChatRoomThreadAdapter createAdapter(Handler playBackHandler) {
        return new ChatRoomThreadAdapter(this, messageArrayList, playBackHandler, null, this,
                new ChatRoomThreadAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        onCellClick(view, position);
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                        onCellLongClick(position);
                    }

                    @Override
                    public void onRequest(int stickerPosition) {
                    }
                });
    }

    //region room state for GameRoomActivity
    @Override
    String roomId() {
        return chatRoomId;
    }

    @Override
    String roomCode() {
        return room_code;
    }

    @Override
    void setRoomId(String roomId) {
        chatRoomId = roomId;
        isUserWaiting = chatRoomId.equals("0");
    }

    @Override
    boolean isWaiting() {
        return isUserWaiting;
    }

    @Override
    int newMessagePosition() {
        return newMessagePositin;
    }

    @Override
    void setNewMessagePosition(int position) {
        newMessagePositin = position;
    }

    @Override
    int playingSoundPosition() {
        return playing_sound_position;
    }

    @Override
    void clearPlayingSound() {
        playing_sound_position = -1;
        is_stopping_voice = false;
    }

    @Override
    VorbisPlayer player() {
        return ChatRoomThreadAdapter.vorbisPlayer;
    }

    @Override
    void stopAnimations() {
        adapter.stopAllAnimations();
    }

    @Override
    void setInquiryRunning(boolean running) {
        inquiryTimerIsRunning = running;
    }

    @Override
    void closeRoomState() {
        waitHandler.removeCallbacks(waitTick);
        if (phaseTimer != null)
            phaseTimer.cancel();
        if (recorder != null)
            recorder.release();
        if (currentRoom == this) {
            resetRoomState();
            currentRoom = null;
        }
    }

    /**
     * POST EndPoints.GAME_ROOM ({uid}) {user_token, chat_room_id, room_code, owner_id} →
     * {expire, error, chat_room_id, users:[{user_id, name, role, vote, level, image_id, user_number,
     * on_off, …, message, voice_message, created_at, end_request}]}.
     */
    @Override
    String roomEndPoint() {
        return EndPoints.GAME_ROOM;
    }

    @Override
    String roomName() {
        return "game";
    }
    //endregion

    /**
     * Puts the shared room state back to "no room", so a closed room leaves nothing behind for the
     * next room or for the screens that read these fields.
     */
    private static void resetRoomState() {
        chatRoomId = "0";
        room_code = "0";
        show_roles = false;
        isUserWaiting = true;
        endOfGame = false;
        current_status = 0;
        voting_flag = false;
        lock_voting = false;
        newMessagePositin = -1;
        d_selected_id = -1;
        p_selected_id = -1;
        guard_selected_id = -1;
        god_selected_id = -1;
        inquiryTimerIsRunning = false;
        is_stopping_voice = false;
        playing_sound_position = -1;
    }
}
