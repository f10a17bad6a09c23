/** Stand-in: ExoPlayer internal analytics collector that app/callback/DispatchAction names under this name; the served library keeps this form private. Only the members called. */
package analytics;

import android.util.SparseArray;

public class EventCollector {
    /** The latest event time for each event flag. */
    public final SparseArray<PlayerController.EventTime> eventTimes = new SparseArray<>();
}
