package com.garsario.mafiaonline.app;

import android.content.Context;
import android.media.MediaPlayer;

import com.garsario.mafiaonline.R;

/**
 * Plays the rooms' longer sounds, the Config.MEDIA_PLAYER_* ids (1 to 30), one at a time: a new
 * sound stops the one playing. As with SoundPoolManager, nothing plays while the sound setting
 * (the speaker flag) is off.
 */
public class MediaPlayerManager {

    /**
     * The raw sound of each id, from MEDIA_PLAYER_DISLIKE (1) to MEDIA_PLAYER_FOUR_DIED (30).
     */
    private static final int[] SOUNDS = {R.raw.dislike, R.raw.challege_accepcted_for_me, R.raw.inquiry_accept,
            R.raw.inquiry_request, R.raw.dynamite_explosion, R.raw.dynamite_defuse, R.raw.mason_explosion,
            R.raw.invite_to_mason, R.raw.make_dynamite, R.raw.spying, R.raw.thieve, R.raw.arrest_thief,
            R.raw.you_have_dynamite, R.raw.vote_vetoed, R.raw.do_veto, R.raw.next_person, R.raw.silented_by_supervisor,
            R.raw.poison_maker, R.raw.investigator_sound, R.raw.hunter_sound, R.raw.revive_dead,
            R.raw.astronomer_research, R.raw.constantin_effect, R.raw.kane_effect, R.raw.slaughter, R.raw.tip,
            R.raw.zodiac, R.raw.jac, R.raw.three_dead, R.raw.four_dead};

    private static MediaPlayer player;

    public static void play(Context context, int id) {
        if (!MyApplication.getInstance().getPrefManager().getSpeakerFlag())
            return;
        stop();
        player = MediaPlayer.create(context.getApplicationContext(), SOUNDS[id - 1]);
        if (player == null)
            return;
        player.setOnCompletionListener(done -> {
            if (done == player)
                stop();
        });
        player.start();
    }

    public static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
