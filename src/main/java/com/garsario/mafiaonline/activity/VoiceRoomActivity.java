package com.garsario.mafiaonline.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.garsario.mafiaonline.adapter.VoiceRoomAdapter;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.databinding.ActivityVoiceRoomBinding;
import com.garsario.mafiaonline.model.Message;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xiph.vorbis.player.VorbisPlayer;

/**
 * Voice game room. Opened from the lobby with the extras chat_room_id ("0" = waiting table),
 * room_code, owner_id, show_roles, enter_option ("1" player, "2" supervisor,
 * "3" audience) and, for the audience, num_audience. Shows one cell per seat (VoiceRoomAdapter);
 * loading the seats, the room's WebSocket and the room pushes are GameRoomActivity's.
 *
 * The static fields are the room state that VoiceRoomAdapter, GeneralDialogFragment and
 * SelectRolesActivity read; they are reset when a room opens and when it closes.
 */
public class VoiceRoomActivity extends GameRoomActivity<VoiceRoomAdapter> {

    //region room state read by other classes
    public static Typeface tf;
    public static String chatRoomId = "0";
    public static String room_code = "0";
    /**
     * The opposite of the show_roles extra: dead members' roles stay hidden.
     */
    public static boolean hide_roles = true;
    /**
     * True while the user sits at the waiting table (chat_room_id "0"), before the game starts.
     */
    public static boolean isUserWaiting = true;
    public static boolean endOfGame = false;
    /**
     * Game phase; the adapter tests current_status % 10 == 1 for the talking phase.
     */
    public static int current_status = 0;
    public static int current_substatus_id = 0;
    /**
     * Seat number of the member speaking now / next (0 for none), and the two defenders' user ids
     * in the defence phase (0 for none).
     */
    public static int ongoing_speech_num = 0;
    public static int next_speech_num = 0;
    public static int defender1_id = 0;
    public static int defender2_id = 0;
    /**
     * User id of the room's supervisor, 0 when the room has none.
     */
    public static int supervisor_id = 0;
    public static boolean voting_flag = false;
    public static boolean lock_voting = false;
    /**
     * Adapter position of the cell that got the latest chat line, -1 for none.
     */
    public static int newMessagePositin = -1;
    /**
     * Seat ids picked by the dynamite / poison / guard / mafia-god roles, -1 for none.
     */
    public static int dynamite_selected_id = -1;
    public static int poison_selected_id = -1;
    public static int guard_selected_id = -1;
    public static int god_selected_id = -1;
    public static boolean inquiryTimerIsRunning = false;
    public static boolean is_stoping_voice = false;
    /**
     * Adapter position of the voice note being played, -1 for none.
     */
    public static int playing_sound_position = -1;
    //endregion

    /**
     * The room screen that owns the static state above; an older instance being destroyed after a
     * newer one opened leaves the state alone.
     */
    private static VoiceRoomActivity currentRoom;

    ActivityVoiceRoomBinding binding;

    private String enter_option;
    private String num_audience;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoiceRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter's holders read the typeface as soon as they are created.
        tf = MyApplication.tf;
        resetRoomState();
        currentRoom = this;

        Intent intent = getIntent();
        setRoomId(valueOr(intent.getStringExtra("chat_room_id"), "0"));
        room_code = valueOr(intent.getStringExtra("room_code"), "0");
        owner_id = valueOr(intent.getStringExtra("owner_id"), "1");
        hide_roles = !intent.getBooleanExtra("show_roles", false);
        enter_option = valueOr(intent.getStringExtra("enter_option"), "1");
        num_audience = intent.getStringExtra("num_audience");

        if (num_audience != null) {
            binding.numberViewerText.setTypeface(MyApplication.tf);
            binding.numberViewerText.setText(num_audience);
        }
        // The audience only watches and listens: no chat input.
        if (isAudience()) {
            binding.messageOfChat.setVisibility(View.GONE);
            binding.sendBtn.setVisibility(View.GONE);
        }

        openRoom(binding.getRoot(), binding.messageOfChat, binding.sendBtn, binding.chatRecyclerView);
    }

    @Override
    VoiceRoomAdapter createAdapter(Handler playBackHandler) {
        return new VoiceRoomAdapter(this, messageArrayList, playBackHandler, null, this,
                new VoiceRoomAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        onCellClick(view, position);
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }

                    @Override
                    public void onRequest(int stickerPosition) {
                    }
                });
    }

    private boolean isAudience() {
        return "3".equals(enter_option);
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
        is_stoping_voice = false;
    }

    @Override
    VorbisPlayer player() {
        return VoiceRoomAdapter.vorbisPlayer;
    }

    @Override
    void stopAnimations() {
        adapter.stopAllAnimations();
    }

    @Override
    void closeRoomState() {
        if (currentRoom == this) {
            resetRoomState();
            currentRoom = null;
        }
    }

    /**
     * POST EndPoints.VOICE_ROOM ({uid}) {user_token, chat_room_id, room_code, owner_id,
     * enter_option} → {expire, error, chat_room_id, supervisor_id, users:[…same seat fields as the
     * text room, plus is_speeched]}.
     */
    @Override
    String roomEndPoint() {
        return EndPoints.VOICE_ROOM;
    }

    @Override
    String roomName() {
        return "voice";
    }

    /**
     * The audience does not chat.
     */
    @Override
    boolean canChat() {
        return !isAudience();
    }

    @Override
    void showLoading(boolean show) {
        binding.loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    void onRoomLoaded(JSONObject obj) {
        supervisor_id = obj.optInt("supervisor_id", supervisor_id);
    }

    @Override
    Message readSeat(JSONObject seat) throws JSONException {
        Message message = parseSeat(seat);
        message.setIs_speeched(seat.optBoolean("is_speeched", false));
        return message;
    }

    @Override
    void putParams(Map<String, String> params) {
        params.put("enter_option", enter_option);
    }
    //endregion

    /**
     * Puts the shared room state back to "no room", so a closed room leaves nothing behind for the
     * next room or for the screens that read these fields.
     */
    private static void resetRoomState() {
        chatRoomId = "0";
        room_code = "0";
        hide_roles = true;
        isUserWaiting = true;
        endOfGame = false;
        current_status = 0;
        current_substatus_id = 0;
        ongoing_speech_num = 0;
        next_speech_num = 0;
        defender1_id = 0;
        defender2_id = 0;
        supervisor_id = 0;
        voting_flag = false;
        lock_voting = false;
        newMessagePositin = -1;
        dynamite_selected_id = -1;
        poison_selected_id = -1;
        guard_selected_id = -1;
        god_selected_id = -1;
        inquiryTimerIsRunning = false;
        is_stoping_voice = false;
        playing_sound_position = -1;
    }
}
