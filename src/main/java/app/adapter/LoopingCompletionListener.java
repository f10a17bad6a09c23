/*
 * Shared completion listener that restarts a finished MediaPlayer, so the clip plays again from
 * the start in a loop.
 */
package app.adapter;

import android.media.MediaPlayer;

public final class LoopingCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Holds no state, so one instance can serve every player.
     */
    public static final LoopingCompletionListener INSTANCE = new LoopingCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int viewType = ShortsAdapter.ShortsViewHolder.VIEW_TYPE;
        // Restart playback so the clip loops.
        mediaPlayer.start();
    }
}
