/*
 * Holds a copy of the order parameters taken at construction, so later changes to the caller's map
 * never reach it.
 */
package app.paytm;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a Paytm order (merchant, order, customer, amount, checksum, ...), handed to
 * the Paytm payment service.
 */
public final class PaytmParamsMap {
    public final Map<String, String> params;

    public PaytmParamsMap(Map<String, String> params) {
        // A null map throws NullPointerException here.
        this.params = new HashMap<>(params);
    }
}
