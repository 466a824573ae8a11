package com.garsario.mafiaonline.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.garsario.mafiaonline.adapter.ChatRoomThreadAdapter;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.databinding.ActivityChatBinding;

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
public class RoomActivity extends GameRoomActivity<ChatRoomThreadAdapter> {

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

        openRoom(binding.getRoot(), binding.messageOfChat, binding.sendBtn, binding.chatRecyclerView);
    }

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
    void closeRoomState() {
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
