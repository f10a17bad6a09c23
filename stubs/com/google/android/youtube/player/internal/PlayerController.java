// Stand-in for the YouTube Android Player API's player under the name PlayerController, which no
// registry serves here.
package com.google.android.youtube.player.internal;

import com.google.android.youtube.player.a_2;

/**
 * The player under the names one fragment uses: prepare plays the cued video, setEventListener
 * sets the playback listener.
 */
public class PlayerController extends k_2 {

    /** Plays the cued video. */
    public void prepare() {
        c();
    }

    /** Sets the listener of playback events. */
    public void setEventListener(a_2.c_2 listener) {
        e(listener);
    }
}
