/*
 * Marks the app as backgrounded when it runs after an activity pause.
 */
package app.event;

/**
 * Posted when an activity pauses; if no activity resumes before it runs, it marks the app as in
 * the background. A resume removes it (DelayedTask).
 */
public final class PendingCallback implements Runnable {
    public final SessionComponent owner;

    public PendingCallback(SessionComponent owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Stores true under the app_backgrounded preference key; the write goes through
        // SharedPreferences.apply.
        owner.metrics.prefs().activeFlag.set(true);
    }
}
