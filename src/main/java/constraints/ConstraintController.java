/*
 * Sits between a ConstraintTracker and a listener for one kind of constraint. replace sets which
 * work is followed, and keeps the controller subscribed to the tracker only while that set is not
 * empty. The tracker reports each new state through onConstraintChanged. Both paths end in
 * updateListener, which reports the whole id list as met or not met. Subclasses supply the two
 * tests: which WorkSpec needs the constraint, and which state blocks it.
 */
package constraints;

import java.util.ArrayList;
import java.util.List;

import model.WorkSpec;

/**
 * Follows one constraint for the work that needs it: workSpecIds holds the ids of that work,
 * currentValue the tracker's latest state, and listener is told whether the constraint is met
 * each time either changes.
 */
public abstract class ConstraintController<T> {
    /** Told whether a constraint is met for the work that needs it. */
    public interface ConstraintListener {
        default void onConstraintMet(List<String> workSpecIds) {
        }

        default void onConstraintNotMet(List<String> workSpecIds) {
        }
    }

    /**
     * The same list instance is handed to the listener each time, so its contents change when
     * replace runs again.
     */
    public final List<String> workSpecIds = new ArrayList<>();
    public final ConstraintTracker<T> tracker;
    public T currentValue;
    public ConstraintListener listener;

    protected ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /** Whether the work needs this constraint. */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the state keeps the constraint from being met. */
    public abstract boolean isConstrained(T value);

    /** Follows the work among workSpecs that needs this constraint, and only that. */
    public final void replace(Iterable<WorkSpec> workSpecs) {
        // The list is cleared first so that ids from an earlier call do not linger. A WorkSpec
        // that appears twice is listed twice.
        workSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                workSpecIds.add(workSpec.id);
            }
        }
        // With no matching work, the tracker subscription is dropped. The report that follows then
        // does nothing, because updateListener returns early on an empty list.
        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        // The listener is told at once, using the last known state. Before the tracker has
        // reported, that state is null, so the work counts as not met.
        updateListener(listener, currentValue);
    }

    /** Called by the tracker with its new state. */
    public final void onConstraintChanged(T newValue) {
        currentValue = newValue;
        updateListener(listener, currentValue);
    }

    /** Tells target whether the constraint is met in state value; an unknown state is not met. */
    public final void updateListener(ConstraintListener target, T value) {
        // With no followed work or no listener, nothing is reported.
        if (workSpecIds.isEmpty() || target == null) {
            return;
        }
        // Null is handled before isConstrained runs, so subclasses never receive it; a null state
        // is reported as not met.
        if (value == null || isConstrained(value)) {
            target.onConstraintNotMet(workSpecIds);
        } else {
            target.onConstraintMet(workSpecIds);
        }
    }
}
