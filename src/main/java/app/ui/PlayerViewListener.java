package app.ui;

import android.view.View;

/**
 * Shows the overlay on three player events and hides it on one; the other two events are ignored.
 */
public final class PlayerViewListener implements com.google.android.youtube.player.a_2.c_2 {
	public final CourseDetailFragment2 owner;

	public PlayerViewListener(CourseDetailFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public final void h2() {

	}

	@Override
	public final void Q2() {
		// Reaches the overlay through the owner's view binding, so that binding must exist before
		// events arrive.
		owner.viewBinding.playVideo.setVisibility(View.GONE);
	}

	@Override
	public final void e0() {
		owner.viewBinding.playVideo.setVisibility(View.VISIBLE);
	}

	@Override
	public final void N3() {

	}

	@Override
	public final void m() {
		owner.viewBinding.playVideo.setVisibility(View.VISIBLE);
	}
}
