/*
 * Runs the same awake-time check and reminder post as TimerService, through its static methods, so
 * both paths share one time window and one notification id; it sets no next alarm itself.
 */
package com.tornevo.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tornevo.core.service.TimerService;

/**
 * The water reminder's alarm (before Android 8): posts the reminder when it goes off between the
 * waking up and sleeping times.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TimerService.isAwakeTime(context)) {
            TimerService.showReminder(context);
        }
    }
}
