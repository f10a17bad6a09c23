/*
 * Holds the three text values of an access request, set once by the constructor and read through
 * getters.
 */
package com.tornevo.core.model;

/**
 * Body of the item-access request: the user asking and the item (type and id) asked for.
 */
public class ItemAccessRequestModel {
    private String userId;
    private String itemType;
    private String itemId;

    /**
     * All three parameters are strings, so passing them out of the order user, type, id still
     * compiles.
     */
    public ItemAccessRequestModel(String userId, String itemType, String itemId) {
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public String getUserId() {
        return userId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }
}
