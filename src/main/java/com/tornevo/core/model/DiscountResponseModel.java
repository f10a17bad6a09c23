/*
 * getData returns a single DiscountModel, not a list, or null. Callers check it before reading any
 * coupon field.
 */
package com.tornevo.core.model;

/**
 * Reply of the coupon endpoint: the matching coupon, or none.
 */
public class DiscountResponseModel {
    private int status;
    private String message;
    private DiscountModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DiscountModel getData() {
        return data;
    }
}
