package app.event;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * Binder interface to the event service. Most calls carry the caller's ClientInfo. The InApp
 * variants instead take a package name and origin directly.
 */
public interface EventBridge extends IInterface {
    void registerListener(ClientInfo clientInfo);

    void disconnect(ClientInfo clientInfo);

    void clearStoredData(ClientInfo clientInfo);

    void logEvent(EventParcel event, ClientInfo clientInfo);

    void setUserProperty(StudyCategoryAdapter property, ClientInfo clientInfo);

    String getAppInstanceId(ClientInfo clientInfo);

    List<StudyCategoryAdapter> getUserProperties(String packageName, String name, boolean includeInternal, ClientInfo clientInfo);

    void setConditionalUserProperty(ContentBinding property, ClientInfo clientInfo);

    List<ContentBinding> getConditionalUserProperties(String packageName, String name, ClientInfo clientInfo);

    void resetAnalyticsData(ClientInfo clientInfo);

    List<StudyCategoryAdapter> getUserPropertiesInApp(String packageName, String origin, String name, boolean includeInternal);

    List<ContentBinding> getConditionalUserPropertiesInApp(String packageName, String origin, String name);

    void logEventWithTimestamp(long timestamp, String packageName, String first, String second);

    void setConsentSettings(Bundle settings, ClientInfo clientInfo);

    byte[] logEventAndBundle(EventParcel event, String packageName);
}
