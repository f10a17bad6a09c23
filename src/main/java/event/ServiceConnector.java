/*
 * Holds one measurement host, fixed at construction, beside a mutable connecting flag that starts
 * false and is changed only by code outside this class.
 */
package event;

import app.event.AppMeasurementHost;

/**
 * The host's link to the measurement service; connecting is true while a connection is being
 * made. Guarded by its own lock.
 */
public final class ServiceConnector {
    public final AppMeasurementHost client;
    public boolean connecting;

    public ServiceConnector(AppMeasurementHost client) {
        this.client = client;
    }
}
