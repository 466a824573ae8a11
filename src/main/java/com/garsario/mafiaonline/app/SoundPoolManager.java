/*
 * Loads a fixed set of 65 game sound effects into one shared SoundPool, keyed by indexes 0 to 64.
 * Static methods then play, pause, resume and stop them. instantiate must run first: it builds the
 * single instance, whose constructor creates the pool, reads the music-stream volume once and
 * loads every clip. playSound records the stream id it gets for each index in StreamIds, and the
 * stop, pause, resume and isPlaying methods act on those recorded ids. cleanUp releases the pool
 * and clears the shared state, so a later instantiate starts fresh.
 */
package com.garsario.mafiaonline.app;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseArray;

import com.garsario.mafiaonline.R;

public class SoundPoolManager {

    /**
     * Log tag used by setupVolume; the static playSound cannot read this instance field and
     * repeats the same string literal instead.
     */
    String TAG = "Iran_Mafia";

    /**
     * Maps each sound index to the sound id returned by SoundPool.load; playSound looks the id up
     * here by index.
     */
    private static SparseArray<Integer> mSoundPoolMap;
    /**
     * Shared pool, null before instantiate and after cleanUp; each static method checks it before
     * use.
     */
    public static SoundPool mSoundPool;
    /**
     * Fraction between 0 and 1, taken once at construction; playSound skips playback entirely when
     * it is 0.
     */
    private static float mVolume;
    private Context mContext;
    /**
     * Passed to the SoundPool constructor, so at most 5 sounds play at the same time.
     */
    int maxStreams = 5;

    /**
     * One slot per sound index 0 to 64, holding the stream id from the latest play of that index,
     * or 0 when none is recorded; any index above 64 throws ArrayIndexOutOfBoundsException in
     * every method that reads this array.
     */
    private static int[] StreamIds = new int[64+1];

