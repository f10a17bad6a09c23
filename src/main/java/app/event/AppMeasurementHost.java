/*
 * Routes measurement calls from the app to a service bridge. runOrQueue runs a call at once while
 * bridge is set; otherwise it appends the call to queue, arms queueWarning and calls reconnect,
 * and processQueue later drains the queue in order. Events take their own path: logEvent fills in
 * the default parameters kept by setCursor, then sends through send or parks the event in unsent
 * until sendPending drains it. Every bridge call goes through send, which reads bridge once,
 * builds a fresh ServiceConnection and records lastActive on success. The two lists and
 * defaultParams are guarded by this object's monitor; bridge and lastActive are volatile.
 */
package app.event;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import event.PropertyParcel;
import event.ServiceConnector;

/**
 * The client side of the measurement service: while a bridge to the service is set, calls go to
 * it at once; otherwise they wait in a queue (up to 1000) and a warning is scheduled for when they
 * wait a minute. Events logged while unconnected are kept and sent by sendPending once the app
 * launch reaches the service. No measurement service runs in this app, so the bridge stays unset
 * unless a caller installs one.
 */
public final class AppMeasurementHost extends InitializableComponent {
    /**
     * Cap on waiting calls; runOrQueue drops and logs any call that arrives once 1000 are already
     * queued.
     */
    private static final int MAX_QUEUE = 1000;
    private static final long QUEUE_WARNING_MILLIS = 60000L;

    /** The runtime, under the name the callers use for it. */
    public final EventMetrics service;
    public final ServiceConnector connector;
    /**
     * Read without a lock; send and logEvent copy it into a local first, so an unregister between
     * the null check and the call cannot null it mid-use.
     */
    public volatile EventBridge bridge;
    public volatile long lastActive;
    private final List<Runnable> queue = new ArrayList<>();
    /**
     * Events logged while bridge is null; unlike queue it has no size cap, and only sendPending
     * empties it.
     */
    private final List<EventParcel> unsent = new ArrayList<>();
    private final QueuedTasksWarning queueWarning;
    /**
     * Replaced as a whole by setCursor and never changed in place, so logEvent can iterate a
     * reference it read under the lock.
     */
    private Bundle defaultParams;

    public AppMeasurementHost(EventMetrics metrics) {
        super(metrics);
        this.service = metrics;
        this.connector = new ServiceConnector(this);
        this.queueWarning = new QueuedTasksWarning(this, metrics.scheduler);
    }

    @Override
    public boolean isInitializable() {
        return false;
    }

    public void register() {
        initialize();
    }

    public boolean isConnected() {
        return bridge != null;
    }

    public void checkOnWorker() {
        metrics.scheduler().checkOnWorkerThread();
    }

    /** Notes the time of the last call the service answered. */
    public void markActive() {
        lastActive = System.currentTimeMillis();
    }

    /** Drops the bridge; later calls wait until one is set again. */
    public synchronized void unregister() {
        bridge = null;
        connector.connecting = false;
    }

    /** Tries to reach the service again; with no service in this app the calls keep waiting. */
    public void reconnect() {
        if (isConnected()) {
            return;
        }
        synchronized (connector) {
            // Only the connecting flag is reset, under the connector's own lock; no connection is
            // attempted, so queued calls wait until something sets bridge and processQueue runs.
            connector.connecting = false;
        }
        metrics.logger().verbose.info("Measurement service not available; calls wait in the queue");
    }

