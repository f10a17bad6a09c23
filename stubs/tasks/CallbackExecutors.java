package tasks;

import android.os.Handler;
import android.os.Looper;

/** Stand-in: Play Core internal executors that app/listeners/CallbackDispatcher names under this name; the served library keeps them private. Only the members called. */
public final class CallbackExecutors {
    /** Runs each command on the main thread. */
    public static final CallbackExecutor mainThread = new CallbackExecutor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private CallbackExecutors() {
    }
}
