package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A course suggestion to notify at notifyWhen (epoch millis). It is kept as JSON and travels as
 * an Intent extra to the alarm receiver, so it is Serializable.
 */
public class RandomNotificationModel implements Serializable {
    private String title;
    private String id;
    private String image;
    private PurchaseType type;
    private long notifyWhen;

    public RandomNotificationModel(String title, String id, String image, PurchaseType type, long notifyWhen) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.type = type;
        this.notifyWhen = notifyWhen;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public PurchaseType getType() {
        return type;
    }

    public long getNotifyWhen() {
        return notifyWhen;
    }

    public void setNotifyWhen(long notifyWhen) {
        this.notifyWhen = notifyWhen;
    }
}
