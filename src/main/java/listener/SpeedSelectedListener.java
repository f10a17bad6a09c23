/*
 * Spinner callback that reads the label at the chosen position from its own speeds list rather
 * than from the item argument. It turns that label into a float and applies it to the screen's
 * player as new playback parameters.
 */
package listener;

import com.google.android.exoplayer2.PlaybackParameters;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.tornevo.core.activity.Exo2Activity;

import java.util.List;

/**
 * Sets the playback speed picked from a spinner of speeds (such as "1.5x" or "1.5") on the
 * player of a screen. kind 0: the screen is an Exo2Activity.
 */
public final class SpeedSelectedListener implements MaterialSpinner.OnItemSelectedListener {
    public final List<String> speeds;
    public final Object screen;
    public final int kind;

    public SpeedSelectedListener(List<String> speeds, Object screen, int kind) {
        this.speeds = speeds;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        // Trimming, lowercasing and dropping one trailing x make "1.5x", " 1.5X " and "1.5" all
        // give 1.5. A position outside the list throws IndexOutOfBoundsException.
        String label = speeds.get(position).trim().toLowerCase();
        if (label.endsWith("x")) {
            label = label.substring(0, label.length() - 1).trim();
        }
        float speed;
        try {
            speed = Float.parseFloat(label);
        } catch (NumberFormatException e) {
            // A label that is not a number, such as "normal", falls back to a speed of 1.
            speed = 1f;
        }
        // Any kind other than 0 does nothing. For kind 0 the screen must be an Exo2Activity, or
        // the cast throws ClassCastException.
        if (kind == 0) {
            Exo2Activity activity = (Exo2Activity) screen;
            // With no player yet, the choice is dropped rather than kept for later.
            if (activity.player != null) {
                activity.player.setPlaybackParameters(new PlaybackParameters(speed));
            }
        }
    }
}
