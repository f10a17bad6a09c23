/*
 * Performs one remote measurement call on the thread that runs it: it either bundles an event
 * through the host's bridge or fetches conditional user properties. The constructor used fixes the
 * mode and the runtime types of target and payload.
 */
package app.event;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import measurement.ResponseReceiver;

/**
 * One task type with two paths chosen by mode: 0 sends an event record through the host's remote
 * service, 1 asks the dynamite service for the conditional user properties under the key.
 */
public final class ServiceEventTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final String key;
    public final ResponseReceiver callback;
    public final Object target;

    /**
     * Mode 1: target is the dynamite service, and payload is a String passed as the second
     * argument of getConditionalUserProperties.
     */
    public ServiceEventTask(AppMeasurementDynamiteService service, ResponseReceiver callback, String key, String payload) {
        this.mode = 1;
        this.target = service;
        this.callback = callback;
        this.key = key;
        this.payload = payload;
    }

    /**
     * Mode 0: target is the host, and payload is the event parcel to bundle under key.
     */
    public ServiceEventTask(AppMeasurementHost host, EventParcel payload, String key, ResponseReceiver callback) {
        this.mode = 0;
        this.target = host;
        this.payload = payload;
        this.key = key;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays null unless the remote call returns, so the callback receives null on every
        // failure path.
        byte[] response = null;
        switch (this.mode) {
            case 0:
                // The outer finally runs on every return below, so the callback is always answered
                // through sendBytes, with either the response or null.
                try {
                    try {
                        // A null bridge means there is no service connection, so the event is
                        // dropped with an error log.
                        EventBridge service = ((AppMeasurementHost) this.target).bridge;
                        if (service == null) {
                            ((AppMeasurementHost) this.target).runtime.logger().error.info("Discarding data. Failed to send event to service to bundle");
                            return;
                        }
                        EventParcel event = (EventParcel) this.payload;
                        response = service.logEventAndBundle(event, this.key);
                        ((AppMeasurementHost) this.target).markActive();
                        return;
                    } catch (RemoteException e) {
                        ((AppMeasurementHost) this.target).runtime.logger().error.log("Failed to send event to the service to bundle", e);
                        return;
                    }
                } finally {
                    ((AppMeasurementHost) this.target).runtime.utils().sendBytes(this.callback, response);
                }
            // Every mode-0 path returns, so control never falls into this branch from case 0; any
            // other mode value takes it.
            default:
                try {
                    ((AppMeasurementDynamiteService) this.target).getConditionalUserProperties(this.key, (String) this.payload, this.callback);
                } catch (RemoteException e) {
                    // Remote failures here surface as an unchecked exception on the running thread
                    // instead of reaching the callback.
                    throw e.rethrowAsRuntimeException();
                }
                return;
        }
    }
}
