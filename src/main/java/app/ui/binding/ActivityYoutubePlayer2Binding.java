/*
 * Immutable holder of six views of the YouTube player screen. Each view is typed as a plain View,
 * so callers cast it to the widget they use. It finds nothing itself: the caller supplies every
 * view, and nulls are stored as given.
 */
package app.ui.binding;

import android.view.View;

/**
 * The YouTube player screen: the player, the header and details above and below it, the list of
 * videos and the container the player moves to in full screen.
 */
public final class ActivityYoutubePlayer2Binding {
    public final View root;
    public final View youtubePlayerView;
    public final View headerLayout;
    public final View detailsLayout;
    public final View recyclerView;
    public final View fullscreenContainer;

    public ActivityYoutubePlayer2Binding(View root, View youtubePlayerView, View headerLayout, View detailsLayout,
                                         View recyclerView, View fullscreenContainer) {
        this.root = root;
        this.youtubePlayerView = youtubePlayerView;
        this.headerLayout = headerLayout;
        this.detailsLayout = detailsLayout;
        this.recyclerView = recyclerView;
        this.fullscreenContainer = fullscreenContainer;
    }
}
