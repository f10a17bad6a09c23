// Stand-in for the YouTube Android Player API's player interface under its shrunk name a_2, which no
// registry serves here.
package com.google.android.youtube.player;

/**
 * The player under its shrunk name, with the shrunk listener types its callers use.
 */
public interface a_2 extends YouTubePlayer {

    /** Told whether a provider could give out a player (the shrunk OnInitializedListener). */
    interface b_2 {
        void P2(f_2 provider, a_2 player);

        void h5(f_2 provider, YouTubeInitializationResult result);
    }

    /** Playback events: Q2 playing, m paused, e0 stopped, N3 buffering, h2 seek. */
    interface c_2 {
        void N3();

        void Q2();

        void e0();

        void h2();

        void m();
    }

    /** Whatever gives out players (the shrunk Provider). */
    interface f_2 extends YouTubePlayer.Provider {
    }
}
