package app.event;

import android.os.Bundle;

import event.ConsentState;
import event.DemoDialogFragment;

/**
 * The measurement API of one app: it logs events and user properties through the host, keeps the
 * consent, the session id and the cached app instance id. Upload-side parts built on it count
 * themselves in componentCount and initializedCount.
 */
public class EventService extends InitializableComponent {
    /** The runtime, under the name the callers use for it. */
    public final EventMetrics service;
    public final DemoDialogFragment tracker;
    public int componentCount;
    public int initializedCount;
    public volatile ConsentState consent = ConsentState.DEFAULT;
    public volatile Long sessionId;
    public volatile String instanceId;

    public EventService(EventMetrics metrics) {
        super(metrics);
        this.service = metrics;
        this.tracker = new DemoDialogFragment(metrics);
    }

    @Override
    public boolean isInitializable() {
        return false;
    }

    public void assertInitialized() {
        checkInitialized();
    }

    public void assertThread() {
        metrics.scheduler().checkOnWorkerThread();
    }

    /** Sends one event to the service through the host; dropped while measurement is off. */
    public void logEvent(String name, String origin, long timestampMillis, Bundle params, boolean internal,
                         boolean realtime, boolean important, String tag) {
        if (!metrics.isEnabled()) {
            metrics.logger().verbose.log("Event not sent since app measurement is disabled", name);
            return;
        }
        AppMeasurementHost host = metrics.host;
        if (host == null) {
            metrics.logger().warn.log("Event dropped before measurement started", name);
            return;
        }
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        host.logEvent(new EventParcel(name, new EventMap(copy), origin, timestampMillis));
    }

    /** Sets one user property through the host. */
    public void recordSignal(String name, String origin, Object value, long timestampMillis) {
        AppMeasurementHost host = metrics.host;
        if (!metrics.isEnabled() || host == null) {
            metrics.logger().verbose.log("User property not set since app measurement is not running", name);
            return;
        }
        host.setUserProperty(new StudyCategoryAdapter(name, timestampMillis, value, origin));
    }

    /**
     * Stores and applies consent from source, unless the stored consent came from a source that
     * takes precedence.
     */
    public void setConsent(ConsentState state, int source, long timestampMillis) {
        PersistedState persisted = metrics.getPersisted();
        if (!persisted.allows(source)) {
            metrics.logger().infoLog.log("Lower precedence consent source ignored, proposed source", source);
            return;
        }
        persisted.setConsent(state, source);
        applyConsent(state);
    }

    /** Makes state the consent in force; denied analytics storage drops the cached instance id. */
    public void applyConsent(ConsentState state) {
        consent = state;
        if (!state.isAnalyticsAllowed()) {
            instanceId = null;
        }
    }

    /** Starts a session now: its id is the start time in seconds, kept as the last session id. */
    public void startSession() {
        long now = System.currentTimeMillis();
        sessionId = now / 1000L;
        metrics.getPersisted().lastSessionId.set(sessionId);
        logEvent("_s", "auto", now, null, false, false, false, null);
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    /** Turns measurement on or off; persist keeps the choice across restarts. */
    public void setEnabled(Boolean enabled, boolean persist) {
        if (persist) {
            metrics.getPersisted().setDefaultConsent(enabled);
        }
        metrics.enabledForRun = enabled;
        metrics.logger().debug.log("Setting measurement enabled", enabled);
    }
}
