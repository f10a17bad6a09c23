/*
 * Read-only holder of an order's tracking id and link; nothing here assigns either, so both stay
 * null until filled from outside.
 */
package com.tornevo.core.model;

/**
 * A store order in the purchase list with its shipment tracking.
 */
public class PurchasedOrderModel {
    private String tracking_id;
    private String tracking_link;

    public String getTracking_id() {
        return tracking_id;
    }

    public String getTracking_link() {
        return tracking_link;
    }
}
