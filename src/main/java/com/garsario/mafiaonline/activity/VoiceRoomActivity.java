package com.garsario.mafiaonline.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.adapter.VoiceRoomAdapter;
import com.garsario.mafiaonline.app.Config;
import com.garsario.mafiaonline.app.EndPoints;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.databinding.ActivityVoiceRoomBinding;
import com.garsario.mafiaonline.helper.GeneralDialogFragment;
import com.garsario.mafiaonline.model.Message;
import com.garsario.mafiaonline.model.User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xiph.vorbis.player.VorbisPlayer;

/**
 * Voice game room. Opened from the lobby with the extras chat_room_id ("0" = waiting table),
 * room_code, owner_id, show_roles, enter_option ("1" player, "2" supervisor,
 * "3" audience) and, for the audience, num_audience. Shows one cell per seat (VoiceRoomAdapter);
 * loading the seats, the room's WebSocket and the room pushes, the role and its actions, the will,
 * the vote and the end are GameRoomActivity's.
 *
 * Players speak in turn: the seat whose turn it is sends its microphone as numbered frames of
 * 8 kHz mono 16-bit PCM (flag 22) over the room's socket, and everyone else plays them. The
 * supervisor pauses the game and gives the floor; the audience watches, bets and rates players.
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

    /**
     * Live sound: 8 kHz, mono, 16-bit PCM, read and played in buffers of the smallest size times
     * the server's buffer_size (MainActivity.multipy_buffer_size).
     */
    private static final int SAMPLE_RATE = 8000;

    ActivityVoiceRoomBinding binding;

    private String enter_option;
    private String num_audience;
    private boolean paused;
    private boolean rolesAsked;
    private CountDownTimer phaseTimer;

    private volatile boolean speaking;
    /**
     * The recorder of the current turn at the microphone; an older reading thread ends when it is
     * no longer this one.
     */
    private volatile AudioRecord speechRecord;
    private AudioTrack speakerTrack;
    /**
     * The last frame played of each speaker; a speaker's frame 1 starts a new stream.
     */
    private final Map<String, Integer> lastFrames = new HashMap<>();
    private BroadcastReceiver soundReceiver;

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

        binding.numberViewerText.setTypeface(MyApplication.tf);
        if (num_audience != null) {
            binding.numberViewerText.setText(num_audience);
        }
        // The audience only watches and listens: no chat input.
        if (isAudience()) {
            binding.messageOfChat.setVisibility(View.GONE);
            binding.sendBtn.setVisibility(View.GONE);
        }
        // The role is the game's; a player learns it when the game starts.
        MyApplication.getInstance().getPrefManager().setRole(null);

        openRoom(binding.getRoot(), binding.messageOfChat, binding.sendBtn, binding.chatRecyclerView);
        initVoiceControls();
    }

    private void initVoiceControls() {
        binding.speechIcon.setOnClickListener(v -> {
            if (speaking)
                stopSpeaking();
            else
                startSpeaking();
        });
        binding.nextOne.setOnClickListener(v -> {
            stopSpeaking();
            post(EndPoints.GET_NEXT_SPEECH, this::applyPhase);
        });
        binding.likeMessage.setOnClickListener(v -> react(Config.PUSH_TYPE_LIKE_REACTION));
        binding.dislikeMessage.setOnClickListener(v -> react(Config.PUSH_TYPE_DISLIKE_REACTION));
        binding.sosoMessage.setOnClickListener(v -> react(Config.PUSH_TYPE_SOSO_REACTION));
        binding.challengeMessage.setOnClickListener(v -> react(Config.PUSH_TYPE_CHALLENGE_REACTION));
        binding.btnTogglePlay.setOnClickListener(v ->
                post(paused ? EndPoints.RESUME_GAME : EndPoints.PAUSE_GAME, this::applyPhase));
        binding.supervisorAvatar.setOnClickListener(v -> onSupervisorTap());
        binding.numberViewer.setOnClickListener(v -> post(EndPoints.GET_ALL_VIEWERS, obj ->
                showDialog(Config.DIALOG_SHOW_VIEWER, obj.getJSONArray("viewers").toString(),
                        getString(R.string.voice_viewers), R.layout.dialog_show_viewers)));
        // a viewer bets on the winner; a player offers a bribe at night
        binding.money.setOnClickListener(v -> {
            if (isAudience())
                showDialog(Config.DIALOG_BET_VIEWER, getString(R.string.voice_bet_question), getString(R.string.voice_bet),
                        R.layout.dialog_bet_viewer);
            else if (current_status % 10 == 3)
                offerBribe();
        });
        // the role's action again, the user's will
        binding.rolePanel.setOnClickListener(v -> offerRoleAction(current_status, true));
        binding.roomWill.setOnClickListener(v -> {
            if (playing() && mySeat() != 0)
                showDialog(Config.DIALOG_SET_WILL, "", getString(R.string.will), R.layout.dialog_set_will);
        });
        binding.ratingViewer.setOnClickListener(v -> showDialog(Config.DIALOG_RATING_VIEWER, players().toString(),
                getString(R.string.voice_rate_players), R.layout.dialog_raiting_viewer));
        binding.voteTable.setOnClickListener(v -> post(EndPoints.GET_USERS_VOTES, obj ->
                showDialog(Config.DIALOG_SHOW_CHART, obj.getJSONArray("votes").toString(),
                        getString(R.string.vote_table), R.layout.dialog_vote_table)));
        binding.yourRole.setOnClickListener(v -> showRole(binding.yourRole, true));
        binding.notificationBar.setOnClickListener(v -> {
            if (gameInfo != null)
                showDialog(Config.DIALOG_GAME_INFORMATION, gameInfo.toString(), getString(R.string.game_info),
                        R.layout.dialog_game_info);
        });

        // Live sound and reactions come on actions of their own.
        soundReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onSoundPush(intent);
            }
        };
        IntentFilter filter = new IntentFilter(Config.PUSH_VOICE_MESSAGE_NOTIFICATION);
        filter.addAction(Config.PUSH_REACTION_NOTIFICATION);
        LocalBroadcastManager.getInstance(this).registerReceiver(soundReceiver, filter);
        showControls();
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
                    public void onRequest(int position) {
                        // A reaction's animation has ended; a challenge stays until it is taken.
                        if (position < messageArrayList.size()) {
                            Message message = messageArrayList.get(position);
                            if (message.getRequest_status() != null && message.getRequest_status() != 4)
                                message.setRequest_status(null);
                        }
                    }
                });
    }

    private boolean isAudience() {
        return "3".equals(enter_option);
    }

    private boolean isSupervisor() {
        return supervisor_id != 0 && String.valueOf(supervisor_id).equals(myId());
    }

    /**
     * The user's seat number while they are in the game, 0 otherwise.
     */
    private int mySeat() {
        int position = findUserPosition(myId());
        if (position == -1)
            return 0;
        User me = messageArrayList.get(position).getUser();
        boolean out = me.getRole() != null && me.getRole().toLowerCase().contains("dead");
        return me.getUser_number() == null || out ? 0 : me.getUser_number();
    }

    private boolean playing() {
        return !isUserWaiting && !endOfGame && current_status > 0;
    }

    //region the phase and the floor
    /**
     * The phase and the floor from a room answer, a voice route's answer or push 29: {status,
     * sub_status, voting, lock_voting, remain_time, num_mafia, num_civilian, supervisor_id, paused,
     * ongoing_speech_num, next_speech_num, defender1_id, defender2_id, num_audience}. The phase's
     * time runs on the timer unless the game is paused; when it is up a player reports it
     * (END_STATUS_VOICE {status, sub_status}) and takes the phase the server answers.
     */
    private void applyPhase(JSONObject obj) {
        int before = current_status, speaker = ongoing_speech_num;
        current_status = obj.optInt("status", current_status);
        phaseSound(before, current_status);
        current_substatus_id = obj.optInt("sub_status", current_substatus_id);
        voting_flag = obj.optBoolean("voting", voting_flag);
        lock_voting = obj.optBoolean("lock_voting", lock_voting);
        supervisor_id = obj.optInt("supervisor_id", supervisor_id);
        paused = obj.optBoolean("paused", paused);
        ongoing_speech_num = obj.optInt("ongoing_speech_num", ongoing_speech_num);
        if (ongoing_speech_num != 0 && ongoing_speech_num != speaker)
            media(Config.MEDIA_PLAYER_NEXT_ONE);
        next_speech_num = obj.optInt("next_speech_num", next_speech_num);
        defender1_id = obj.optInt("defender1_id", defender1_id);
        defender2_id = obj.optInt("defender2_id", defender2_id);
        if (obj.has("num_audience"))
            binding.numberViewerText.setText(String.valueOf(obj.optInt("num_audience")));
        if (obj.has("num_mafia")) {
            binding.numberMafia.setText(String.valueOf(obj.optInt("num_mafia")));
            binding.numberCivilian.setText(String.valueOf(obj.optInt("num_civilian")));
        }
        showControls();
        offerRoleAction(current_status, false);
        adapter.notifyDataSetChanged();
        if (obj.has("remain_time"))
            runPhaseTimer(obj.optInt("remain_time", 0));
    }

    private void runPhaseTimer(int seconds) {
        if (phaseTimer != null)
            phaseTimer.cancel();
        if (!playing())
            return;
        binding.timer.setText(String.valueOf(seconds));
        if (seconds <= 0 || paused)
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
                if (mySeat() == 0)
                    return;
                int status = current_status;
                post(EndPoints.END_STATUS_VOICE, answer -> {
                    applyPhase(answer);
                    if (current_status != status)
                        getRoomUsers();
                }, "status", String.valueOf(status), "sub_status", String.valueOf(current_substatus_id));
            }
        };
        phaseTimer.start();
    }

    /**
     * What the user may do now: speak and pass the floor in their turn (the supervisor passes it
     * too), react to another's speech, pause as the supervisor, bet and rate as a viewer, offer a
     * bribe as a player, and see the vote table while voting is open.
     */
    private void showControls() {
        boolean talking = playing() && current_status % 10 == 1 && !paused;
        boolean myTurn = talking && ongoing_speech_num != 0 && ongoing_speech_num == mySeat();
        binding.speechLayout.setVisibility(myTurn ? View.VISIBLE : View.GONE);
        binding.speechGif.setVisibility(speaking ? View.VISIBLE : View.GONE);
        binding.nextOne.setVisibility(myTurn || talking && isSupervisor() && ongoing_speech_num != 0 ? View.VISIBLE : View.GONE);
        binding.reactionLayout.setVisibility(talking && ongoing_speech_num != 0 && !myTurn && !isSupervisor() ? View.VISIBLE : View.GONE);
        binding.challengeMessage.setVisibility(mySeat() != 0 ? View.VISIBLE : View.GONE);
        binding.supervisorLayout.setVisibility(supervisor_id != 0 ? View.VISIBLE : View.GONE);
        binding.btnTogglePlay.setVisibility(isSupervisor() && playing() ? View.VISIBLE : View.GONE);
        binding.money.setVisibility((isAudience() || mySeat() != 0) && playing() ? View.VISIBLE : View.GONE);
        binding.ratingViewerLayout.setVisibility(isAudience() && playing() ? View.VISIBLE : View.GONE);
        binding.voteTable.setVisibility(playing() && voting_flag ? View.VISIBLE : View.GONE);
        if (speaking && !myTurn)
            stopSpeaking();
    }
    //endregion

    //region live sound
    /**
     * The microphone goes to the room while it is the user's turn: each buffer read is one frame
     * {flag 22, message: Base64 PCM, frame: 1, 2, …}, sent from the main thread.
     */
    private void startSpeaking() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            showSnackbar(getString(R.string.dont_access_to_microphone));
            return;
        }
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                * MainActivity.multipy_buffer_size;
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            showSnackbar(getString(R.string.dont_access_to_microphone));
            return;
        }
        record.startRecording();
        speechRecord = record;
        speaking = true;
        new Thread(() -> {
            byte[] buffer = new byte[size];
            int frame = 1;
            while (speaking && speechRecord == record) {
                int read = record.read(buffer, 0, size);
                if (read < 0)
                    break;
                if (read == 0)
                    continue;
                final String pcm = Base64.encodeToString(buffer, 0, read, Base64.NO_WRAP);
                final int number = frame++;
                runOnUiThread(() -> {
                    if (speaking && speechRecord == record)
                        sendFrame(Config.PUSH_TYPE_VOICE_MESSAGE, "all", "message", pcm, "frame", number);
                });
            }
            // only this thread stops and frees the microphone, so neither races the other
            if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
                record.stop();
            record.release();
        }).start();
        showControls();
    }

    private void stopSpeaking() {
        if (!speaking)
            return;
        // the reading thread sees this, stops the microphone and frees it
        speaking = false;
        showControls();
    }

    /**
     * Live sound (22) and reactions (21, and 6 for a challenge). A frame of another member is
     * played when it is newer than the last one played of them; its sender shows as speaking. A
     * reaction shows on its cell: like, dislike and so-so on the speaker's (user_id_m), a challenge
     * and its acceptance on the challenger's (user_id).
     */
    private void onSoundPush(Intent intent) {
        JSONObject data;
        try {
            data = new JSONObject(valueOr(intent.getStringExtra("data"), "{}"));
        } catch (JSONException e) {
            return;
        }
        if (!data.optString("chat_room_id", roomId()).equals(roomId()))
            return;
        String from = data.optString("user_id");
        if (Config.PUSH_REACTION_NOTIFICATION.equals(intent.getAction())) {
            int kind = data.optInt("reaction", intent.getIntExtra("type", 0));
            String on = kind <= Config.PUSH_TYPE_SOSO_REACTION ? data.optString("user_id_m") : from;
            int position = findUserPosition(on);
            if (position != -1 && kind >= Config.PUSH_TYPE_LIKE_REACTION && kind <= Config.PUSH_TYPE_CHALLENGE_ACCEPTED) {
                // the sound is for the one disliked or whose challenge was taken
                if ((kind == Config.PUSH_TYPE_DISLIKE_REACTION || kind == Config.PUSH_TYPE_CHALLENGE_ACCEPTED) && on.equals(myId()))
                    media(kind == Config.PUSH_TYPE_DISLIKE_REACTION ? Config.MEDIA_PLAYER_DISLIKE : Config.MEDIA_PLAYER_ACCEPT_CHALLENGE);
                messageArrayList.get(position).setRequest_status(kind - 2);
                adapter.notifyItemChanged(position);
            }
            return;
        }
        if (from.equals(myId()))
            return;
        int frame = data.optInt("frame");
        Integer last = lastFrames.get(from);
        if (frame == 1 || last == null)
            last = 0;
        if (frame <= last)
            return;
        lastFrames.put(from, frame);
        if (speakerTrack == null) {
            int size = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
                    * MainActivity.multipy_buffer_size;
            speakerTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
            speakerTrack.play();
        }
        byte[] pcm = Base64.decode(data.optString("message"), Base64.DEFAULT);
        speakerTrack.write(pcm, 0, pcm.length, AudioTrack.WRITE_NON_BLOCKING);
        int position = findUserPosition(from);
        if (position != -1 && !Boolean.TRUE.equals(messageArrayList.get(position).getIs_speeching())) {
            messageArrayList.get(position).setIs_speeching(true);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * A reaction to the speaker goes to the whole room (21); a like or dislike is also counted
     * (USERS_SET_LIKE, once a player). A challenge asks the speaker for the floor next.
     */
    private void react(int kind) {
        Message speaker = null;
        for (Message m : messageArrayList)
            if (m.getUser().getUser_number() != null && m.getUser().getUser_number() == ongoing_speech_num)
                speaker = m;
        if (speaker == null)
            return;
        String speakerId = speaker.getUser().getId();
        sendFrame(Config.PUSH_TYPE_REACTION, "all_and_me", "reaction", kind, "user_id_m", speakerId);
        if (kind == Config.PUSH_TYPE_LIKE_REACTION || kind == Config.PUSH_TYPE_DISLIKE_REACTION)
            post(EndPoints.USERS_SET_LIKE, obj -> {
            }, "user_id_to", speakerId, "type", kind == Config.PUSH_TYPE_LIKE_REACTION ? "1" : "2");
    }
    //endregion

    /**
     * The speaker takes a challenge by tapping it (ACCEPT_CHALLENGE {user_id_challenge}); the
     * supervisor gives the floor by tapping a player's picture (UPDATE_SUPERVISOR_POSITION
     * {position: the seat number}).
     */
    @Override
    void onCellClick(View view, int position) {
        if (position < 0 || position >= messageArrayList.size())
            return;
        Message message = messageArrayList.get(position);
        if (view.getId() == R.id.requestOfChatBox) {
            if (message.getRequest_status() != null && message.getRequest_status() == 4
                    && ongoing_speech_num != 0 && ongoing_speech_num == mySeat())
                post(EndPoints.ACCEPT_CHALLENGE, this::applyPhase, "user_id_challenge", message.getUser().getId());
            return;
        }
        if (view.getId() == R.id.imageOfChatBox && isSupervisor() && playing()) {
            if (message.getUser().getUser_number() != null)
                post(EndPoints.UPDATE_SUPERVISOR_POSITION, this::applyPhase,
                        "position", String.valueOf(message.getUser().getUser_number()));
            return;
        }
        super.onCellClick(view, position);
    }

    /**
     * The supervisor reports a collusion to the room (dialog 54, push 30); a player reads who
     * supervises and rates them (SUPERVISOR_INFORMATION, dialog 65).
     */
    private void onSupervisorTap() {
        if (isSupervisor()) {
            showDialog(Config.DIALOG_COLLUSION_EXPLAINS, getString(R.string.voice_collusion_question),
                    getString(R.string.voice_collusion), R.layout.dialog_supervisor_collusion);
        } else if (mySeat() != 0 || endOfGame && findUserPosition(myId()) != -1) {
            post(EndPoints.SUPERVISOR_INFORMATION, obj -> {
                JSONObject sup = obj.getJSONObject("supervisor");
                showDialog(Config.DIALOG_RATING_SUPERVISOR, getString(R.string.voice_supervisor_info)
                                .replace("#", sup.optString("name")).replace("*", sup.optString("level"))
                                .replace("$", String.format(java.util.Locale.US, "%.1f", sup.optDouble("rate")))
                                .replace("%", sup.optString("num_rates")),
                        getString(R.string.voice_rate_supervisor), R.layout.dialog_raiting_supervisor);
            });
        }
    }

    /**
     * The players still in the game, for the audience's ratings: [{user_id, name}].
     */
    private JSONArray players() {
        JSONArray players = new JSONArray();
        try {
            for (Message m : messageArrayList) {
                User u = m.getUser();
                if (u.getIs_bot() == null || !u.getIs_bot())
                    players.put(new JSONObject().put("user_id", u.getId()).put("name", u.getName()));
            }
        } catch (JSONException e) {
            return players;
        }
        return players;
    }

    @Override
    public void onOkClicked(GeneralDialogFragment dialog, String userText, int fragment_code) {
        switch (fragment_code) {
            case Config.DIALOG_COLLUSION_EXPLAINS:
                if (!userText.isEmpty())
                    sendFrame(Config.PUSH_TYPE_SUPERVISOR_MESSAGE, "all_and_me", "message", userText);
                break;
            case Config.DIALOG_RATING_SUPERVISOR:
                post(EndPoints.SUPERVISOR_REPORT, obj -> showSnackbar(obj.optString("message")), "rate", userText);
                break;
            case Config.DIALOG_BET_VIEWER:
                post(EndPoints.ADD_AUDIENCE_BET, obj -> showSnackbar(obj.optString("message")), "side", userText);
                break;
            case Config.DIALOG_RATING_VIEWER:
                post(EndPoints.ADD_AUDIENCE_RATE, obj -> showSnackbar(obj.optString("message")), "rates", userText);
                break;
            default:
                super.onOkClicked(dialog, userText, fragment_code);
        }
    }

    /**
     * The room's own pushes: the phase and the floor (29), the supervisor's word and pause (30)
     * and the count of viewers (36).
     */
    @Override
    void onGamePush(String action, int type, JSONObject data) {
        if (!Config.PUSH_NOTIFICATION.equals(action))
            return;
        switch (type) {
            case Config.PUSH_TYPE_END_SUBSTATUS:
                applyPhase(data);
                getRoomUsers();
                break;
            case Config.PUSH_TYPE_SUPERVISOR_MESSAGE:
                if (data.has("paused")) {
                    paused = data.optBoolean("paused");
                    if (paused && phaseTimer != null)
                        phaseTimer.cancel();
                    showControls();
                }
                showNotice(data.optString("message"));
                break;
            case Config.PUSH_TYPE_NUM_VIEWER:
                binding.numberViewerText.setText(data.optString("num_audience"));
                break;
        }
    }

    /**
     * A player learns their role when the game starts (askRole) and is offered its phase's action
     * (a game entered again at night); the supervisor and the audience have none.
     */
    @Override
    void onGameStarted() {
        if (rolesAsked || !"1".equals(enter_option))
            return;
        rolesAsked = true;
        askRole(binding.yourRole, shown -> hide_roles = !shown, () -> {
            showControls();
            offerRoleAction(current_status, false);
        });
    }

    @Override
    void onGameEnded() {
        endOfGame = true;
        voting_flag = false;
        if (phaseTimer != null)
            phaseTimer.cancel();
        showControls();
    }

    @Override
    boolean gameOver() {
        return endOfGame;
    }

    @Override
    boolean votingOpen() {
        return voting_flag && !lock_voting && mySeat() != 0;
    }

    /**
     * A viewer leaves the audience (ADD_REMOVE_AUDIENCE {in_or_out: 1}); a player and the
     * supervisor leave as in the text room.
     */
    @Override
    public void onBackPressed() {
        if (isAudience())
            post(EndPoints.ADD_REMOVE_AUDIENCE, obj -> finish(), "in_or_out", "1");
        else
            super.onBackPressed();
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
    void setInquiryRunning(boolean running) {
        inquiryTimerIsRunning = running;
    }

    /**
     * Closing the room also ends the user's sound both ways.
     */
    @Override
    void closeRoomState() {
        if (phaseTimer != null)
            phaseTimer.cancel();
        stopSpeaking();
        if (speakerTrack != null) {
            speakerTrack.release();
            speakerTrack = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(soundReceiver);
        if (currentRoom == this) {
            resetRoomState();
            currentRoom = null;
        }
    }

    /**
     * POST EndPoints.VOICE_ROOM ({uid}) {user_token, chat_room_id, room_code, owner_id,
     * enter_option} → {expire, error, chat_room_id, the phase and the floor (applyPhase),
     * supervisor_id, end_game, users:[…same seat fields as the text room, plus is_speeched]}.
     * From the waiting table ("0") it seats a player, or makes the user the table's supervisor.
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

    /**
     * The seats are read before the phase is applied, so that the user's own seat is known. The
     * answer also names the players that the user sees marked: the dynamite's and the poison's
     * targets, and whom the guard and the mafia god chose.
     */
    @Override
    void onRoomLoaded(JSONObject obj) {
        supervisor_id = obj.optInt("supervisor_id", supervisor_id);
        dynamite_selected_id = obj.optInt("dynamite_id", -1);
        poison_selected_id = obj.optInt("poison_id", -1);
        guard_selected_id = obj.optInt("guard_id", -1);
        god_selected_id = obj.optInt("god_id", -1);
        binding.getRoot().post(() -> {
            applyPhase(obj);
            if (obj.optBoolean("end_game") && !endOfGame)
                checkEndGame();
            else if (!isUserWaiting && current_status > 0 && MyApplication.getInstance().getPrefManager().getUser().getRole() == null)
                onGameStarted();
        });
    }

    @Override
    Message readSeat(JSONObject seat) throws JSONException {
        Message message = parseSeat(seat);
        message.setIs_speeched(seat.optBoolean("is_speeched", false));
        // the voice seats mark an inquiry request on their end-request icon
        message.setEnd_request(seat.optBoolean("inquiry_request", false));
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
