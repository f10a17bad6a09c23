/** Stand-in: transport-runtime internal creation-context factory that ProviderFactory names under this name; the served library keeps it private. Only the members called. */
package v6;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class i_2 {
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public i_2(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
