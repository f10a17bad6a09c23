/*
 * Links WorkSpec.requiresCharging to a BatteryChargingTracker: work with that flag set is
 * followed, and a false tracker value (not charging) counts as constrained.
 */
package constraints;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;

/** Holds back work that needs the device charging. */
public final class BatteryChargingController extends ConstraintController<Boolean> {
    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(new BatteryChargingTracker(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresCharging;
    }

    @Override
    public boolean isConstrained(Boolean value) {
        // Unboxing would throw on null, but ConstraintController.updateListener rules out null
        // before it calls this.
        return !value;
    }
}
