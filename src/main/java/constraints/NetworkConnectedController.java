/*
 * Applies to work whose required network type is CONNECTED and holds it back unless the network is
 * both connected and validated; each instance builds its own NetworkStateTracker.
 */
package constraints;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;

/** Holds back work that needs a working network. */
public final class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(new NetworkStateTracker(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkState value) {
        // Example: connected true and validated false gives true, so the work still waits.
        return !value.connected || !value.validated;
    }
}
