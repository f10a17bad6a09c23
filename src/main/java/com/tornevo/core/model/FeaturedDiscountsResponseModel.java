/*
 * Wraps the featured coupon list. Each entry can become a DiscountModel through that class's
 * copying constructor, and the list itself may be null until set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the featured-discounts endpoint.
 */
public class FeaturedDiscountsResponseModel {
    private int status;
    private String message;
    private List<FeaturedDiscountDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FeaturedDiscountDataModel> getData() {
        return data;
    }
}
