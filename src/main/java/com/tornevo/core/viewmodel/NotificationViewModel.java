/*
 * Reads the notifications kept as a JSON list in shared preferences under NOTIFICATION_LIST,
 * decoding it with Gson on every call; this class only reads that list.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.notification.NotificationItem;
import app.ui2.AppUtils;

/**
 * The notifications the app has received, as kept under NOTIFICATION_LIST (oldest first).
 */
public class NotificationViewModel extends AndroidViewModel {

    public final SharedPreferences prefs;

    public NotificationViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPrefs(application);
    }

    /** A new list of the kept notifications; empty when there are none. */
    public List<NotificationItem> getNotificationEntityList() {
        List<NotificationItem> items = new Gson().fromJson(prefs.getString("NOTIFICATION_LIST", null),
                new TypeToken<List<NotificationItem>>() {
                }.getType());
        // The result is always a fresh ArrayList, whatever list type Gson produced; a missing key
        // decodes to null and gives an empty one.
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }
}
