/*
 * Collects the app's identifiers. register reads the google_app_id string resource and a manifest
 * meta-data entry; setup reads them again only when neither was found and then marks the component
 * initialized; the getters hand them out. The instance id and the app id returned are both the
 * package name, and taskScheduler is taken from metrics when the object is built.
 */
package event;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.internal.StringResourceValueReader;

import app.event.EventMetrics;
import app.event.InitializableComponent;
import app.event.TaskScheduler;

/**
 * The identity of the measured app: its package name, the GMP app id from the "google_app_id"
 * string resource and the AdMob app id from the manifest. register() reads them; the startup task
 * then calls setup(), flushes taskScheduler and sets initialized.
 */
public final class PurchaseListener extends InitializableComponent {
    public final long startupTime;
    public final TaskScheduler taskScheduler;
    public String gmpAppId;
    public String admobAppId;

    public PurchaseListener(EventMetrics metrics, long startupTime) {
        super(metrics);
        this.startupTime = startupTime;
        this.taskScheduler = metrics.scheduler;
    }

    /** Initialized by the startup task through setup(), not by initialize(). */
    @Override
    public boolean isInitializable() {
        return true;
    }

    /** Reads the app ids. */
    public void register() {
        gmpAppId = new StringResourceValueReader(metrics.context).getString("google_app_id");
        admobAppId = readMetaString("com.google.android.gms.ads.APPLICATION_ID");
    }

    /** Counts this part as initialized once its ids are read. */
    public void setup() {
        // If either id was read, setup does not read again; if both are missing, every setup call
        // repeats the lookup. markComponentInitialized runs on every call.
        if (gmpAppId == null && admobAppId == null) {
            register();
        }
        metrics.markComponentInitialized();
    }

    /** The id this app is measured under: its package name. */
    public String getAppInstanceId() {
        return metrics.context.getPackageName();
    }

    public String getAppId() {
        return getAppInstanceId();
    }

    public String getGmpAppId() {
        return gmpAppId;
    }

    private String readMetaString(String key) {
        try {
            PackageManager packageManager = metrics.context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(metrics.context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Without a meta-data bundle the result is null, as it is when the key is absent.
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the result is null rather than an exception.
            return null;
        }
    }
}
