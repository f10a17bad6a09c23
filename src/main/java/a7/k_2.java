/*
 * Keeps the event store and the work scheduler as final fields set once by the constructor, so
 * neither can be swapped afterwards.
 */
package a7;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** Schedules upload work for every transport that has stored events: b the store, c the scheduler. */
public final class k_2 {
    public final EventStore b;
    public final WorkScheduler c;

    public k_2(EventStore b, WorkScheduler c) {
        this.b = b;
        this.c = c;
    }
}
