/*
 * Declares the calls a client makes on the event service across a Binder boundary, so any of them
 * may throw RemoteException if the remote side fails. Besides the InApp lookups,
 * logEventWithTimestamp and logEventAndBundle also omit the ServiceConnection and take a package
 * name. Several calls return data: an instance id, property lists or a byte array.
 */
package app.event;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import event.PropertyParcel;

/**
 * Binder interface to the event service. Most calls carry the caller's ServiceConnection. The
 * InApp variants instead take a package name and origin directly.
 */
public interface EventBridge extends IInterface {
    void registerListener(ServiceConnection clientInfo) throws RemoteException;

    void disconnect(ServiceConnection clientInfo) throws RemoteException;

    void clearStoredData(ServiceConnection clientInfo) throws RemoteException;

    void logEvent(EventParcel event, ServiceConnection clientInfo) throws RemoteException;

    void setUserProperty(StudyCategoryAdapter property, ServiceConnection clientInfo) throws RemoteException;

    String getAppInstanceId(ServiceConnection clientInfo) throws RemoteException;

    List<StudyCategoryAdapter> getUserProperties(String packageName, String name, boolean includeInternal, ServiceConnection clientInfo) throws RemoteException;

    void setConditionalUserProperty(PropertyParcel property, ServiceConnection clientInfo) throws RemoteException;

    List<PropertyParcel> getConditionalUserProperties(String packageName, String name, ServiceConnection clientInfo) throws RemoteException;

    void resetAnalyticsData(ServiceConnection clientInfo) throws RemoteException;

    /**
     * Takes an origin where getUserProperties takes a ServiceConnection; the other arguments
     * match.
     */
    List<StudyCategoryAdapter> getUserPropertiesInApp(String packageName, String origin, String name, boolean includeInternal) throws RemoteException;

    List<PropertyParcel> getConditionalUserPropertiesInApp(String packageName, String origin, String name) throws RemoteException;

    void logEventWithTimestamp(long timestamp, String packageName, String first, String second) throws RemoteException;

    void setConsentSettings(Bundle settings, ServiceConnection clientInfo) throws RemoteException;

    /**
     * This is the only call here that returns raw bytes rather than parcels or strings.
     */
    byte[] logEventAndBundle(EventParcel event, String packageName) throws RemoteException;

    void sendAppLaunch(ServiceConnection clientInfo) throws RemoteException;

    void sendMeasurementEnabled(ServiceConnection clientInfo) throws RemoteException;
}
