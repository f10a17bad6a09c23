/*
 * Turns each incoming message into a NotificationItem, appends it to the stored list and raises
 * the unread count, both under one class lock. onNewToken sends the new token with the signed-in
 * user's id and only logs the outcome.
 */
package com.tornevo.core.service;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.tornevo.core.model.DeviceTokenResponse;
import com.tornevo.core.viewmodel.NotificationViewModel;

import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.logging.Logger2;
import app.notification.NotificationItem;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's messaging service: each received message is kept where the notifications screen reads
 * it (NOTIFICATION_LIST) and counts as unread for the badge (unreadNotification); a new device
 * token goes to the user's server record.
 */
public class AppMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification shown = remoteMessage.getNotification();
        NotificationItem item = new NotificationItem();
        // The notification payload wins when present; a data-only message falls back to the
        // "title" and "message" data keys, and a missing key leaves the field null.
        item.title = shown != null ? shown.getTitle() : data.get("title");
        item.message = shown != null ? shown.getBody() : data.get("message");
        // The stored time is the moment of receipt in epoch milliseconds as text, not any send
        // time carried by the message.
        item.timestamp = String.valueOf(System.currentTimeMillis());
        item.type = data.get("type");
        item.id = data.get("id");
        item.url = data.get("url");
        item.tileType = data.get("tileType");
        // The lock covers reading, appending and writing both the list and the counter, so two
        // messages handled at once cannot both read the old list and lose an entry; it holds only
        // within this process.
        synchronized (AppMessagingService.class) {
            List<NotificationItem> items = new NotificationViewModel(getApplication()).getNotificationEntityList();
            items.add(item);
            // The whole list is serialized again with Gson and replaces the stored JSON; apply()
            // writes asynchronously.
            AppUtils.getPrefs(this).edit().putString("NOTIFICATION_LIST", new Gson().toJson(items)).apply();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing counter starts at 0, so the first message stores 1.
            prefs.edit().putInt("unreadNotification", prefs.getInt("unreadNotification", 0) + 1).apply();
        }
    }

    @Override
    public void onNewToken(String token) {
        ApiClient.getInstance().getApi().updateDeviceToken(new LoginSessionPrefs(this).getUserId(), token)
                .enqueue(new Callback<DeviceTokenResponse>() {
                    @Override
                    public void onResponse(Call<DeviceTokenResponse> call, Response<DeviceTokenResponse> response) {
                        Logger2.log("Device token sent: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<DeviceTokenResponse> call, Throwable t) {
                        Logger2.logError(t);
                    }
                });
    }
}
