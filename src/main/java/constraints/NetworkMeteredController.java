/*
 * Applies to work whose required network type is METERED and holds it back unless the active
 * network is connected and metered; each instance builds its own NetworkStateTracker.
 */
package constraints;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;

/** Holds back work that needs a metered network. */
public final class NetworkMeteredController extends ConstraintController<NetworkState> {
    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(new NetworkStateTracker(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // Example: connected on an unmetered network gives true, so the work waits; being
        // disconnected always gives true.
        return !value.connected || !value.metered;
    }
}
