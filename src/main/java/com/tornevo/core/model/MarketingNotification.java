/*
 * Adds a shown count and a scheduled flag to the random-notification fields; both are mutable, so
 * the same reminder object can be updated and then stored again.
 */
package com.tornevo.core.model;

/**
 * A purchase reminder for an item the user looked at: what it is (title, id, image, type),
 * when to show it, how often it was shown, and whether it is scheduled. Kept as JSON under
 * MARKETING_NOTIFICATIONS and sent to the receiver in an Intent.
 */
public class MarketingNotification extends RandomNotificationModel {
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
        // Title, id, image, type and time go to RandomNotificationModel; only the last two
        // arguments are kept here.
        super(title, id, image, type, notifyWhen);
        this.noOfNotifications = noOfNotifications;
        this.notified = notified;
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

    /**
     * Only records the flag and schedules nothing by itself.
     */
    public void setNotified(boolean notified) {
        this.notified = notified;
    }
}
