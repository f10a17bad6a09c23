/*
 * Relays player state callbacks to the play button of the fragment reached through
 * VideoPlayerInitListener. e0 and m show the button, Q2 hides it, and N3 and h2 do nothing.
 */
package app.ui;

import com.google.android.youtube.player.a_2;

public final class PlayerStateListener implements a_2.c_2 {
    public final VideoPlayerInitListener fragment;

    @Override
    public void e0() {
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.fragment.fragment.playVideoButton.setVisibility(0);
    }

    @Override
    public void N3() {
    }

    @Override
    public void h2() {
    }

    @Override
    public void Q2() {
        this.fragment.fragment.playVideoButton.setVisibility(8);
    }

    @Override
    public void m() {
        this.fragment.fragment.playVideoButton.setVisibility(0);
    }

    public PlayerStateListener(VideoPlayerInitListener fragment) {
        super();
        this.fragment = fragment;
    }

}
