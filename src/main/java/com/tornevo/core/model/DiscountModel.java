/*
 * Holds a coupon as five strings, either read from a reply or copied from a featured discount. All
 * values stay strings, so callers parse them before any price arithmetic.
 */
package com.tornevo.core.model;

/**
 * A coupon as the coupon endpoint returns it: its code, the message to show, and either a
 * flat price or a percentage off, capped by maxDiscount ("0" or "-1" means no cap).
 */
public class DiscountModel {
    private String couponCode;
    private String couponMessage;
    private String flatPrice;
    private String maxDiscount;
    private String percentOff;

    public DiscountModel() {
    }

    /**
     * Takes the coupon of a featured discount picked earlier, so it can be requested again for
     * another item.
     */
    public DiscountModel(FeaturedDiscountDataModel featured) {
        // Copies only the code, flat price and percent off, so couponMessage and maxDiscount stay
        // null. A null featured throws NullPointerException at this line.
        this.couponCode = featured.getCouponCode();
        this.flatPrice = featured.getFlatPrice();
        this.percentOff = featured.getPercentOff();
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public String getPercentOff() {
        return percentOff;
    }
}