    /** Runs every call that waited for the bridge, in order. */
    public void processQueue() {
        List<Runnable> tasks;
        // The queue is copied and cleared under the lock and the tasks run outside it, so a task
        // that calls runOrQueue again appends to the emptied list instead of the one being
        // iterated, and no lock is held during remote calls.
        synchronized (this) {
            tasks = new ArrayList<>(queue);
            queue.clear();
        }
        // Cancelled before the tasks run, because the calls that were waiting are now being
        // handled.
        queueWarning.cancel();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** Sends the events kept while unconnected (batch null) or the given batch of events. */
    public void sendPending(EventBridge bridge, Object batch, ServiceConnection connection) {
        List<EventParcel> events = new ArrayList<>();
        // A single EventParcel batch is sent alone; null or any other object drains every event
        // kept in unsent.
        if (batch instanceof EventParcel) {
            events.add((EventParcel) batch);
        } else {
            synchronized (this) {
                events.addAll(unsent);
                unsent.clear();
            }
        }
        // A RemoteException on one event is logged and the remaining events are still sent;
        // lastActive is not updated on this path.
        for (EventParcel event : events) {
            try {
                bridge.logEvent(event, connection);
            } catch (RemoteException e) {
                metrics.logger().error.log("Failed to send event to the service", e);
            }
        }
    }

    /** Sends one event, adding the default event parameters it lacks; kept while unconnected. */
    public void logEvent(EventParcel event) {
        Bundle params = event.params.data;
        Bundle defaults;
        synchronized (this) {
            defaults = defaultParams;
        }
        // Only keys absent from the event are added, so the event's own values win: defaults {a=1,
        // b=2} with event params {a=x} give {a=x, b=2}. The event's bundle is changed in place.
        if (defaults != null) {
            for (String key : defaults.keySet()) {
                if (!params.containsKey(key)) {
                    params.putString(key, defaults.getString(key));
                }
            }
        }
        EventBridge current = bridge;
        // While no bridge is set, events are kept rather than queued, and they count against no
        // limit.
        if (current == null) {
            synchronized (this) {
                unsent.add(event);
            }
            return;
        }
        send((b, c) -> b.logEvent(event, c));
    }

    public void setUserProperty(StudyCategoryAdapter property) {
        runOrQueue(() -> send((b, c) -> b.setUserProperty(property, c)));
    }

    /** Sets a conditional user property on the service. */
    public void insert(PropertyParcel property) {
        runOrQueue(() -> send((b, c) -> b.setConditionalUserProperty(property, c)));
    }

    /** Asks the service for the app instance id; the answer goes into reference, whose waiters wake. */
    public void fetch(AtomicReference<String> reference) {
        runOrQueue(() -> {
            // Holding reference's monitor lets a caller that waits on it be woken by notifyAll;
            // the finally wakes it even when send drops the call for want of a bridge or the
            // remote call fails, and the reference then keeps its previous value.
            synchronized (reference) {
                try {
                    send((b, c) -> reference.set(b.getAppInstanceId(c)));
                } finally {
                    reference.notifyAll();
                }
            }
        });
    }

    /** Keeps params as the default event parameters added to later events; null clears them. */
    public synchronized void setCursor(Bundle params) {
        // A copy is kept, so later changes to the caller's bundle do not reach events logged
        // afterwards.
        defaultParams = params == null ? null : new Bundle(params);
    }

    /** Runs task now while connected, else queues it. */
    public void runOrQueue(Runnable task) {
        if (isConnected()) {
            task.run();
            return;
        }
        synchronized (this) {
            // With the queue full the new call is discarded, not an older one.
            if (queue.size() >= MAX_QUEUE) {
                metrics.logger().error.info("Discarding data. Max runnable queue size reached");
                return;
            }
            queue.add(task);
        }
        // The warning is rescheduled for each queued call and cancelled by processQueue.
        queueWarning.schedule(QUEUE_WARNING_MILLIS);
        reconnect();
    }

    /** The app's identity as the service sees it, with the consent in force. */
    public ServiceConnection connection() {
        // Built anew for every call, so a consent change in the persisted state shows in the next
        // call.
        return new ServiceConnection(metrics.context.getPackageName(), metrics.getPersisted().getConsent().toString());
    }

    private void send(BridgeCall call) {
        // Single read of the volatile field; when it is null the call is dropped with an error
        // line, not queued.
        EventBridge current = bridge;
        if (current == null) {
            metrics.logger().error.info("Discarding data. Not connected to service");
            return;
        }
        try {
            call.run(current, connection());
            // Marked only after the call returns without a RemoteException.
            markActive();
        } catch (RemoteException e) {
            metrics.logger().error.log("Failed to send data to the service", e);
        }
    }

    /** One call on the bridge. */
    private interface BridgeCall {
        void run(EventBridge bridge, ServiceConnection connection) throws RemoteException;
    }
}
