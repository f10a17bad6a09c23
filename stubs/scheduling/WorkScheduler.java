/** Stand-in: transport-runtime internal work-scheduler callback that app/ui/CallbackDispatcher names under this name; the served library keeps it private. Only the members called: the dispatcher overrides none of its own beyond those of its other interfaces. */
package scheduling;

public final class WorkScheduler {
    private WorkScheduler() {
    }

    /** Callback of the work scheduler. */
    public interface Callback {
    }
}
