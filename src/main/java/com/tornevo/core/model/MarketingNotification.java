package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A purchase reminder for an item the user looked at: what it is (title, id, image, type),
 * when to show it, how often it was shown, and whether it is scheduled. Kept as JSON under
 * MARKETING_NOTIFICATIONS and sent to the receiver in an Intent.
 */
public class MarketingNotification implements Serializable {
    private String title;
    private String id;
    private String image;
    private PurchaseType type;
    private long notifyWhen;
    private int noOfNotifications;
    private boolean notified;

    public MarketingNotification(
            String title,
            String id,
            String image,
            PurchaseType type,
            long notifyWhen,
            int noOfNotifications,
            boolean notified) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.type = type;
        this.notifyWhen = notifyWhen;
        this.noOfNotifications = noOfNotifications;
        this.notified = notified;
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

    public int getNoOfNotifications() {
        return noOfNotifications;
    }

    public void setNoOfNotifications(int noOfNotifications) {
        this.noOfNotifications = noOfNotifications;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }
}
