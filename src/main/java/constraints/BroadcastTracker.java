/*
 * Subclasses name the broadcasts to listen for and turn each one into a state. startTracking
 * registers the single receiver on the application context with that filter, and stopTracking
 * removes it. The two calls must alternate, because unregistering a receiver that is not
 * registered throws.
 */
package constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import taskexecutor.TaskExecutor;

/** A tracker fed by system broadcasts. */
public abstract class BroadcastTracker<T> extends ConstraintTracker<T> {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is dropped, so subclasses can read the action without checking for
            // null.
            if (intent != null) {
                onBroadcastReceive(intent);
            }
        }
    };

    protected BroadcastTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceive(Intent intent);

    @Override
    public void startTracking() {
        appContext.registerReceiver(receiver, getIntentFilter());
    }

    @Override
    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }
}
