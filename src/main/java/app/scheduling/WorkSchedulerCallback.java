package app.scheduling;

/** The scheduler that WorkConstraintsTracker tracks constraints for. */
public interface WorkSchedulerCallback {
}
