/*
 * Counts down for TimerActivity, writing the remaining time as minutes and seconds, and the
 * remaining whole seconds to the progress bar, on every tick. When the countdown ends it marks the
 * activity finished, then checks that its firebaseViewModel and firebaseNode are set.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.tornevo.core.activity.TimerActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.Objects;

import app.ui.binding.ItemCardBinding;
import b4.b_2;

/**
 * The timer ticks once per second. TimerActivity must have its binding, and on finish its
 * firebaseViewModel and firebaseNode, set before use, or the code throws.
 */
public final class TimerCountdown extends CountDownTimer {

    public final TimerActivity timerActivity;

    public TimerCountdown(TimerActivity timerActivity, long timeMillis) {
        super(timeMillis, 1000L);
        this.timerActivity = timerActivity;
    }

    @Override
    public final void onFinish() {
        final TimerActivity timerActivity = this.timerActivity;
        // Set before the checks, so the flag is true even when a missing field then throws.
        timerActivity.timerFinished = true;
        if (timerActivity.firebaseViewModel == null) {
            b_2.o("firebaseViewModel");
            throw null;
        }
        Objects.requireNonNull(timerActivity);
        if (timerActivity.firebaseNode == null) {
            b_2.o("firebaseNode");
            throw null;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        final TimerActivity timerActivity = this.timerActivity;
        final ItemCardBinding binding = timerActivity.binding;
        if (binding != null) {
            TextView timeView = (TextView) binding.contentView;
            final long seconds = millisUntilFinished / 1000;
            // Hours are folded back into minutes, so the minute value can pass 59: 3725 seconds
            // gives 1*60 + 125/60 = 62 minutes and 5 seconds, shown as "62:05".
            final long minutes = seconds / 3600L * 60L + seconds % 3600L / 60L;
            final long remainingSeconds = seconds % 60L;
            Object[] args = {minutes, remainingSeconds};
            timeView.setText(String.format("%02d:%02d", args));
            ((CircularProgressBar) binding.progressView).setProgress(seconds);
            return;
        }
        b_2.o("binding");
        throw null;
    }


}
