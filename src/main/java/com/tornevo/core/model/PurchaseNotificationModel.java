/*
 * Extends the notification base with a test id, passed alongside the shared fields.
 */
package com.tornevo.core.model;

/**
 * What to show in the purchase notification: the bought item's title, id, image and test id, and
 * what kind of item it is.
 */
public class PurchaseNotificationModel extends NotificationItemModel {
    private String testId;

    /**
     * testId comes fourth, before type, unlike the base constructor's order.
     */
    public PurchaseNotificationModel(String title, String id, String image, String testId, PurchaseType type) {
        super(title, id, image, type);
        this.testId = testId;
    }

    public String getTestId() {
        return testId;
    }
}
