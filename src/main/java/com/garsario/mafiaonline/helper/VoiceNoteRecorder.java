package com.garsario.mafiaonline.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Records a voice note with the platform MediaRecorder into the cache's record.ogg, for the private
 * chat and the text room. A first toggle asks for the microphone, or starts recording and shows the
 * screen's record panel; the next stops it, hides the panel and hands the clip to the listener.
 */
public class VoiceNoteRecorder {

    private static final String TAG = "Iran_Mafia";

    /**
     * The request code of the microphone permission; the screen passes its answer to
     * onPermissionResult.
     */
    public static final int PERMISSION_RECORD = 2;

    public interface ClipListener {
        void onClip(byte[] clip);
    }

    private final Activity activity;
    private final View recordPanel;
    private final ClipListener listener;
    private MediaRecorder recorder;

    public VoiceNoteRecorder(Activity activity, View recordPanel, ClipListener listener) {
        this.activity = activity;
        this.recordPanel = recordPanel;
        this.listener = listener;
    }

    private File recordFile() {
        return new File(activity.getCacheDir(), "record.ogg");
    }

    public void toggle() {
        if (recorder != null) {
            byte[] clip = null;
            try {
                recorder.stop();
                clip = Files.readAllBytes(recordFile().toPath());
            } catch (RuntimeException | IOException e) {
                Log.e(TAG, "recording: " + e.getMessage());
            }
            release();
            recordPanel.setVisibility(View.GONE);
            if (clip != null && clip.length > 0) {
                listener.onClip(clip);
            }
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_RECORD);
            return;
        }
        recordFile().delete();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaRecorder.OutputFormat.OGG : MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaRecorder.AudioEncoder.OPUS : MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setMaxDuration(5 * 60 * 1000);
        recorder.setOutputFile(recordFile().getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            recordPanel.setVisibility(View.VISIBLE);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "recording: " + e.getMessage());
            release();
        }
    }

    /**
     * Once the microphone is granted, the recording the user asked for starts.
     */
    public void onPermissionResult(int requestCode, int[] grantResults) {
        if (requestCode == PERMISSION_RECORD && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            toggle();
        }
    }

    public void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
