/*
 * Keeps two final view references, fixed in the constructor: the android-youtube-player seek bar
 * and a container view. ControlsListener declares no methods, so implementing it only marks a
 * type.
 */
package com.tornevo.core.youtube;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

/**
 * The parts of a YouTube player's controls its "open in YouTube" button reads: the seek bar,
 * whose position becomes the start time, and the view whose context opens the link.
 */
public final class YouTubePlayerView {
    public final YouTubePlayerSeekBar controls;
    public final View container;

    public YouTubePlayerView(YouTubePlayerSeekBar controls, View container) {
        this.controls = controls;
        this.container = container;
    }

    /** Told about clicks on the player's controls; its name tags the log of a failed open. */
    public interface ControlsListener {
    }
}
