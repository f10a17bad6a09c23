/*
 * Player state callback for the owner's outer fragment: m and e0 show playerOverlay, Q2 hides it,
 * and N3 and h2 do nothing, so the overlay ends up in the state set by whichever of the first
 * three fired last.
 */
package app.ui;

import android.view.View;

public final class PlayerStateListener2 implements com.google.android.youtube.player.a_2.c_2 {
    public final PlayerInitListener owner;

    public PlayerStateListener2(final PlayerInitListener owner) {
        this.owner = owner;
    }

    @Override
    public final void N3() {}

    @Override
    public final void m() {
        owner.outer.playerOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void e0() {
        owner.outer.playerOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void Q2() {
        owner.outer.playerOverlay.setVisibility(View.GONE);
    }

    @Override
    public final void h2() {}
}
