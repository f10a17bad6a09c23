/*
 * Reads one of two serializable extras from the alarm intent and posts it through show(). The
 * marketing path then updates the same record and hands it back to NotificationScheduler: the
 * count goes up by one, notified is reset, the next time is pushed forward, the record is saved
 * and the whole schedule is requested again. Both paths share one builder and key the post by the
 * record's id.
 */
package com.tornevo.core.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.RandomNotificationModel;

import java.io.Serializable;

import app.billing.NotificationScheduler;

/**
 * Posts the course notifications whose alarms NotificationScheduler sets. A marketing notification
 * ("notification" extra) is then counted and moved on by the marketing delay, so the scheduler
 * sets its next alarm until it has been shown as often as the configuration asks and then drops
 * it. A random course notification ("random_notification" extra) is shown once.
 */
public class MarketingNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable extra = intent.getSerializableExtra("notification");
        // instanceof is false for a missing extra, so an intent without one falls through to the
        // random check.
        if (extra instanceof MarketingNotification) {
            MarketingNotification notification = (MarketingNotification) extra;
            show(context, notification.getTitle(), notification.getId());
            NotificationScheduler scheduler = new NotificationScheduler(context);
            // The count includes the post just made; notified is cleared again alongside the new
            // time.
            notification.setNoOfNotifications(notification.getNoOfNotifications() + 1);
            notification.setNotified(false);
            // The next time is derived from the record's previous notifyWhen, not from the current
            // clock.
            notification.setNotifyWhen(scheduler.addIntervalMillis(notification.getNotifyWhen()));
            // Saving before the schedule call hands the scheduler the updated record.
            scheduler.saveMarketingNotification(notification);
            scheduler.scheduleMarketingNotifications();
            // Returning here keeps one intent from posting twice.
            return;
        }
        extra = intent.getSerializableExtra("random_notification");
        if (extra instanceof RandomNotificationModel) {
            RandomNotificationModel notification = (RandomNotificationModel) extra;
            show(context, notification.getTitle(), notification.getId());
        }
    }

    /** Posts the title on the scheduler's channel "1"; a tap opens the app. */
    private static void show(Context context, String title, String id) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1")
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(title)
                .setAutoCancel(true);
        // The launch intent is null when the package has no launcher activity; the notification is
        // then posted without a tap action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // FLAG_IMMUTABLE is required for a PendingIntent when targeting Android 12 and later.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Keying by id.hashCode() makes a repeat of the same id replace its earlier notification
        // instead of stacking; a null id posts under 0.
        manager.notify(id == null ? 0 : id.hashCode(), builder.build());
    }
}
