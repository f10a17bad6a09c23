/*
 * Adds a mutable notifyWhen time to the fields NotificationItemModel keeps; the constructor hands
 * the other four values to the superclass.
 */
package com.tornevo.core.model;

/**
 * A course suggestion to notify at notifyWhen (epoch millis). It is kept as JSON and travels as
 * an Intent extra to the alarm receiver, so it is Serializable.
 */
public class RandomNotificationModel extends NotificationItemModel {
    private long notifyWhen;

    public RandomNotificationModel(String title, String id, String image, PurchaseType type, long notifyWhen) {
        super(title, id, image, type);
        this.notifyWhen = notifyWhen;
    }

    public long getNotifyWhen() {
        return notifyWhen;
    }

    /**
     * Moves the alarm time without rebuilding the item; for example, adding 86400000 makes it fire
     * one day later.
     */
    public void setNotifyWhen(long notifyWhen) {
        this.notifyWhen = notifyWhen;
    }
}
