/** Stand-in: ExoPlayer internal playback state (PlaybackInfo) that ActionDispatcher names under this name; the served library keeps it private. Only the members called. */
package f7;

public final class b0 {
    /** One of the Player.STATE_* values. */
    public final int playbackState;
    public final boolean playWhenReady;
    /** One of the Player.PLAYBACK_SUPPRESSION_REASON_* values. */
    public final int playbackSuppressionReason;

    public b0(int playbackState, boolean playWhenReady, int playbackSuppressionReason) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
    }
}