    // Constructor
    private SoundPoolManager(Context context) {

        // Must be set before initSound, because initSound passes mContext to setupVolume.
        mContext = context;
        // Must run before the loads below, since they call mSoundPool.load.
        initSound();
        mSoundPoolMap = new SparseArray<Integer>();
        // Each load returns a sound id that playSound later passes to SoundPool.play; loading
        // happens in the background, so a clip played before it has finished loading may not be
        // heard.
        mSoundPoolMap.put(0, mSoundPool.load(mContext, R.raw.begining_of_doctor_job, 1));
        mSoundPoolMap.put(1, mSoundPool.load(mContext, R.raw.changing_day_to_night_and_viceverca, 1));
        mSoundPoolMap.put(2, mSoundPool.load(mContext, R.raw.click_on_entrance_to_room, 1));
        mSoundPoolMap.put(3, mSoundPool.load(mContext, R.raw.doctor_twice_try_to_cure_himself_which_causes_error, 1));
        mSoundPoolMap.put(4, mSoundPool.load(mContext, R.raw.earn_25_free_point, 1));
        mSoundPoolMap.put(5, mSoundPool.load(mContext, R.raw.enter_someone_in_queue, 1));
        mSoundPoolMap.put(6, mSoundPool.load(mContext, R.raw.killing_someone, 1));
        // The last argument is the load priority; a few clips here pass 2 instead of 1.
        mSoundPoolMap.put(7, mSoundPool.load(mContext, R.raw.loss, 2));
        mSoundPoolMap.put(8, mSoundPool.load(mContext, R.raw.negative_feedback_to_police, 1));
        mSoundPoolMap.put(9, mSoundPool.load(mContext, R.raw.positive_feedback_to_police, 1));
        mSoundPoolMap.put(10, mSoundPool.load(mContext, R.raw.recieving_a_text_message, 1));
        mSoundPoolMap.put(11, mSoundPool.load(mContext, R.raw.recieving_a_voice_message, 1));
        mSoundPoolMap.put(12, mSoundPool.load(mContext, R.raw.reducing_coin_when_going_to_game, 1));
        mSoundPoolMap.put(13, mSoundPool.load(mContext, R.raw.sending_a_text_message, 1));
        mSoundPoolMap.put(14, mSoundPool.load(mContext, R.raw.showing_role, 1));
        mSoundPoolMap.put(15, mSoundPool.load(mContext, R.raw.timesup, 1));
        mSoundPoolMap.put(16, mSoundPool.load(mContext, R.raw.win, 2));
        mSoundPoolMap.put(17, mSoundPool.load(mContext, R.raw.zeroing_status_time, 1));
        mSoundPoolMap.put(18, mSoundPool.load(mContext, R.raw.all_speakingl, 1));
        mSoundPoolMap.put(19, mSoundPool.load(mContext, R.raw.civilian_died, 2));
        mSoundPoolMap.put(20, mSoundPool.load(mContext, R.raw.civilian_win2, 1));
        // Indexes 50 and 51 load the same resource, each as its own separate sound id.
        mSoundPoolMap.put(21, mSoundPool.load(mContext, R.raw.doctor_selection, 1));
        mSoundPoolMap.put(22, mSoundPool.load(mContext, R.raw.game_start, 1));
        mSoundPoolMap.put(23, mSoundPool.load(mContext, R.raw.mafia_choosing, 1));
        mSoundPoolMap.put(24, mSoundPool.load(mContext, R.raw.mafia_died, 2));
        mSoundPoolMap.put(25, mSoundPool.load(mContext, R.raw.mafia_voting, 1));
        mSoundPoolMap.put(26, mSoundPool.load(mContext, R.raw.mafia_won, 1));
        mSoundPoolMap.put(27, mSoundPool.load(mContext, R.raw.nobody_died, 1));
        mSoundPoolMap.put(28, mSoundPool.load(mContext, R.raw.detective_voting, 1));
        mSoundPoolMap.put(29, mSoundPool.load(mContext, R.raw.select_someone, 1));
        mSoundPoolMap.put(30, mSoundPool.load(mContext, R.raw.show_result_to_mafia, 1));
        mSoundPoolMap.put(31, mSoundPool.load(mContext, R.raw.someone, 1));
        mSoundPoolMap.put(32, mSoundPool.load(mContext, R.raw.whistle, 1));
        mSoundPoolMap.put(33, mSoundPool.load(mContext, R.raw.reply_message_recieved, 1));
        mSoundPoolMap.put(34, mSoundPool.load(mContext, R.raw.mafia, 1));
        mSoundPoolMap.put(35, mSoundPool.load(mContext, R.raw.shot_to_armor, 1));
        mSoundPoolMap.put(36, mSoundPool.load(mContext, R.raw.two_mafia_dead, 1));
        mSoundPoolMap.put(37, mSoundPool.load(mContext, R.raw.two_person_dead, 1));
        mSoundPoolMap.put(38, mSoundPool.load(mContext, R.raw.mafia_civilian_dead, 1));
        mSoundPoolMap.put(39, mSoundPool.load(mContext, R.raw.two_civilian_dead, 1));
        mSoundPoolMap.put(40, mSoundPool.load(mContext, R.raw.sniper_voting, 1));

        mSoundPoolMap.put(41, mSoundPool.load(mContext, R.raw.killing_two_person, 1));
        mSoundPoolMap.put(42, mSoundPool.load(mContext, R.raw.warning, 1));
        mSoundPoolMap.put(43, mSoundPool.load(mContext, R.raw.will_found, 1));
        mSoundPoolMap.put(44, mSoundPool.load(mContext, R.raw.nato_sound_effect, 1));
        mSoundPoolMap.put(45, mSoundPool.load(mContext, R.raw.hacker_effect, 1));
        mSoundPoolMap.put(46, mSoundPool.load(mContext, R.raw.click_in_somewhere, 1));
        mSoundPoolMap.put(47, mSoundPool.load(mContext, R.raw.pv_new_message, 1));
        mSoundPoolMap.put(48, mSoundPool.load(mContext, R.raw.wizard_operation, 1));
        mSoundPoolMap.put(49, mSoundPool.load(mContext, R.raw.joker_operation, 1));
        mSoundPoolMap.put(50, mSoundPool.load(mContext, R.raw.gun_operation, 1));
        mSoundPoolMap.put(51, mSoundPool.load(mContext, R.raw.gun_operation, 1));
        mSoundPoolMap.put(52,mSoundPool.load(mContext, R.raw.fake_shoot, 1));
        mSoundPoolMap.put(53,mSoundPool.load(mContext, R.raw.original_shoot, 1));
        mSoundPoolMap.put(54,mSoundPool.load(mContext, R.raw.wizarded_operation, 1));
        mSoundPoolMap.put(55,mSoundPool.load(mContext, R.raw.roulette_sound, 1));
        mSoundPoolMap.put(56,mSoundPool.load(mContext, R.raw.bribeoffer, 1));
        mSoundPoolMap.put(57,mSoundPool.load(mContext, R.raw.bribeoffer_recieved, 1));
        mSoundPoolMap.put(58,mSoundPool.load(mContext, R.raw.traitor_made, 1));
        mSoundPoolMap.put(59,mSoundPool.load(mContext, R.raw.briberejected, 1));
        mSoundPoolMap.put(60,mSoundPool.load(mContext, R.raw.guard_operation, 1));
        mSoundPoolMap.put(61,mSoundPool.load(mContext, R.raw.game_start_blind_active, 1));
        mSoundPoolMap.put(62,mSoundPool.load(mContext, R.raw.ind_win, 1));
        mSoundPoolMap.put(63,mSoundPool.load(mContext, R.raw.supervisor_request, 1));
        mSoundPoolMap.put(64,mSoundPool.load(mContext, R.raw.game_start_supervisor, 1));
    }
    private static SoundPoolManager instance;
    /**
     * Builds the instance only on the first call; later calls ignore their context until cleanUp
     * resets instance to null.
     */
    public static void instantiate(Context context){
        if (instance == null){
               instance = new SoundPoolManager(context);
            }
    }

