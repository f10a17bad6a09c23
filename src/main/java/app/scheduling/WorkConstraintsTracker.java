/*
 * Decides whether a work ID may run, using a fixed set of seven constraint controllers, and relays
 * their changes to a scheduler callback. replaceWorkSpecs detaches the tracker from every
 * controller, gives each the new work specs, then reattaches it. Controllers later report through
 * onConstraintMet or onConstraintNotMet. The met case is filtered through canSchedule so only IDs
 * not blocked by any controller reach the callback. All of this runs under one shared lock, and
 * reset clears tracked IDs and unregisters controllers from their trackers.
 */
package app.scheduling;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import constraints.BatteryChargingController;
import constraints.BatteryNotLowController;
import constraints.ConstraintController;
import constraints.NetworkConnectedController;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;
import constraints.NetworkUnmeteredController;
import constraints.StorageNotLowController;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

import work.Logger;

/**
 * A container to keep track of all of the known constraints and calls into various constraint
 * proxies.
 */
public final class WorkConstraintsTracker implements ConstraintController.ConstraintListener {

    public static final String TAG = Logger.createTag("WorkConstraintsTracker");

    public final WorkSchedulerCallback callback;
    public final ConstraintController<?>[] controllers;

    /**
     * Single monitor guarding all controller state; onConstraintMet calls canSchedule while
     * already holding it, which works because Java monitors are reentrant.
     */
    public final Object lock;

    public WorkConstraintsTracker(
            Context context,
            TaskExecutor taskExecutor,
            WorkSchedulerCallback callback) {
        // Create all the ConstraintController instances. These require the
        // applicationContext.
        context = context.getApplicationContext();
        this.callback = callback;
        controllers = new ConstraintController<?>[]{
                new BatteryChargingController(context, taskExecutor),
                new BatteryNotLowController(context, taskExecutor),
                new StorageNotLowController(context, taskExecutor),
                new NetworkConnectedController(context, taskExecutor),
                new NetworkUnmeteredController(context, taskExecutor),
                new NetworkNotRoamingController(context, taskExecutor),
                new NetworkMeteredController(context, taskExecutor)
        };
        lock = new Object();
    }

    /**
     * Returns false at the first controller whose current value is non-null, reports constrained,
     * and tracks this ID; a controller with a null value never blocks. For example, if ID "a" is
     * tracked by one controller with a null value and another that is constrained, the result is
     * false.
     */
    public final boolean canSchedule(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                Object currentValue = controller.currentValue;
                if (currentValue != null && controller.isConstrained(currentValue)
                        && controller.workSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public final void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // Unhook all the old tracked ones
            for (ConstraintController controller : controllers) {
                // Only controllers still wired to a listener are detached, so updateListener is
                // not called needlessly.
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.updateListener(null, controller.currentValue);
                }
            }

            // Replace all the WorkSpecs before re-hooking up.
            for (ConstraintController<?> controller : controllers) {
                controller.replace(workSpecs);
            }

            // Reattach the tracker to controllers.
            for (ConstraintController controller : controllers) {
                // Reattaching happens only after every controller holds the new specs, so the
                // listener is notified against complete sets.
                if (controller.listener != this) {
                    controller.listener = this;
                    controller.updateListener(this, controller.currentValue);
                }
            }
        }
    }

    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            List<String> unconstrained = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                // Each reported ID is checked against all controllers, not just the one that
                // fired, since another constraint may still hold it back.
                if (canSchedule(workSpecId)) {
                    unconstrained.add(workSpecId);
                }
            }
            // The callback runs inside the lock and is invoked even when no ID passed the filter.
            callback.onAllConstraintsMet(unconstrained);
        }
    }

    @Override
    public final void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            // Unmet IDs are forwarded unfiltered, because one failing constraint is enough to stop
            // the work.
            callback.onAllConstraintsNotMet(workSpecIds);
        }
    }

    public final void reset() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Controllers with no tracked IDs are skipped, so only those holding IDs are
                // cleared and removed from their tracker.
                if (!controller.workSpecIds.isEmpty()) {
                    controller.workSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
