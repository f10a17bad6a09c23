/*
 * Reads the charging state once from the sticky battery broadcast, then follows the
 * ACTION_CHARGING and ACTION_DISCHARGING broadcasts, passing each change to setState.
 */
package constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import taskexecutor.TaskExecutor;

/** Whether the device is charging. */
public final class BatteryChargingTracker extends BroadcastTracker<Boolean> {
    public BatteryChargingTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent
        // and subscribes to nothing. When that intent has never been sent, the result is null,
        // which the controller treats as not met.
        Intent status = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return null;
        }
        int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery also counts as charging. Discharging, not charging, and the -1 default
        // for a missing extra all count as not charging.
        return state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BatteryManager.ACTION_CHARGING);
        filter.addAction(BatteryManager.ACTION_DISCHARGING);
        return filter;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        if (BatteryManager.ACTION_CHARGING.equals(intent.getAction())) {
            setState(true);
        } else if (BatteryManager.ACTION_DISCHARGING.equals(intent.getAction())) {
            setState(false);
        }
    }
}
