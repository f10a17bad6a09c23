/*
 * Groups a session timer, an engagement tracker and a callback binding, each built with this
 * component as its owner, around shared metrics. start runs initialize only while initialized is
 * false, and ensureReady creates the main-looper Handler on first use.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;

import app.callback.SocialLinkBinding;

/**
 * Tracks the app's sessions: the session timer, the engagement tracker, and in callbacks the
 * callback posted on activity pause (payload) on the main-thread handler.
 */
public final class SessionComponent extends InitializableComponent {
    public final TaskScheduler scheduler;
    public final SessionTimer sessionTimer;
    public final EngagementTracker engagementTracker;
    public final SocialLinkBinding callbacks;
    public Handler handler;

    public SessionComponent(EventMetrics metrics) {
        super(metrics);
        this.scheduler = metrics.scheduler;
        // SessionTimer reads the scheduler through owner.metrics, so metrics must already be set
        // by the super constructor.
        this.sessionTimer = new SessionTimer(this);
        this.engagementTracker = new EngagementTracker(this);
        this.callbacks = new SocialLinkBinding(this);
    }

    @Override
    public boolean isInitializable() {
        return false;
    }

    /** Initializes the component once; later calls do nothing. */
    public synchronized void start() {
        // Synchronized on this object, like ensureReady, so the check and the initialize call
        // happen as one step.
        if (!initialized) {
            initialize();
        }
    }

    /** Makes sure the main-thread handler exists. */
    public synchronized void ensureReady() {
        // Built on the main looper, so whatever it posts runs on the UI thread whichever thread
        // calls this.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }
}
