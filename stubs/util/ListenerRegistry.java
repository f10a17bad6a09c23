/** Stand-in: ExoPlayer internal listener set that app/callback/DispatchHandler and app/callback/DispatchAction name under this name; the served library keeps this form private. Only the members called. */
package util;

import com.google.android.exoplayer2.util.FlagSet;

public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    /** An event sent to each listener of the set. */
    public interface ListenerCallback {
        void invoke(Object listener);
    }

    /** Called for each listener once a round of events has been sent, with the flags of those events. */
    public interface FlagsCallback {
        void onTrackSelected(Object listener, FlagSet flags);
    }
}
