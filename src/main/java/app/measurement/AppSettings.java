/*
 * Carries the values a host gives when it starts measurement for an app. Every field is final and
 * set once in the constructor, so an instance never changes after it is built, except through its
 * Bundle.
 */
package app.measurement;

import android.os.Bundle;

/**
 * The settings a host passes when it starts measurement for an app. extras holds the rest: the
 * default for data collection ("dataCollectionDefaultEnabled") and the initial consent
 * ("ad_storage", "analytics_storage").
 */
public final class AppSettings {
    public final String appId;
    public final String appInstanceId;
    public final String gmpAppId;
    public final String packageName;
    public final boolean enabled;
    public final long startupTime;
    public final Bundle extras;

    public AppSettings(String appId, String appInstanceId, String gmpAppId, String packageName, boolean enabled,
                       long startupTime, Bundle extras) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.packageName = packageName;
        this.enabled = enabled;
        this.startupTime = startupTime;
        // The Bundle is kept as passed and not copied, so later changes made by the host show
        // through extras.
        this.extras = extras;
    }
}
