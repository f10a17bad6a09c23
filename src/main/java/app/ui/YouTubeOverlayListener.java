/*
 * Implements a callback interface from the YouTube player package by toggling the play button held
 * by the init listener's outer object. Q2 hides it, e0 and m show it, and N3 and h2 do nothing.
 */
package app.ui;

public final class YouTubeOverlayListener implements com.google.android.youtube.player.a_2.c_2 {
    public final YoutubeInitListener initListener;

    public YouTubeOverlayListener(YoutubeInitListener youtubeInitListener) {
        this.initListener = youtubeInitListener;
    }

    @Override
    public final void N3() {
    }

    @Override
    public final void Q2() {
        this.initListener.outer.playVideoButton.setVisibility(8);
    }

    @Override
    public final void e0() {
        this.initListener.outer.playVideoButton.setVisibility(0);
    }

    @Override
    public final void h2() {
    }

    @Override
    public final void m() {
        this.initListener.outer.playVideoButton.setVisibility(0);
    }
}
