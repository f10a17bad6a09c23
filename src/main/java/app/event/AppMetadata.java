/*
 * Captures an app's identity and settings once, at construction, from an optional AppSettings, and
 * keeps the application context rather than the context passed in. Without settings the string
 * fields stay null, enabled stays true and startupTime stays 0.
 */
package app.event;

import android.content.Context;
import android.os.Bundle;

import app.measurement.AppSettings;

import java.util.Objects;

public final class AppMetadata {
    public final Context appContext;
    public final Long sessionId;
    public String appId;
    public String appInstanceId;
    public String gmpAppId;
    public String packageName;
    public Boolean dataCollectionDefault;
    public AppSettings appSettings;
    public boolean enabled;
    public long startupTime;

    public AppMetadata(final Context context, AppSettings appSettings, final Long sessionId) {
        enabled = true;
        // A null context fails here with a message, before getApplicationContext is called on it.
        Objects.requireNonNull(context, "null reference");
        Context appContext = context.getApplicationContext();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appContext);
        this.appContext = appContext;
        this.sessionId = sessionId;
        if (appSettings != null) {
            this.appSettings = appSettings;
            appId = appSettings.appId;
            appInstanceId = appSettings.appInstanceId;
            gmpAppId = appSettings.gmpAppId;
            enabled = appSettings.enabled;
            startupTime = appSettings.startupTime;
            packageName = appSettings.packageName;
            Bundle bundle = appSettings.extras;
            if (bundle != null) {
                // A missing key counts as true; when there are no extras, the field stays null.
                dataCollectionDefault = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
