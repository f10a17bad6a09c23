/*
 * Runs as a started foreground service that keeps an ongoing notification and drives reminderTask
 * on a main-thread Handler; each run checks isAwakeTime and posts through showReminder once an
 * hour. The static helpers need only a Context, so ReminderReceiver reuses them. Each start clears
 * any pending task before posting a new one, and onDestroy clears it for good.
 */
package com.tornevo.core.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.starwebindia.shubhamclassesapp.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.ui2.AppUtils;

/**
 * The water reminder (Android 8 and later): a foreground service that posts the reminder every
 * hour between the waking up and sleeping times the user set (kept as minutes of the day under
 * WATER_WAKE_TIME and WATER_SLEEP_TIME).
 */
public class TimerService extends Service {

    public static final String CHANNEL_ID = "water_reminder";
    public static final int RUNNING_NOTIFICATION_ID = 5001;
    public static final int REMINDER_NOTIFICATION_ID = 5002;
    public static final long INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1);

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable reminderTask = new Runnable() {
        @Override
        public void run() {
            if (isAwakeTime(TimerService.this)) {
                showReminder(TimerService.this);
            }
            // The task always posts itself again, even outside waking hours, so the hourly check
            // continues through the night.
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    /** True when now lies between the waking up and sleeping times (false if either is unset). */
    public static boolean isAwakeTime(Context context) {
        SharedPreferences prefs = AppUtils.getPrefs(context);
        int wake = prefs.getInt("WATER_WAKE_TIME", -1);
        int sleep = prefs.getInt("WATER_SLEEP_TIME", -1);
        if (wake < 0 || sleep < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // Example: wake 420 (07:00) and sleep 1380 (23:00) make 22:59 (1379) awake and 23:00 not;
        // wake 1320 and sleep 360 make 01:00 (60) awake; equal times always give false.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // A sleeping time before the waking time means the awake span runs past midnight.
        return wake <= sleep ? minutes >= wake && minutes < sleep : minutes >= wake || minutes < sleep;
    }

    private static void createChannel(Context context) {
        // Channels exist only from Android 8; creating a channel that already exists with the same
        // settings does nothing, so this can run before every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.j39_water_reminder), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** Posts the drink-water reminder. */
    public static void showReminder(Context context) {
        createChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.j39_reminder_title))
                .setContentText(context.getString(R.string.j39_reminder_text))
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id makes each reminder replace the previous one rather than pile up.
        manager.notify(REMINDER_NOTIFICATION_ID, builder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createChannel(this);
        // From Android 8 a started foreground service must call startForeground soon after
        // starting, and the channel has to exist before its notification is built.
        startForeground(RUNNING_NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(getString(R.string.j39_water_reminder))
                .setContentText(getString(R.string.j39_reminder_running))
                .setOngoing(true)
                .build());
        // Removing first keeps repeated starts from running parallel chains; the first reminder
        // comes one interval after start, not at once.
        handler.removeCallbacks(reminderTask);
        handler.postDelayed(reminderTask, INTERVAL_MILLIS);
        // START_STICKY asks the system to recreate the service after killing it, in which case the
        // intent is null; this method never reads it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Without this the main-thread Handler would keep running the task after the service is
        // gone.
        handler.removeCallbacks(reminderTask);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it runs only when started.
        return null;
    }
}
