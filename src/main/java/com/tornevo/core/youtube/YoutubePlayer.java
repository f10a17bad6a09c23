/*
 * Wraps the library's YouTubePlayer, forwards play, pause and volume to it, and records in soundOn
 * whether the last volume set was above zero.
 */
package com.tornevo.core.youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * A YouTube player as the app's controls drive it: play, pause and a sound switch that remembers
 * whether the sound is on.
 */
public final class YoutubePlayer {
    public final YouTubePlayer player;
    /** Whether the sound was last set above zero. */
    public boolean soundOn = true;

    public YoutubePlayer(YouTubePlayer player) {
        this.player = player;
    }

    /** The volume from 0 (silent) to 1 (full), passed on to the player as a percentage. */
    public void setVolume(float volume) {
        // The 0–1 fraction is scaled to an integer percentage, so 0.5 sends 50. A volume of 0.004
        // rounds to 0 yet still leaves soundOn true, because only a value of 0 or below clears it.
        player.setVolume(Math.round(volume * 100));
        soundOn = volume > 0f;
    }

    /** Starts or resumes playback. */
    public void b() {
        player.play();
    }

    public void pause() {
        player.pause();
    }
}
