/** Stand-in: ExoPlayer internal player implementation (ExoPlayerImpl) that ActionDispatcher names under this name; the served library keeps it private. Only the members called. */
package com.google.android.exoplayer2;

import f7.b0;

public final class k_2 {
    /** The player that wraps this implementation and is reported to listeners. */
    public w_2 f;

    /** Whether the state is playing: ready, set to play and not suppressed. */
    public static boolean j0(b0 state) {
        return state.playbackState == Player.STATE_READY
                && state.playWhenReady
                && state.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }
}
