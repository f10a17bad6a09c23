/*
 * Takes its starting value from the sticky battery broadcast, working the level out from level and
 * scale. From then on it follows the system's battery-low and battery-okay broadcasts, which set
 * the state to false or true through setState.
 */
package constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import taskexecutor.TaskExecutor;

/** Whether the battery is not low: charging, or above 15%. */
public final class BatteryNotLowTracker extends BroadcastTracker<Boolean> {
    /**
     * A fraction, not a percent, because it is compared with level divided by scale.
     */
    private static final float BATTERY_LOW_THRESHOLD = 0.15f;

    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Boolean getInitialState() {
        Intent status = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return null;
        }
        int state = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level 30 of scale 200 gives 0.15, which is not above the threshold and so counts as low;
        // level 31 gives 0.155, which is not low. A missing or zero scale gives 0.
        float percent = scale > 0 ? level / (float) scale : 0f;
        // An unknown status counts as not low, whatever the level. Otherwise only the level
        // decides, so a charging battery at 0.10 counts as low.
        return state == BatteryManager.BATTERY_STATUS_UNKNOWN || percent > BATTERY_LOW_THRESHOLD;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    public void onBroadcastReceive(Intent intent) {
        if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
            setState(true);
        } else if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
            setState(false);
        }
    }
}
