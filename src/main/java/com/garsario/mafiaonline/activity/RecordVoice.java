/*
 * Tests voice capture and playback in three ways: a 3GP file recorded with MediaRecorder and
 * played back with MediaPlayer, a live stream, and a generated sine tone. In the live stream, raw
 * 8 kHz 16-bit mono PCM from the microphone is Base64-encoded and sent frame by frame over a
 * WebSocket. Frames from other clients reach this screen as local broadcasts and are written in
 * order to a streaming AudioTrack. The stopped flag is shared by the UI thread and the background
 * sender: once Stop1 or onDestroy sets it, sending ends and incoming frames are ignored. onCreate
 * must run before any button handler, because it builds the recorder, the microphone reader and
 * the track.
 */
package com.garsario.mafiaonline.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garsario.mafiaonline.R;
import com.garsario.mafiaonline.app.MyApplication;
import com.garsario.mafiaonline.helper.SocketListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordVoice extends AppCompatActivity{

    private Button record, stop, play;
    private Button record1, stop1;
    /**
     * Path of the 3GP file used by the recorder, Play and readAndWrite. onCreate sets it to
     * Record.3gp at the root of external storage.
     */
    private String mFileName = null;
    ContentValues values;
    MediaRecorder recorder;
    AudioTrack audioPlayer;
    AudioRecord audioRecord;
    AudioTrack audioTrack;
    /**
     * Only Stop1 and onDestroy set this, and nothing on this screen clears it again. The sender
     * loop and handlePushNotification both read it.
     */
    Boolean stopped = false;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private WebSocket webSocket;
    /**
     * Four times the platform's smallest capture buffer for 8 kHz mono 16-bit audio. It is also
     * the number of bytes each read takes and each streamed frame carries.
     */
    private int bufferSize;
    /**
     * Four times the smallest playback buffer for the same rate and format. It is used as the size
     * of the streaming track.
     */
    private int minBufferSize;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_voice);

        record = (Button) findViewById(R.id.btn_record);
        stop = (Button) findViewById(R.id.btn_stop);
        play = (Button) findViewById(R.id.btn_play);
        record1 = (Button) findViewById(R.id.btn_record1);
        stop1 = (Button) findViewById(R.id.btn_stop1);

        stop.setEnabled(false);
        play.setEnabled(false);

        // This is the root of external storage. Play and the recorder use this same path.
        mFileName = Environment.getExternalStorageDirectory().getAbsolutePath();
        mFileName += "/Record.3gp";

        recorder = new MediaRecorder();
        recorder.reset();
        recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        recorder.setOutputFile(mFileName);
        // Creates the file, or empties an existing one, before any recording starts. A missing
        // directory or denied access is only logged and leaves os null.
        try {
            os = new FileOutputStream(mFileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Example: if the platform minimum were 640 bytes, each read and each sent frame would be
        // 2560 bytes. That is 1280 samples, or 0.16 s at 8000 samples per second.
        bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 4;
        // audioRecord is created only if RECORD_AUDIO was already granted when this screen was
        // created. Without it, Record1 and Stop1 have no microphone to start or stop.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        }

        // Playback uses the same rate, channel count and sample format as capture, so received
        // frames can be written to the track unchanged.
        minBufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) * 4;
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);

        MyApplication.isInBackground = false;
        // Joins room "all" with type "4". The sender loop also tags every frame it sends with chat
        // room "4".
        instantiateWebSocket("all", "4");

        // Frames from other clients arrive as local broadcasts with this action, carrying their
        // JSON in the "data" extra. The receiver stays registered until onDestroy.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case "pushVoiceMessageNotification":
                            Log.i("Iran_Mafia", "room: voice message received");
                            // process push message
                            handlePushNotification(intent);
                            break;
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushVoiceMessageNotification"));
    }

    /**
     * Replaces any socket this screen opened with a new one, whose SocketListener gets this screen
     * and the room id and type. The open and closing flags are static on SocketListener, so all
     * listeners share them rather than keeping them per socket. 1001 is the WebSocket going-away
     * close code.
     */
    private void instantiateWebSocket(String chat_room_id, String chat_room_type) {
        // if socket already opened, close it before opening again
        if (webSocket != null && SocketListener.socket_is_open &&
                !SocketListener.socket_is_closing)
            webSocket.close(1001, "opened before");

        SocketListener socketListener = new SocketListener(this, chat_room_id, chat_room_type);
        // open new socket by request of type of listener
        webSocket = MyApplication.client.newWebSocket(MyApplication.request, socketListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isInBackground is a process-wide flag. It is false while this screen is in front and set
        // to true again in onPause.
        MyApplication.isInBackground = false;
    }

    @Override
    protected void onPause() {
        MyApplication.isInBackground = true;
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Ends the streaming task and frees the microphone, the track and the recorder, which the
        // stop buttons may not have done. A second release is harmless.
        stopped = true;
        if (audioRecord != null)
            audioRecord.release();
        audioTrack.release();
        if (recorder != null)
            recorder.release();
        // ask socket to close if it's open
        if (webSocket != null && SocketListener.socket_is_open &&
                !SocketListener.socket_is_closing) {
            webSocket.close(1001, "Android: User exited the game.");
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Starts microphone capture and hands reading and sending to a background task, so read()
     * never blocks the UI thread. It does nothing if permission was missing at onCreate. Each
     * press starts another task, whose frame count begins again at 1.
     */
    public void Record1(View v){
        if (audioRecord == null)
            return;
        audioRecord.startRecording();
        AsyncBuffer asynctask = new AsyncBuffer(audioRecord,audioPlayer);
        asynctask.execute();
        Toast.makeText(getApplicationContext(), "Recording...", Toast.LENGTH_SHORT).show();
    }

    private void handlePushNotification(Intent intent) {
        // Stop1 has released the track, which can't play or take frames any more.
        if (stopped)
            return;
        // The expected JSON has "message" holding Base64 PCM and "frame" holding the sender's
        // frame number. A missing key or bad JSON is logged and that frame is dropped.
        String message = intent.getStringExtra("data");
        try {
            JSONObject jObj = new JSONObject(message);

            String voiceSample = jObj.getString("message");
            int frame = jObj.getInt("frame");
            byte[] frameData = Base64.decode(voiceSample, Base64.DEFAULT);

            // Frame 1 starts a sender's stream, so playback begins only when it arrives, and the
            // frames count from it again.
            if (frame == 1){
                current_audio_frame = 0;
                audioTrack.play();
            }

            // only play frames newer than the last one written
            if (frame > current_audio_frame){
                // Example: arrivals 1, 2, 4, 3 write frames 1, 2 and 4. Frame 3 is dropped because
                // 3 is not greater than 4.
                current_audio_frame = frame;
                audioTrack.write(frameData, 0, frameData.length);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Background sender. It reads one buffer of PCM at a time and sends each one as a JSON text
     * message, numbering frames from 1, until stopped becomes true.
     */
    class AsyncBuffer extends AsyncTask<Void,Void,Void> {

        AudioRecord record;
        AudioTrack audioPlayer;
        public AsyncBuffer(AudioRecord audioRecord, AudioTrack audioTrack) {
            this.record = audioRecord;
            this.audioPlayer = audioTrack;
        }

        @Override
        protected Void doInBackground(Void... params) {
            System.out.println("asynch task");

            int bytesRecord = 0;
            int bufferSize = RecordVoice.this.bufferSize;
            byte[] tempBuffer = new byte[bufferSize];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int frame = 1;
            while(!stopped) {
                Log.i("Map", "Writing new data to buffer");

                // read() blocks until the buffer is filled or an error code is returned. On
                // ERROR_INVALID_OPERATION, as when recording is not active, the loop tries again
                // without sending.
                bytesRecord = record.read(tempBuffer, 0, bufferSize);
                if (bytesRecord == AudioRecord.ERROR_INVALID_OPERATION) {
                    continue;
                }
                try {
                    // Encodes the whole bufferSize-byte buffer into one frame.
                    final String voice_record_string = Base64.encodeToString(tempBuffer, Base64.DEFAULT);
                    // Create message JSON object
                    // put attributes
                    JSONObject jString_message = new JSONObject();
                    try {
                        jString_message.put("user_id", MyApplication.getInstance().getPrefManager().getUser().getId());
                        jString_message.put("message", voice_record_string);
                        jString_message.put("chat_room_id", "4");
                        jString_message.put("frame",frame);
                        jString_message.put("user_token", MyApplication.getInstance().getPrefManager().getKeyUserToken());
                        jString_message.put("flag", 22);
                        jString_message.put("command", "all_and_me");


                        // send JSON of message over open socket
                        webSocket.send(jString_message.toString());
                        // The frame number advances only after send returns, so a JSON failure
                        // reuses the same number for the next buffer.
                        frame += 1;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    public static class FileUtils {
        public static final int ONE_KB = 1024;
        /**
         * ONE_MB is 1048576, computed in int. ONE_GB multiplies by the long ONE_MB, so its value
         * 1073741824 is computed in long.
         */
        public static final long ONE_MB = ONE_KB * ONE_KB;
        public static final long ONE_GB = ONE_KB * ONE_MB;


        /**
         * Copies the whole file into memory in 1 KiB chunks until read returns -1, so the result
         * has the file's exact length. An empty file gives an empty array.
         */
        public static byte[] readFileToByteArray(File file) throws IOException{
            FileInputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n = 0;
            while(n!= -1) {
                n = inputStream.read(buffer);
                if (n != -1)
                    output.write(buffer, 0, n);
            }
            output.close();
            byte[] byte_array = output.toByteArray();
            // Array toString logs the array's type and hash, not its bytes.
            Log.i("kharr", "byte_array" + byte_array.toString());
            return byte_array;
        }
    }

    /**
     * Ends streaming in both directions. The sender loop exits at its next check of stopped, and
     * the microphone and the track are released, so onDestroy releases them a second time.
     */
    public void Stop1(View v){
        stopped = true;
        System.out.println("Stopped record");
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
        }
        audioTrack.stop();
        audioTrack.release();
    }

    /**
     * prepare() must precede start(). A failure is logged and leaves the buttons as they were, so
     * Stop is never offered for a recorder that didn't start.
     */
    public void Record(View view) {
        try {
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        record.setEnabled(false);
        stop.setEnabled(true);
        Toast.makeText(getApplicationContext(), "Recording...", Toast.LENGTH_SHORT).show();
    }

    // click on stop button
    public void Stop(View view) {
        // stop() finishes the 3GP file. The recorder is then released and set to null, which
        // onDestroy checks before releasing it. Play is enabled only once the file is complete.
        recorder.stop();
        recorder.release();
        recorder = null;

        // set the button state
        stop.setEnabled(false);
        play.setEnabled(true);
        Toast.makeText(getApplicationContext(), "Recorded successfully.", Toast.LENGTH_SHORT).show();
    }

    // click play button
    public void Play(View view) throws IllegalArgumentException,
            SecurityException, IllegalStateException, IOException {

        // Each press creates a new MediaPlayer. prepare() loads the file synchronously on the UI
        // thread before start(), and its exceptions propagate to the caller.
        MediaPlayer m = new MediaPlayer();
        m.setDataSource(mFileName);
        m.prepare();
        m.start();
        Toast.makeText(getApplicationContext(), "Playing...", Toast.LENGTH_SHORT).show();

    }


    /**
     * Reads the recording, round-trips it through Base64 and logs both forms, then writes the
     * decoded bytes to Record3.3gp and plays that file. The file is opened in append mode, so each
     * call adds another copy after the earlier ones.
     */
    public void readAndWrite(View v) throws IOException {
        byte[] byte_array= FileUtils.readFileToByteArray(new File(mFileName));
        String encoded = Base64.encodeToString(byte_array, Base64.DEFAULT);
        Log.i("kharr", "ReadAndWrite: encoded"+ encoded);
        byte[] decoded =  Base64.decode(encoded, Base64.DEFAULT);
        Log.i("kharr","ReadAndWrite: decoded"+ Arrays.toString(decoded));

        try {
            // first make file then write bytes to it
            File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Record3.3gp");
            FileOutputStream fos = new FileOutputStream(file1 , true);
            fos.write(decoded);
            fos.close();
            // play
            MediaPlayer m = new MediaPlayer();
            m.setDataSource(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Record3.3gp");
            m.prepare();
            m.start();
            Toast.makeText(getApplicationContext(), "Playing...", Toast.LENGTH_SHORT).show();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 3 s at 8000 samples per second gives numSamples 24000. generatedSnd is then 48000 bytes, two
     * per 16-bit sample.
     */
    private final int duration = 3; // seconds
    private final int sampleRate = 8000;
    private final int numSamples = duration * sampleRate;
    private final double sample[] = new double[numSamples];
    private final double freqOfTone = 440; // hz

    private OutputStream os = null;
    /**
     * Highest frame number written to the track since the last frame 1, or 0 before any frame has
     * been written.
     */
    private int current_audio_frame = 0;

    private final byte generatedSnd[] = new byte[2 * numSamples];
    Handler handler = new Handler();

    /**
     * Fills sample with a 440 Hz sine. That is 8000/440 ≈ 18.18 samples per cycle, about 1320
     * cycles in 3 s. It then packs each value as little-endian 16-bit PCM into generatedSnd.
     * playSound plays whatever generatedSnd holds, so genTone must run first or the result is
     * silence.
     */
    void genTone(){
        // fill out the array
        for (int i = 0; i < numSamples; ++i) {
            sample[i] = Math.sin(2 * Math.PI * i / (sampleRate/freqOfTone));
        }

        // convert to 16 bit pcm sound array
        // assumes the sample buffer is normalized.
        int idx = 0;
        for (final double dVal : sample) {
            // scale to maximum amplitude
            final short val = (short) ((dVal * 32767));
            // in 16 bit wav PCM, first byte is the low order byte
            generatedSnd[idx++] = (byte) (val & 0x00ff);
            generatedSnd[idx++] = (byte) ((val & 0xff00) >>> 8);
        }
    }

    /**
     * A static-mode track sized to the whole tone must be filled by write() before play(). Each
     * call makes a new track.
     */
    void playSound(){

        final AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,    8000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, generatedSnd.length, AudioTrack.MODE_STATIC);
        audioTrack.write(generatedSnd, 0, generatedSnd.length);
        audioTrack.play();
    }

    /**
     * Uses the same little-endian packing as genTone, two bytes per sample, so 0x1234 becomes 0x34
     * then 0x12. The input array is zeroed as it is read.
     */
    private byte[] short2byte(short[] sData) {
        int shortArrsize = sData.length;
        byte[] bytes = new byte[shortArrsize * 2];
        for (int i = 0; i < shortArrsize; i++) {
            bytes[i * 2] = (byte) (sData[i] & 0x00FF);
            bytes[(i * 2) + 1] = (byte) (sData[i] >> 8);
            sData[i] = 0;
        }
        return bytes;
    }
}
