/*
 * Keeps per-package consent and user properties, both guarded by this object's monitor, and holds
 * back queued work until start(). start flips started once and then drains pendingTasks through
 * runPending, which takes the list under the lock and runs it outside it, so tasks may call back
 * into the manager. prepare and checkState guard worker-side calls until the initialized flag is
 * set.
 */
package event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.ConfigFlags;
import app.event.EventMetrics;
import app.event.EventService;
import app.event.InitializableService;
import app.event.PersistedLogger;
import app.event.PersistedState;
import app.event.PlayStoreChecker;
import app.event.ServiceConnection;
import app.event.SnapshotCache;
import app.event.TaskScheduler;
import time.TimeSource;

/**
 * The upload side of measurement. Its parts are built and initialized by the startup task
 * (DispatchRunnable2 type 5), which then sets initialized and calls start(). It keeps each app's
 * consent and user properties; work given before start() waits in pendingTasks.
 */
public final class EventManager extends EventService {
    public final SnapshotCache snapshotCache;
    public PlayStoreChecker storeChecker;
    public EventDatabase database;
    public PersistedState state;
    public DoubtsFragment doubts;
    public NextClickListener nextListener;
    public UploadWorker uploadWorker;
    public JobAlertsFragment jobAlerts;
    public List<Runnable> pendingTasks;
    /**
     * Apps with an entry here count as known to findConnection even when they are not this app.
     */
    private final Map<String, ConsentState> consents = new HashMap<>();
    private final Map<String, Map<String, PropertyParcel>> properties = new HashMap<>();
    private boolean started;

    public EventManager(EventMetrics metrics) {
        super(metrics);
        // The snapshot cache is created and initialized here, before any startup task runs.
        snapshotCache = new SnapshotCache(this);
        snapshotCache.initialize();
    }

    /** Initialized by its startup task rather than by initialize(). */
    @Override
    public boolean isInitializable() {
        return true;
    }

    /** Throws unless component was created and initialized. */
    public static void requireInitialized(InitializableService component) {
        // The two failures differ: a null component was never created, while one present with
        // initialized false was created but not yet set up.
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public TaskScheduler scheduler() {
        return metrics.scheduler();
    }

    public PersistedLogger logger() {
        return metrics.logger();
    }

    public ConfigFlags flags() {
        return metrics.configFlags;
    }

    public TimeSource clock() {
        return metrics.clock;
    }

    /** Checks the worker thread and that the upload side is initialized. */
    public void prepare() {
        scheduler().checkOnWorker();
        checkState();
    }

    public void checkState() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /** Marks the upload side started and runs the work that waited for it. */
    public void start() {
        boolean first;
        // Reading and setting started under the lock makes only the first start call
        // markComponentInitialized, even if two threads call it together.
        synchronized (this) {
            first = !started;
            started = true;
        }
        if (first) {
            metrics.markComponentInitialized();
        }
        // Runs on every call, so a later start also flushes work queued since the last drain.
        runPending();
    }

    /** Runs pendingTasks in order once started; before that they keep waiting. */
    public void runPending() {
        List<Runnable> tasks;
        synchronized (this) {
            if (!started || pendingTasks == null) {
                return;
            }
            tasks = pendingTasks;
            // Setting the field to null before running hands the list to this call alone; a
            // concurrent runPending then finds null and returns, so no task runs twice.
            pendingTasks = null;
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /**
     * The app packageName as the upload side knows it: this app, or one whose consent it holds.
     * null for an unknown app.
     */
    public synchronized ServiceConnection findConnection(String packageName) {
        // Example: for another package with no setConsent call, this logs and returns null; for
        // this app with no entry, the connection carries "G1--".
        if (!packageName.equals(metrics.context.getPackageName()) && !consents.containsKey(packageName)) {
            logger().debug.log("No app data available; dropping", packageName);
            return null;
        }
        return new ServiceConnection(packageName, getConsent(packageName).toString());
    }

    public synchronized ConsentState getConsent(String packageName) {
        ConsentState consent = consents.get(packageName);
        return consent == null ? ConsentState.DEFAULT : consent;
    }

    public synchronized void setConsent(String packageName, ConsentState consent) {
        consents.put(packageName, consent);
    }

    /** When the app's consent denies analytics storage, its stored user properties are dropped. */
    public synchronized void onConsentChanged(ServiceConnection connection) {
        // Only an explicit FALSE for analytics storage drops the properties; a null flag keeps
        // them.
        if (!getConsent(connection.packageName).isAnalyticsAllowed()) {
            properties.remove(connection.packageName);
        }
    }

    /** Stores the property for the app, replacing one of the same name. */
    public synchronized void setProperty(PropertyParcel property, ServiceConnection connection) {
        // The inner map is created on the first property for a package and keyed by property name,
        // so setting the same name again replaces the earlier parcel.
        Map<String, PropertyParcel> appProperties = properties.get(connection.packageName);
        if (appProperties == null) {
            appProperties = new HashMap<>();
            properties.put(connection.packageName, appProperties);
        }
        appProperties.put(property.property.name, property);
    }

    public synchronized void removeProperty(PropertyParcel property, ServiceConnection connection) {
        // A package with no stored properties makes this a no-op, and an emptied inner map stays
        // in place.
        Map<String, PropertyParcel> appProperties = properties.get(connection.packageName);
        if (appProperties != null) {
            appProperties.remove(property.property.name);
        }
    }
}
