/*
 * Decodes a Base64 voice clip into an in-memory VorbisPlayer, then wires a play/pause icon pair, a
 * seek bar and a time label to playback. A caller gets the shared instance and calls init first.
 * From then on the click and seek listeners drive a MediaPlayer, and update keeps reposting itself
 * on the UI thread to refresh the seek bar and label from that player's position. Every icon
 * change shows one of the pair and sets the other to GONE. onPause and onStop rely on the fields
 * that init stored.
 */
package com.garsario.mafiaonline.helper;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayInputStream;

import org.xiph.vorbis.player.VorbisPlayer;

public class VoicePlayer {

    private VorbisPlayer vorbisPlayer;
    private MediaPlayer mediaPlayer;
    private String voice;
    private Handler playBackHandler;
    private SeekBar seekBar;
    private ImageView imgPlay;
    private ImageView imgPause;
    private TextView txtProcess;
    private Context context;
    private static VoicePlayer mInstance = null;

    public VoicePlayer(Context context) {
        super();
        this.context = context;
    }
    /**
     * Synchronized so two threads cannot both see null and build two instances. Once an instance
     * exists, the context of any later call is ignored, though the public constructor still allows
     * separate instances.
     */
    public static synchronized VoicePlayer getInstance(Context context){

        if (null == mInstance) {
            mInstance = new VoicePlayer(context);
        }
        return mInstance;
    }
    /**
     * Must run before any listener, onPause or update, since they all read the views stored here.
     * A malformed voice string makes Base64.decode throw IllegalArgumentException before any
     * listener is attached.
     */
    public void init(String voice, ImageView imgPlay, ImageView imgPause, SeekBar seekBar, TextView textView, Handler playBackHandler, VorbisPlayer vorbisPlayer) {
        this.imgPlay = imgPlay;
        this.imgPause = imgPause;
        this.seekBar = seekBar;
        this.txtProcess = textView;
        this.voice = voice;
        this.playBackHandler = playBackHandler;
        this.vorbisPlayer = vorbisPlayer;

        byte[] bytes = Base64.decode(this.voice, Base64.DEFAULT);
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);

        // Replaces the vorbisPlayer argument with one reading the decoded bytes and reporting
        // through playBackHandler; onStop checks this one.
        this.vorbisPlayer = new VorbisPlayer(stream,playBackHandler,0);

        this.seekBar.setOnSeekBarChangeListener(seekBarListener);
        this.imgPlay.setOnClickListener(imgPlayClickListener);
        this.imgPause.setOnClickListener(imgPauseClickListener);
    }
    View.OnClickListener imgPlayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            imgPause.setVisibility(view.VISIBLE);
            imgPlay.setVisibility(view.GONE);
            mediaPlayer.start();
            try {
                update(mediaPlayer, txtProcess, seekBar, context);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    /**
     * Takes whole seconds despite the parameter name, since callers divide milliseconds by 1000.
     * For 3725 it gets second 5, minute 62 % 60 = 2 and hour 1, giving "01:02:05"; hours wrap
     * after 24.
     */
    private static String convertTime(long millis) {

        long second = (millis) % 60;
        long minute = (millis / 60) % 60;
        long hour = (millis / (60 * 60)) % 24;

        String time = String.format("%02d:%02d:%02d", hour, minute, second);
        return time;
    }
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Only user drags seek. The setProgress calls from update arrive with b false, so they
            // never feed back into seekTo. Progress is in milliseconds, the unit update writes.
            if (b) {
                mediaPlayer.seekTo(i);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Only the icons change when a drag begins; playback itself is not paused here.
            imgPause.setVisibility(View.GONE);
            imgPlay.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            imgPlay.setVisibility(View.GONE);
            imgPause.setVisibility(View.VISIBLE);
            mediaPlayer.start();
        }
    };
    View.OnClickListener imgPauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            imgPause.setVisibility(view.GONE);
            imgPlay.setVisibility(view.VISIBLE);
            mediaPlayer.pause();
        }
    };

    public void onStop() {
        try {
            // Stops the player only while it is playing or buffering, and logs any failure instead
            // of throwing.
            if (vorbisPlayer != null && (vorbisPlayer.isPlaying() || vorbisPlayer.isBuffering())){
                Log.i("Iran_Mafia", "run: voice stoped");
                vorbisPlayer.stop();
            }
        }catch (Exception e){
            Log.i("Iran_Mafia", "thread stop playing exception : "+e.toString());
            e.printStackTrace();
        }

    }
    public void onPause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try, so the icons show play even when pausing failed; this needs init to
        // have stored the views.
        imgPause.setVisibility(View.GONE);
        imgPlay.setVisibility(View.VISIBLE);
    }
    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise.
     */
    private void update(final MediaPlayer mediaPlayer, final TextView textView, final SeekBar seekBar, final Context context) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                // With more than 100 ms left, 65000 of 125000 ms shows "00:01:05 / 00:02:05". Near
                // the end only the total is shown and the seek bar rewinds to 0.
                if ((mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()) > 100) {
                    textView.setText(convertTime((long) mediaPlayer.getCurrentPosition() / 1000) + " / " + convertTime((long) mediaPlayer.getDuration() / 1000));
                } else {
                    textView.setText(convertTime((long) mediaPlayer.getDuration() / 1000));
                    seekBar.setProgress(0);
                }
                Handler handler = new Handler();
                try {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Re-enters update every 2 ms while the position is above -1. An
                                // exception is printed and ends that chain, because nothing
                                // reposts it.
                                if (mediaPlayer.getCurrentPosition() > -1) {
                                    try {
                                        update(mediaPlayer, textView, seekBar, context);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, (long) 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
