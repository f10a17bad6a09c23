/*
 * Runnable that fills a new Bundle through the service's onActivitySaveInstanceState and passes it
 * to the receiver.
 */
package app.measurement;

import android.app.Activity;
import android.os.Bundle;

/**
 * Asks the measurement side for the state it keeps for an activity and hands it to the receiver,
 * which the saving thread waits on.
 */
public final class ActivitySaveStateTask implements Runnable {
    public final ActivityLifecycleListener listener;
    public final Activity activity;
    public final GoogleSignOutListener receiver;

    public ActivitySaveStateTask(ActivityLifecycleListener listener, Activity activity, GoogleSignOutListener receiver) {
        this.listener = listener;
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        Bundle state = new Bundle();
        try {
            listener.dispatcher.service.onActivitySaveInstanceState(activity, state);
        } finally {
            // Sent in finally, so the receiver gets a Bundle even when the service throws,
            // possibly empty or partly filled, and the waiting thread is not left hanging.
            receiver.send(state);
        }
    }
}
