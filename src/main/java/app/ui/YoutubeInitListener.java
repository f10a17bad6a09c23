/*
 * Base for YouTube player initialization listeners; it keeps the CourseDetailFragment, and the
 * callbacks come from subclasses.
 */
package app.ui;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Set up for a course detail screen's YouTube player; the player's event listener reaches that
 * screen through outer.
 */
public abstract class YoutubeInitListener implements YouTubePlayer.OnInitializedListener {
    public final CourseDetailFragment outer;

    public YoutubeInitListener(CourseDetailFragment fragment) {
        this.outer = fragment;
    }
}