    private void initSound() {
        // Up to maxStreams concurrent streams on the music stream, with sample-rate quality 0.
        mSoundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        mVolume = setupVolume(mContext);
    }

    /**
     * Returns the current music volume as a fraction of its maximum; for example, current 6 of max
     * 15 gives 0.4. Returns 0 when AudioManager is unavailable, which makes playSound silent.
     */
    private float setupVolume(Context context) {
        AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if (mgr == null) {
            Log.e(TAG, "Can't access AudioManager!");
            return 0f;
        }

        // Both values are floats so the division below is fractional; integer division would give
        // 0 for any volume below the maximum.
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        return streamVolumeCurrent / streamVolumeMax;
    }

    /**
     * index selects a clip from 0 to 64, and loop goes straight to SoundPool.play, where 0 plays
     * once and -1 repeats until stopped. Nothing plays when the speaker preference is off, the
     * pool is missing or the stored volume is 0.
     */
    public static void playSound(int index, int loop) {
        if(MyApplication.getInstance().getPrefManager().getSpeakerFlag()) {
            if (mSoundPool == null) {
                Log.e("Iran_Mafia", "SoundPool is null, this should not happened!");
                return;
            }
            // in case of sound volume is zero
            if (mVolume > 0) {
                // Same volume on left and right, priority 1 and normal rate 1f; the Integer from
                // the map is unboxed here.
                int streamId = mSoundPool.play(mSoundPoolMap.get(index), mVolume, mVolume, 1, loop, 1f);
                // Overwrites any earlier id for this index, so stop, pause and resume reach only
                // the most recent playback of a clip; a failed play returns 0, which those methods
                // treat as nothing playing.
                StreamIds[index] = streamId;
            }
        }
    }

    public static void stopAllSounds() {

        if (mSoundPool != null) {
            // Scans all 65 slots, stops each recorded stream and resets the slot to 0, so
            // isPlaying reports false afterwards.
            for(int i = 0; i < StreamIds.length; i++) {
                if(StreamIds[i] != 0) {
                    mSoundPool.stop(StreamIds[i]);
                    StreamIds[i] = 0;
                }
            }
        }
    }

    /**
     * Stops the latest stream for that index but leaves its id in StreamIds, so isPlaying keeps
     * returning true for it until stopAllSounds or cleanUp resets the slot.
     */
    public static void stopSound(int sound) {

        if (mSoundPool != null) {
            if(StreamIds[sound] != 0) {
                mSoundPool.stop(StreamIds[sound]);
            }
        }
    }

    /**
     * Answers from the recorded id alone and does not ask the pool, so a clip that finished on its
     * own still reports true.
     */
    public static Boolean isPlaying(int sound) {
        if(mSoundPool != null && StreamIds[sound] != 0) {
            return true;
        } else return false;
    }

    /**
     * Pauses regardless of the speaker preference, unlike resumeSound.
     */
    public static void pauseSound(int sound) {

        if (mSoundPool != null) {
            if(StreamIds[sound] != 0) {
                mSoundPool.pause(StreamIds[sound]);
            }
        }
    }

    public static void resumeSound(int sound) {
        // Resume is gated by the speaker preference, so a clip paused while the speaker was on
        // stays paused if the user has since turned it off.
        if(MyApplication.getInstance().getPrefManager().getSpeakerFlag()) {
            if (mSoundPool != null) {
                if (StreamIds[sound] != 0) {
                    mSoundPool.resume(StreamIds[sound]);
                }
            }
        }
    }

    /**
     * Pauses every active stream of the pool at once and leaves StreamIds as they are.
     */
    public static void autoPause() {
        if (mSoundPool != null) {
            mSoundPool.autoPause();
        }
    }

    /**
     * Drops the map and, only when a pool exists, releases it, resets instance so instantiate
     * builds a new one, and zeroes every stream slot; if the pool is already null, instance is
     * left as it was.
     */
    public static void cleanUp() {
        mSoundPoolMap = null;
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
            instance = null;
            for (int i = 0; i < StreamIds.length; i++) {
                StreamIds[i] = 0;
            }
        }
    }
}
