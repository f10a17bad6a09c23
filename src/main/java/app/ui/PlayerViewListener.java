package app.ui;

import android.view.View;

/**
 * Shows the overlay on three player events and hides it on one; the other two events are ignored.
 */
public final class PlayerViewListener implements com.google.android.youtube.player.a_2.c_2 {
	public final YoutubePlayerFragment.PlayerCallback owner;

	public PlayerViewListener(YoutubePlayerFragment.PlayerCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void h2() {

	}

	@Override
	public final void Q2() {
		// Reaches the overlay through the owner's outer fragment, so that holder must exist before
		// events arrive.
		owner.outer.playerHolder.overlay.setVisibility(View.GONE);
	}

	@Override
	public final void e0() {
		owner.outer.playerHolder.overlay.setVisibility(View.VISIBLE);
	}

	@Override
	public final void N3() {

	}

	@Override
	public final void m() {
		owner.outer.playerHolder.overlay.setVisibility(View.VISIBLE);
	}
}
