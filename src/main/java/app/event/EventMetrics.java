package app.event;

import android.content.Context;

import com.google.android.gms.common.wrappers.Wrappers;

import java.util.concurrent.atomic.AtomicInteger;

import event.EventDatabase;
import event.EventDispatcher;
import event.PurchaseListener;
import event.TeacherListAdapter;
import time.TimeSource;

/**
 * The measurement runtime of one app: it owns the worker, the log, the configuration, the persisted
 * state and the other parts, and counts how many parts were created and how many initialized. The
 * startup task (DispatchRunnable type 4) creates the database, app info, dispatcher and host.
 * Accessors with several names give the same part.
 */
public final class EventMetrics {
    public final Context context;
    public final long startTime;
    /** The app id the host gave; the debug-mode hints are skipped when it is set. */
    public final String debugAppPackage;
    public final TimeSource clock = TextEncoder.INSTANCE;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public int componentCount;
    public final TaskScheduler scheduler = new TaskScheduler();
    public final ConfigFlags configFlags;
    public final ConfigFlags config;
    public final SessionComponent sessionTracker;
    public EventDatabase database;
    public PurchaseListener purchaseListener;
    public EventDispatcher dispatcher;
    public AppMeasurementHost host;
    public volatile boolean ready;
    /** Measurement turned on or off for this run only (null when not set). */
    public volatile Boolean enabledForRun;
    private final PersistedLogger logger;
    private final PersistedState persisted;
    private final TeacherListAdapter utils;
    private final EventService eventService;

    public EventMetrics(AppMetadata metadata) {
        this.context = metadata.appContext;
        this.debugAppPackage = metadata.appId;
        this.startTime = System.currentTimeMillis();
        this.logger = new PersistedLogger(this);
        this.configFlags = new ConfigFlags(this);
        this.config = configFlags;
        this.persisted = new PersistedState(this);
        persisted.initialize();
        this.utils = new TeacherListAdapter(this);
        this.eventService = new EventService(this);
        eventService.initialize();
        this.sessionTracker = new SessionComponent(this);
    }

    public void markComponentInitialized() {
        initializedCount.incrementAndGet();
    }

    public TaskScheduler scheduler() {
        return scheduler;
    }

    public TaskScheduler getHandler() {
        return scheduler;
    }

    public PersistedLogger logger() {
        return logger;
    }

    public PersistedLogger getLogger() {
        return logger;
    }

    public PersistedState getPersisted() {
        return persisted;
    }

    public PersistedState persistedState() {
        return persisted;
    }

    public PersistedState preferences() {
        return persisted;
    }

    public PersistedState prefs() {
        return persisted;
    }

    public TeacherListAdapter helper() {
        return utils;
    }

    public TeacherListAdapter utils() {
        return utils;
    }

    public EventService getEventService() {
        return eventService;
    }

    /** The part that holds the cached app instance id. */
    public EventService identity() {
        return eventService;
    }

    public PurchaseListener getPurchaseListener() {
        return purchaseListener;
    }

    public PurchaseListener app() {
        return purchaseListener;
    }

    /** The local event store. */
    public EventDatabase getBridge() {
        return database;
    }

    public EventDatabase storage() {
        return database;
    }

    /** The host that talks to the measurement service. */
    public AppMeasurementHost getEvents() {
        return host;
    }

    /** The session part. */
    public SessionComponent getServices() {
        return sessionTracker;
    }

    /** The session timer, which keeps the time of the last activity change. */
    public SessionTimer timeTracker() {
        return sessionTracker.sessionTimer;
    }

    /**
     * Whether measurement is on: off when the manifest deactivates it, else the stored setting,
     * else the manifest's collection flag, else on.
     */
    public boolean isEnabled() {
        Boolean deactivated = configFlags.getBoolean("firebase_analytics_collection_deactivated");
        if (deactivated != null && deactivated) {
            return false;
        }
        if (enabledForRun != null) {
            return enabledForRun;
        }
        Boolean stored = persisted.getDefaultConsent();
        if (stored != null) {
            return stored;
        }
        Boolean manifest = configFlags.getBoolean("firebase_analytics_collection_enabled");
        return manifest == null || manifest;
    }

    /**
     * Whether events can be handed on for upload: the app holds the INTERNET and
     * ACCESS_NETWORK_STATE permissions and, unless it is an instant app or verbose logging is on,
     * declares the measurement receiver and service. The startup task warns when it is false.
     */
    public boolean isMeasurementDisabled() {
        if (!utils.hasPermission("android.permission.INTERNET")
                || !utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            return false;
        }
        if (Wrappers.packageManager(context).isCallerInstantApp() || configFlags.isLoggingEnabled()) {
            return true;
        }
        return TeacherListAdapter.isReceiverRegistered(context) && TeacherListAdapter.isServiceRegistered(context);
    }
}
