/*
 * Receives the outcome of a YouTube player initialization for a GoogleDriveCourseDetailFragment,
 * holding that fragment and one video id.
 */
package app.ui;

import app.listeners.ClickDispatcher5;
import com.google.android.youtube.player.YouTubeInitializationResult;

public final class VideoPlayerInitListener implements com.google.android.youtube.player.a_2.b_2 {
    public final GoogleDriveCourseDetailFragment fragment;
    public final String videoId;

    /**
     * Casts the player to k_2, passes the video id to its b method, calls c, points the fragment's
     * playVideoButton at ClickDispatcher5 for this player, and registers a PlayerStateListener.
     */
    @Override
    public final void P2(com.google.android.youtube.player.a_2.f_2 provider, com.google.android.youtube.player.a_2 player) {
        String videoId = this.videoId;
        com.google.android.youtube.player.internal.k_2 playerImpl = (com.google.android.youtube.player.internal.k_2) player;
        playerImpl.b(videoId);
        playerImpl.c();
        fragment.playVideoButton.setOnClickListener(new ClickDispatcher5(playerImpl, 24));
        playerImpl.e(new PlayerStateListener(this));
    }

    public VideoPlayerInitListener(GoogleDriveCourseDetailFragment fragment, String videoId) {
        this.fragment = fragment;
        this.videoId = videoId;
    }

    /**
     * The YouTubeInitializationResult is ignored, and the fragment is left unchanged.
     */
    @Override
    public final void h5(com.google.android.youtube.player.a_2.f_2 provider, YouTubeInitializationResult error) {
    }
}
