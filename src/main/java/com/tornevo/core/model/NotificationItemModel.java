/*
 * Base for notification payloads: subclasses pass title, id, image and PurchaseType to the
 * protected constructor and add their own fields.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * The item a notification is about: its title, id, image and what kind of item it is.
 */
public abstract class NotificationItemModel implements Serializable {
    private String title;
    private String id;
    private String image;
    /**
     * PurchaseType is an enum, so serializing it writes only the constant's name and reading it
     * back yields the same constant.
     */
    private PurchaseType type;

    protected NotificationItemModel(String title, String id, String image, PurchaseType type) {
        this.title = title;
        this.id = id;
        this.image = image;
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

    public PurchaseType getType() {
        return type;
    }
}
