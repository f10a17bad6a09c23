/*
 * Applies to work with requiresStorageNotLow set and holds it back while its own
 * StorageNotLowTracker reports false, meaning the latest storage broadcast was the low one.
 */
package constraints;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;

/** Holds back work that needs storage that is not low. */
public final class StorageNotLowController extends ConstraintController<Boolean> {
    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(new StorageNotLowTracker(context, taskExecutor));
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiresStorageNotLow;
    }

    @Override
    public boolean isConstrained(Boolean value) {
        return !value;
    }
}
