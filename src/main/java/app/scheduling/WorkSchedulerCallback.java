package app.scheduling;

import java.util.List;

/** The scheduler that WorkConstraintsTracker tracks constraints for. */
public interface WorkSchedulerCallback {
    /** All the constraints of this work are met. */
    void onAllConstraintsMet(List<String> workSpecIds);

    /** This work has a constraint that is no longer met. */
    void onAllConstraintsNotMet(List<String> workSpecIds);
}
