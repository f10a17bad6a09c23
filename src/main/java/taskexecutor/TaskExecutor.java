package taskexecutor;

import java.util.concurrent.Executor;

/** Where the work scheduler runs its tasks. */
public interface TaskExecutor {
    /** Runs tasks on the main thread. */
    Executor getMainThreadExecutor();
}
