/*
 * Holds one featured coupon as four strings. DiscountModel copies its code, flat price and percent
 * off, while expiryDate stays here as unparsed text.
 */
package com.tornevo.core.model;

/**
 * A featured coupon offered on a course: its code, expiry, and flat price or percentage off.
 */
public class FeaturedDiscountDataModel {
    private String couponCode;
    private String expiryDate;
    private String flatPrice;
    private String percentOff;

    public String getCouponCode() {
        return couponCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public String getPercentOff() {
        return percentOff;
    }
}
