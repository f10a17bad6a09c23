package com.tornevo.core.youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/** Controls the sound of a YouTube player. */
public final class YoutubeController {
    public final YouTubePlayer player;

    public YoutubeController(YouTubePlayer player) {
        this.player = player;
    }

    /** The volume from 0 (silent) to 1 (full), passed on to the player as a percentage. */
    public void setVolume(float volume) {
        player.setVolume(Math.round(volume * 100));
    }
}
