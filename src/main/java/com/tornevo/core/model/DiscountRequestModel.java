/*
 * Bundles the four values of a coupon check as strings set once in the constructor. Item type and
 * id are strings here while CustomOrderModel keeps them as ints, so callers convert them before
 * building this request.
 */
package com.tornevo.core.model;

/**
 * The coupon check a payment view model sends: the coupon code, the user and the item
 * (type and id) the coupon is meant for.
 */
public class DiscountRequestModel {
    private String couponCode;
    private String userId;
    private String itemType;
    private String itemId;

    public DiscountRequestModel(String couponCode, String userId, String itemType, String itemId) {
        this.couponCode = couponCode;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public String getCouponCode() {
        return couponCode;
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
