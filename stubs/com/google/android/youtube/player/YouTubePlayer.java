// Stand-in for the YouTube Android Player API's YouTubePlayer, which no registry serves here: a plain
// player that shows nothing and reports its state.
package com.google.android.youtube.player;

/**
 * A player of one YouTube video at a time.
 */
public interface YouTubePlayer {
    /** Loads the video without starting it. */
    void cueVideo(String videoId);

    /** Starts or resumes playback. */
    void play();

    /** Sets the listener told of play, pause, stop, buffering and seek. */
    void setPlaybackEventListener(a_2.c_2 listener);

    /** Whatever gives out players (the player fragment). */
    interface Provider {
    }

    /** Told whether a provider could give out a player. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
