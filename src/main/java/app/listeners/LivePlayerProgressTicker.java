/*
 * Runs once a second on the live player screen, showing the player position as time text and on a
 * progress bar, and reschedules itself through the activity's handler.
 */
package app.listeners;

import android.widget.TextView;

import app.logging.Logger2;
import com.tornevo.core.activity.LivePlayer2Activity;

public final class LivePlayerProgressTicker implements Runnable {
    public final LivePlayer2Activity activity;

    public LivePlayerProgressTicker(LivePlayer2Activity livePlayer2Activity) {
        this.activity = livePlayer2Activity;
    }

    @Override
    public final void run() {
        com.google.android.youtube.player.a_2 player = this.activity.youTubePlayer;
        if (player != null) {
            // Integer division by 1000 turns 61500 into 61, and updateTime runs before the hours,
            // minutes and seconds fields are read.
            int position = ((com.google.android.youtube.player.internal.k_2) player).a() / 1000;
            this.activity.updateTime(position);
            TextView timeText = this.activity.binding.timeText;
            // An hours value of "0" drops the hours part and gives minutes:seconds.
            if (this.activity.hours.equals("0")) {
                timeText.setText(String.format("%s:%s", new Object[]{this.activity.minutes, this.activity.seconds}));
            } else {
                timeText.setText(String.format("%s:%s:%s", new Object[]{this.activity.hours, this.activity.minutes, this.activity.seconds}));
            }
            this.activity.binding.progressBar.setProgress(position);
            // The max only ever grows, widening the bar when the position passes it.
            if (this.activity.binding.progressBar.getMax() < position) {
                this.activity.binding.progressBar.setMax(position);
            }
            // This is posted only while the player is non-null, so a null player ends the loop.
            this.activity.handler.postDelayed(this, 1000);
            StringBuilder sb = new StringBuilder();
            sb.append("onLoaded : ");
            sb.append(position);
            Logger2.debug(sb.toString());
        }
    }
}
