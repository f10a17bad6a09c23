/*
 * Recomputes the network state from ConnectivityManager when tracking starts and on every
 * connectivity broadcast, ignoring the broadcast's extras. ConstraintTracker.setState then drops
 * results equal to the stored state, so repeated broadcasts reach controllers only when a flag
 * changes.
 */
package constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import taskexecutor.TaskExecutor;

/** The state of the device's active network. */
public final class NetworkStateTracker extends BroadcastTracker<NetworkState> {
    private final ConnectivityManager connectivityManager;

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public NetworkState getInitialState() {
        return getActiveNetworkState();
    }

    @Override
    @SuppressWarnings("deprecation")
    public IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        setState(getActiveNetworkState());
    }

    @SuppressWarnings("deprecation")
    private NetworkState getActiveNetworkState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // With no active network info, connected and notRoaming are both false.
        boolean connected = info != null && info.isConnected();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // validated needs capabilities of the active network that include
        // NET_CAPABILITY_VALIDATED; a missing capabilities object counts as not validated.
        boolean validated = capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean metered = connectivityManager.isActiveNetworkMetered();
        boolean notRoaming = info != null && !info.isRoaming();
        return new NetworkState(connected, validated, metered, notRoaming);
    }
}
