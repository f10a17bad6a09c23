package com.tornevo.core.model;

/**
 * What to show in the purchase notification: the bought item's title, id, image and test id, and
 * what kind of item it is.
 */
public class PurchaseNotificationModel {
    private String title;
    private String id;
    private String image;
    private String testId;
    private PurchaseType type;

    public PurchaseNotificationModel(String title, String id, String image, String testId, PurchaseType type) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.testId = testId;
        this.type = type;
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

    public String getTestId() {
        return testId;
    }

    public PurchaseType getType() {
        return type;
    }
}
