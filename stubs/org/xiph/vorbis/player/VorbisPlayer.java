// Stand-in for the Ogg Vorbis stream player: no audio is decoded; it reads the clip length from the Ogg pages and reports start and end of a silent play-through.
package org.xiph.vorbis.player;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays one Ogg Vorbis clip from a stream, on its own thread. This stand-in has no decoder: it
 * reads the stream's Ogg pages, takes the sample rate from the Vorbis identification header and
 * the clip length from the last granule position, then stays "playing" for that long without
 * sound. Progress goes to the handler as messages whose what is PLAYING_STARTED,
 * PLAYING_FINISHED (at the end or after stop()) or PLAYING_FAILED (not an Ogg Vorbis stream), with
 * arg1 set to the position given to the constructor.
 */
public class VorbisPlayer {
    public static final int PLAYING_STARTED = 1;
    public static final int PLAYING_FINISHED = 2;
    public static final int PLAYING_FAILED = 3;

    private enum State { STOPPED, BUFFERING, PLAYING }

    private static final int PAGE_HEADER_SIZE = 27;

    private final InputStream input;
    private final Handler handler;
    private final int position;
    private final Object lock = new Object();
    private State state = State.STOPPED;
    private boolean started;
    private boolean stopRequested;

    public VorbisPlayer(InputStream input, Handler handler, int position) {
        this.input = input;
        this.handler = handler;
        this.position = position;
    }

    /** Starts playback on a new thread. A player plays its stream once. */
    public void start() {
        synchronized (lock) {
            if (started) {
                throw new IllegalStateException("This player was already started.");
            }
            started = true;
            state = State.BUFFERING;
        }
        new Thread(this::play, "VorbisPlayer").start();
    }

    /** Ends playback; the player thread then reports PLAYING_FINISHED. */
    public void stop() {
        synchronized (lock) {
            stopRequested = true;
            state = State.STOPPED;
            lock.notifyAll();
        }
    }

    public boolean isPlaying() {
        synchronized (lock) {
            return state == State.PLAYING;
        }
    }

    /** True while the stream is still being read, before playback begins. */
    public boolean isBuffering() {
        synchronized (lock) {
            return state == State.BUFFERING;
        }
    }

    /** True before start(), after stop() and once the clip has ended. */
    public boolean isStopped() {
        synchronized (lock) {
            return state == State.STOPPED;
        }
    }

    private void play() {
        long durationMs;
        try {
            durationMs = readDurationMs();
        } catch (IOException e) {
            synchronized (lock) {
                state = State.STOPPED;
            }
            send(PLAYING_FAILED);
            return;
        }
        synchronized (lock) {
            if (!stopRequested) {
                state = State.PLAYING;
            }
        }
        if (isPlaying()) {
            send(PLAYING_STARTED);
        }
        synchronized (lock) {
            long end = System.currentTimeMillis() + durationMs;
            long remaining = durationMs;
            while (!stopRequested && remaining > 0) {
                try {
                    lock.wait(remaining);
                } catch (InterruptedException e) {
                    break;
                }
                remaining = end - System.currentTimeMillis();
            }
            state = State.STOPPED;
        }
        send(PLAYING_FINISHED);
    }

    private void send(int what) {
        if (handler != null) {
            handler.obtainMessage(what, position, 0).sendToTarget();
        }
    }

    /**
     * Walks the Ogg pages of the first logical stream. The first packet must be a Vorbis
     * identification header; the last page's granule position is the clip's sample count.
     */
    private long readDurationMs() throws IOException {
        byte[] header = new byte[PAGE_HEADER_SIZE];
        long sampleRate = 0;
        long lastGranule = 0;
        int serial = 0;
        boolean firstPage = true;
        try (InputStream in = input) {
            while (readFully(in, header, PAGE_HEADER_SIZE)) {
                if (header[0] != 'O' || header[1] != 'g' || header[2] != 'g' || header[3] != 'S') {
                    throw new IOException("Not an Ogg page.");
                }
                long granule = littleEndian(header, 6, 8);
                int pageSerial = (int) littleEndian(header, 14, 4);
                int segments = header[26] & 0xFF;
                byte[] lacing = new byte[segments];
                if (!readFully(in, lacing, segments)) {
                    throw new IOException("Truncated Ogg page.");
                }
                int bodySize = 0;
                for (byte b : lacing) {
                    bodySize += b & 0xFF;
                }
                byte[] body = new byte[bodySize];
                if (!readFully(in, body, bodySize)) {
                    throw new IOException("Truncated Ogg page.");
                }
                if (firstPage) {
                    if (bodySize < 16 || body[0] != 1 || !"vorbis".equals(new String(body, 1, 6, "US-ASCII"))) {
                        throw new IOException("Not a Vorbis stream.");
                    }
                    sampleRate = littleEndian(body, 12, 4);
                    serial = pageSerial;
                    firstPage = false;
                } else if (pageSerial == serial && granule >= 0) {
                    lastGranule = granule;
                }
            }
        }
        if (firstPage || sampleRate <= 0) {
            throw new IOException("No Vorbis header found.");
        }
        return lastGranule * 1000 / sampleRate;
    }

    /** Reads exactly length bytes; false at a clean end of stream before the first byte. */
    private static boolean readFully(InputStream in, byte[] buffer, int length) throws IOException {
        int read = 0;
        while (read < length) {
            int n = in.read(buffer, read, length - read);
            if (n < 0) {
                if (read == 0) {
                    return false;
                }
                throw new IOException("Truncated Ogg page.");
            }
            read += n;
        }
        return true;
    }

    private static long littleEndian(byte[] bytes, int offset, int count) {
        long value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }
}
