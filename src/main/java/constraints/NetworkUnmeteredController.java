/*
 * Applies to work whose required network type is UNMETERED and holds it back when the network is
 * down or metered; each instance builds its own NetworkStateTracker.
 */
package constraints;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;

/** Holds back work that needs an unmetered network. */
public final class NetworkUnmeteredController extends ConstraintController<NetworkState> {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(new NetworkStateTracker(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.UNMETERED;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // Example: connected with metered true gives true, so the work waits until an unmetered
        // network is active.
        return !value.connected || value.metered;
    }
}
