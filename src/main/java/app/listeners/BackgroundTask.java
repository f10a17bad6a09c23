/*
 * Runs one of two background jobs, chosen by kind, and casts the four Object fields to the types
 * that job needs. Kind 0 fetches a DASH manifest and reads the DRM-bearing format of its first
 * period. It then downloads an offline Widevine license for that format and saves it
 * Base64-encoded under DRM_LICENSE_DATA in the activity's preferences. Any other kind looks up the
 * transport backend named by the request and lets it decorate the event. It then persists the
 * decorated event inside the scheduler's guard and reports to the callback: null on success, or
 * the exception.
 */
package app.listeners;

import android.net.Uri;
import android.util.Base64;

import com.tornevo.core.activity.StreamingActivity;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;

import java.io.IOException;

import backend.Backend;
import callback.ScheduleCallback;
import com.google.android.exoplayer2.source.dash.DashUtil;
import scheduling.EventScheduler;
import scheduling.PersistEventTask;
import transport.EventRecord;
import transport.RequestModel;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * The meaning and runtime type of owner, first, second and third depend entirely on kind; a
 * mismatch shows up as a ClassCastException only when run executes, since every cast sits before
 * its try block.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Downloads the offline Widevine license and stores it in the preferences
                StreamingActivity activity = (StreamingActivity) owner;
                String licenseUrl = (String) first;
                HttpDataSource.Factory sourceFactory = (HttpDataSource.Factory) second;
                Uri manifestUri = (Uri) third;
                try {
                    OfflineLicenseHelper licenseHelper = OfflineLicenseHelper.newWidevineInstance(licenseUrl,
                            sourceFactory, new DrmSessionEventListener.EventDispatcher());
                    HttpDataSource source = sourceFactory.createDataSource();
                    // One data source loads the manifest and then the format of period 0; when no
                    // format comes back, nothing is stored.
                    Format format = DashUtil.loadFormatWithDrmInitData(source,
                            DashUtil.loadManifest(source, manifestUri).getPeriod(0));
                    if (format != null) {
                        // The helper serializes access while the license is fetched.
                        byte[] license = licenseHelper.downloadLicense(format);
                        String encoded = Base64.encodeToString(license, 0);
                        // The stored value is the license bytes as Base64 text, so a reader of
                        // DRM_LICENSE_DATA has to decode it back to bytes before use.
                        activity.sharedPreferences.edit().putString("DRM_LICENSE_DATA", encoded).apply();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                EventScheduler scheduler = (EventScheduler) owner;
                RequestModel request = (RequestModel) first;
                ScheduleCallback callback = (ScheduleCallback) second;
                EventRecord event = (EventRecord) third;
                try {
                    Backend backend = scheduler.backends.get(request.getBackendName());
                    // An unregistered backend name is not thrown; it is logged and handed to the
                    // callback as an IllegalArgumentException, and nothing is persisted.
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered",
                                request.getBackendName());
                        EventScheduler.LOGGER.warning(message);
                        callback.onScheduled(new IllegalArgumentException(message));
                    } else {
                        EventRecord decorated = backend.decorate(event);
                        // Success is reported only after runCriticalSection returns, so an
                        // exception from decorate or from persisting skips the null callback and
                        // reaches the catch below.
                        scheduler.guard.runCriticalSection(new PersistEventTask(scheduler, request, decorated));
                        callback.onScheduled(null);
                    }
                } catch (Exception e) {
                    EventScheduler.LOGGER.warning(android.support.v4.media.c_2.l("Error scheduling event ")
                            .append(e.getMessage()).toString());
                    callback.onScheduled(e);
                }
            }
        }
    }
}
