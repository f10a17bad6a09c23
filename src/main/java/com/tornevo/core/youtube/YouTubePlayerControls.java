/*
 * Pairs a YoutubePlayer wrapper with an isPlaying flag. The flag starts false, and nothing in this
 * class changes it, so it is set from outside.
 */
package com.tornevo.core.youtube;

/** The play/pause state of a YouTube player's controls; its button pauses while playing. */
public final class YouTubePlayerControls {
    public final YoutubePlayer youTubePlayer;
    /** Whether the player last reported that it is playing. */
    public boolean isPlaying;

    public YouTubePlayerControls(YoutubePlayer youTubePlayer) {
        this.youTubePlayer = youTubePlayer;
    }
}
