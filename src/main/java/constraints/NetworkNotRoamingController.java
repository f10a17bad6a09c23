/*
 * Applies to work whose required network type is NOT_ROAMING and holds it back unless the active
 * network is connected and not roaming; each instance builds its own NetworkStateTracker.
 */
package constraints;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;

/** Holds back work that needs a network that is not roaming. */
public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(new NetworkStateTracker(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // With no active network, NetworkStateTracker reports connected and notRoaming both false,
        // so this gives true.
        return !value.connected || !value.notRoaming;
    }
}
