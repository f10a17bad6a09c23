package app.event;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import measurement.ResponseReceiver;

/**
 * One task type with two paths chosen by mode: 0 sends an event record through the host's remote
 * service, 1 queues a keyed request built from the dynamite service's runtime.
 */
public final class ServiceEventTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final String key;
    public final ResponseReceiver callback;
    public final Object target;

    public ServiceEventTask(AppMeasurementDynamiteService service, ResponseReceiver callback, String key, String payload) {
        this.mode = 1;
        this.target = service;
        this.callback = callback;
        this.key = key;
        this.payload = payload;
    }

    public ServiceEventTask(AppMeasurementHost host, EventRecord payload, String key, ResponseReceiver callback) {
        this.mode = 0;
        this.target = host;
        this.payload = payload;
        this.key = key;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays null on every failure path, so the callback then receives null bytes.
        byte[] response = null;
        switch (this.mode) {
            case 0:
                try {
                    try {
                        RemoteService service = ((AppMeasurementHost) this.target).remoteService;
                        // No bound service means the event is dropped; the finally block still
                        // answers the callback.
                        if (service == null) {
                            ((AppMeasurementHost) this.target).runtime.logger().error.info("Discarding data. Failed to send event to service to bundle");
                            return;
                        }
                        EventRecord event = (EventRecord) this.payload;
                        response = service.sendEventForBundle(event, this.key);
                        ((AppMeasurementHost) this.target).afterServiceCall();
                        return;
                    } catch (RemoteException e) {
                        ((AppMeasurementHost) this.target).runtime.logger().error.log("Failed to send event to the service to bundle", e);
                        return;
                    }
                } finally {
                    ((AppMeasurementHost) this.target).runtime.utils().sendBytes(this.callback, response);
                }
            default:
                MeasurementRuntime runtime = ((AppMeasurementDynamiteService) this.target).a;
                AppMeasurementHost host = runtime.host();
                ResponseReceiver receiver = this.callback;
                String key = this.key;
                String value = (String) this.payload;
                // Must run on the worker thread with the host initialized before metadata is built
                // and the task is queued.
                host.checkOnWorkerThread();
                host.checkInitialized();
                ServiceConnection connection = host.buildMetadata(false);
                host.runOrQueue(new ServiceTask(host, key, value, connection, receiver));
                return;
        }
    }
}
