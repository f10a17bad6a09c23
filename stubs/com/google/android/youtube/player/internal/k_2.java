// Stand-in for the YouTube Android Player API's player implementation (shrunk name k_2), which no
// registry serves here: it shows nothing, keeps its position and reports its state.
package com.google.android.youtube.player.internal;

import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.youtube.player.a_2;

/**
 * A player that plays no picture: it keeps the cued video, whether it plays and its position in
 * milliseconds, which runs on with the clock while it plays, and tells its listener of each change.
 */
public class k_2 implements a_2 {
    /** The player's service; g() pauses. */
    public final Service b = new Service();

    private String videoId;
    private int positionMs;
    private long playingSince = -1;
    private a_2.c_2 listener;

    /** The current position in milliseconds. */
    public int a() {
        if (playingSince < 0) {
            return positionMs;
        }
        // The position grows with the clock without end, as no video length is known; the
        // library's position stops at the video's end.
        return positionMs + (int) (SystemClock.elapsedRealtime() - playingSince);
    }

    /** Cues a video: it is loaded at position 0 and does not play yet. */
    public void b(String videoId) {
        this.videoId = videoId;
        positionMs = 0;
        playingSince = -1;
    }

    /** Plays from the current position. */
    public void c() {
        if (playingSince < 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
        if (listener != null) {
            listener.Q2();
        }
    }

    /** Seeks to the position in milliseconds (not before 0). */
    public void d(int millis) {
        boolean playing = playingSince >= 0;
        positionMs = Math.max(0, millis);
        playingSince = playing ? SystemClock.elapsedRealtime() : -1;
        if (listener != null) {
            listener.h2();
        }
    }

    /** Sets the listener of playback events. */
    public void e(a_2.c_2 listener) {
        this.listener = listener;
    }

    @Override
    public void cueVideo(String videoId) {
        b(videoId);
    }

    @Override
    public void play() {
        c();
    }

    @Override
    public void setPlaybackEventListener(a_2.c_2 listener) {
        e(listener);
    }

    /** The player's remote service, here in the same process. */
    public final class Service {
        /** Pauses, keeping the position. */
        public void g() throws RemoteException {
            // Never throws RemoteException here; the library's service call crosses processes and
            // can fail with it.
            if (playingSince >= 0) {
                positionMs = a();
                playingSince = -1;
            }
            if (listener != null) {
                listener.m();
            }
        }
    }
}
