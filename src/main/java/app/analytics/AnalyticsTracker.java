/*
 * Formats each event's name and its bundle's string form into one info line through Logger2. The
 * context kept at construction is not read by logEvent.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import app.logging.Logger2;

/**
 * Records the app's analytics events (event name and parameters). The callers create it only when
 * the Facebook app settings are present; without an analytics SDK in this build the events go to
 * the app log.
 */
public final class AnalyticsTracker {
    public final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    public void logEvent(String eventName, Bundle params) {
        Logger2.info("Event %s %s", eventName, params);
    }
}
