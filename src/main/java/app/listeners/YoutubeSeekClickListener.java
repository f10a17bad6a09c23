/*
 * Handles the YouTube player screen's controls: actions 0 and 1 clear stateFlag and call the first
 * or second control handler, and any other action seeks the player forward.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;

public final class YoutubeSeekClickListener implements View.OnClickListener {
  public final int action;
  public final CoreYoutubePlayer2Activity activity;

  public YoutubeSeekClickListener(final CoreYoutubePlayer2Activity activity, final int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    switch (action) {
      case 0:
        // stateFlag is cleared before the handler runs, so the handler already sees it as false.
        activity.stateFlag = false;
        activity.onFirstControlClick();
        break;
      case 1:
        activity.stateFlag = false;
        activity.onSecondControlClick();
        break;
      default:
        // Jump five seconds ahead
        if (activity.player != null) {
          final int curr = ((com.google.android.youtube.player.internal.k_2) activity.player).a();
          ((com.google.android.youtube.player.internal.k_2) activity.player).d(curr + 5000);
        }
        break;
    }
  }
}
