/*
 * Stores the two picked times in shared preferences as minutes of the day (-1 when unset) and
 * shows them as 12-hour clock text. Each time view opens a picker; the listener made for that
 * picker works out which time it is for by which calendar field changed since the last picker, so
 * a click must store its fresh calendar before the listener is made. The set button checks both
 * stored times, writes WATER_REMINDER_ENABLED and starts the reminder.
 */
package com.tornevo.core.activity;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.amplifyframework.devmenu.ClickRouter;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.receiver.ReminderReceiver;
import com.tornevo.core.service.TimerService;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.listeners.PaymentActivity;
import app.ui2.AppUtils;

/**
 * The water reminder: the user picks a waking up and a sleeping time, then sets the reminder (an
 * hourly alarm before Android 8, TimerService from then on) or cancels it.
 */
public class AlarmSetActivity extends PaymentActivity {

    public SharedPreferences sharedPreferences;
    /** The waking up time being picked. */
    public Calendar selectedTime;
    /** The sleeping time being picked. */
    public Calendar calendar;
    /** The calendars a picker was last opened for, to tell which one the next picker is for. */
    public Calendar pickedWakeTime;
    /**
     * Both remembered calendars start null, so the first picker ever opened compares against null.
     */
    public Calendar pickedSleepTime;
    public TextView wakeTimeText;
    public TextView sleepTimeText;

    /** Applies the picked time to the waking up or the sleeping time, whichever the picker is for. */
    public static final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        public final AlarmSetActivity activity;
        public final boolean forSleepTime;

        /**
         * Example: the sleep view is tapped first, so calendar is new and selectedTime null,
         * giving true; then the wake view stores a new selectedTime while calendar still equals
         * pickedSleepTime, giving false.
         */
        public TimeSetListener(AlarmSetActivity activity) {
            this.activity = activity;
            // The click that opens a picker puts a fresh calendar in the field it is for.
            this.forSleepTime = activity.calendar != null && activity.calendar != activity.pickedSleepTime
                    && (activity.selectedTime == null || activity.selectedTime == activity.pickedWakeTime);
            // Remembering both current calendars lets the next listener see only the field its own
            // click replaced.
            activity.pickedWakeTime = activity.selectedTime;
            activity.pickedSleepTime = activity.calendar;
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            activity.onTimePicked(forSleepTime, hourOfDay, minute);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_alarm_set, null, false);
        setContentView(root);
        sharedPreferences = AppUtils.getPrefs(this);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j39_water_reminder);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        wakeTimeText = root.findViewById(R.id.j39_wake_time);
        sleepTimeText = root.findViewById(R.id.j39_sleep_time);
        // -1 is the default for a time never picked and is shown as not set.
        showTime(wakeTimeText, sharedPreferences.getInt("WATER_WAKE_TIME", -1));
        showTime(sleepTimeText, sharedPreferences.getInt("WATER_SLEEP_TIME", -1));
        wakeTimeText.setOnClickListener(new ClickHandler(this, 1));
        sleepTimeText.setOnClickListener(new ClickRouter(this, 2));
        root.findViewById(R.id.j39_set).setOnClickListener(new ClickDispatcher(this, 1));
        root.findViewById(R.id.j39_cancel).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 2));
    }

    private void showTime(TextView view, int minutesOfDay) {
        if (minutesOfDay < 0) {
            view.setText(R.string.j39_not_set);
        } else {
            // Example: 810 gives hour 13 and minute 30, shown as 01:30 PM; 0 shows 12:00 AM and
            // 720 shows 12:00 PM. Locale.ENGLISH keeps the digits Western whatever the device
            // language.
            int hour = minutesOfDay / 60;
            int minute = minutesOfDay % 60;
            view.setText(String.format(Locale.ENGLISH, "%02d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minute, hour < 12 ? "AM" : "PM"));
        }
    }

    /** Keeps the picked time (as minutes of the day) and shows it. */
    public void onTimePicked(boolean sleepTime, int hourOfDay, int minute) {
        Calendar target = sleepTime ? calendar : selectedTime;
        // The calendar may still be null; the time is then only saved and shown, not kept in a
        // calendar.
        if (target != null) {
            target.set(Calendar.HOUR_OF_DAY, hourOfDay);
            target.set(Calendar.MINUTE, minute);
        }
        // Example: 7:45 becomes 465; onSetAlarmClick only checks that the stored value is not
        // negative.
        int minutesOfDay = hourOfDay * 60 + minute;
        sharedPreferences.edit().putInt(sleepTime ? "WATER_SLEEP_TIME" : "WATER_WAKE_TIME", minutesOfDay).apply();
        showTime(sleepTime ? sleepTimeText : wakeTimeText, minutesOfDay);
    }

    /** Sets the reminder once both times are picked. */
    public static void onSetAlarmClick(AlarmSetActivity activity) {
        SharedPreferences prefs = activity.sharedPreferences;
        // A time never picked reads as -1, so both must have been picked at least once.
        if (prefs.getInt("WATER_WAKE_TIME", -1) < 0 || prefs.getInt("WATER_SLEEP_TIME", -1) < 0) {
            Toast.makeText(activity, R.string.j39_pick_both_times, Toast.LENGTH_SHORT).show();
            return;
        }
        prefs.edit().putBoolean("WATER_REMINDER_ENABLED", true).apply();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Request code 5001 and ReminderReceiver: the cancel button matches this alarm by them.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(activity.getBaseContext(), 5001,
                    new Intent(activity.getBaseContext(), ReminderReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            // The first alarm fires an hour after the tap, then every hour, waking the device;
            // setting it again with the same pending intent replaces the earlier alarm instead of
            // adding one.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
                    AlarmManager.INTERVAL_HOUR, alarmIntent);
        } else {
            // startForegroundService obliges TimerService to call startForeground soon after it
            // starts.
            ContextCompat.startForegroundService(activity, new Intent(activity.getApplicationContext(), TimerService.class));
        }
        Toast.makeText(activity, R.string.j39_reminder_set, Toast.LENGTH_SHORT).show();
    }

    /** True when a service of the class runs in this app. */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Returns true at the first service whose class name equals the given class's; a null list
        // counts as none running.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
