/*
 * Three strings set once in the constructor and never changed, so the JSON copy kept during
 * payment stays in step with the object.
 */
package com.tornevo.core.model;

/**
 * Price details shown in the payment sheet: the kicker (a percentage of the price), the price
 * without GST and the item's image. It is kept as JSON while the payment runs.
 */
public class PaymentDetailsModel {
    /**
     * Held as a string; turning the percentage into an amount, e.g. 10 on a price of 500 giving
     * 50, happens outside this class.
     */
    private String kicker;
    private String priceWithoutGst;
    private String thumbnail;

    public PaymentDetailsModel(String kicker, String priceWithoutGst, String thumbnail) {
        this.kicker = kicker;
        this.priceWithoutGst = priceWithoutGst;
        this.thumbnail = thumbnail;
    }

    public String getKicker() {
        return kicker;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
