/*
 * Holds the event store and the client health metrics store as final fields set once by the
 * constructor, so both stay fixed for the holder's life.
 */
package a7;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** Uploads the stored events of a transport: c the event store, i the store of its health counters. */
public final class j_2 {
    public final EventStore c;
    public final ClientHealthMetricsStore i;

    public j_2(EventStore c, ClientHealthMetricsStore i) {
        this.c = c;
        this.i = i;
    }
}
