package tasks;

import java.util.concurrent.Executor;

/** Stand-in: Play Core internal executor that app/listeners/CallbackDispatcher names under this name; the served library keeps it private. Only the members called. */
public interface CallbackExecutor extends Executor {
}
