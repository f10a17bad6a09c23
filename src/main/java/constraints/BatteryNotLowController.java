/*
 * Links WorkSpec.requiresBatteryNotLow to a BatteryNotLowTracker: work with that flag set is
 * followed, and a false tracker value (battery low) counts as constrained.
 */
package constraints;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;

/** Holds back work that needs a battery that is not low. */
public final class BatteryNotLowController extends ConstraintController<Boolean> {
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(new BatteryNotLowTracker(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresBatteryNotLow;
    }

    @Override
    public boolean isConstrained(Boolean value) {
        // The null check in ConstraintController.updateListener runs first, so unboxing here never
        // sees null.
        return !value;
    }
}
