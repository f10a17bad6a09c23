/*
 * Self-rescheduling tick that refreshes the player time label and seek bar, posting itself again
 * through the activity's progressHandler. Once youTubePlayer is null it stops posting itself,
 * which ends the loop until something posts it again.
 */
package app.listeners;

import android.widget.TextView;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;

public final class PlayerProgressRunnable implements Runnable {
    public final CoreYoutubePlayer2Activity activity;

    // Updates the elapsed time and progress every second while a player exists
    @Override
    public final void run() {
        com.google.android.youtube.player.a_2 player = this.activity.youTubePlayer;
        if (player != null) {
            // Integer division by 1000 drops the milliseconds, so 3725400 becomes 3725; the seek
            // bar receives the same whole seconds.
            int seconds = ((com.google.android.youtube.player.internal.k_2) player).a() / 1000;
            this.activity.updateTimeParts(seconds);
            CoreYoutubePlayer2Activity activity = this.activity;
            TextView timeText = activity.timeText;
            String time;
            // After updateTimeParts runs, the hours field is compared with the string "0": when it
            // matches, the label is minutes:seconds, and otherwise it is hours:minutes:seconds.
            if (!activity.hours.equals("0")) {
                time = String.format("%s:%s:%s", activity.hours, activity.minutes, activity.seconds);
            } else {
                time = String.format("%s:%s", activity.minutes, activity.seconds);
            }
            timeText.setText(time);
            this.activity.seekBar.setProgress(seconds);
            // Re-posting only inside the null check is what stops the loop.
            this.activity.progressHandler.postDelayed(this, 1000L);
        }
    }

    public PlayerProgressRunnable(CoreYoutubePlayer2Activity activity) {
        this.activity = activity;
    }
}
