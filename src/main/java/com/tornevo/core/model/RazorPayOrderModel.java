/*
 * Flat response: orderId sits beside status and message rather than inside a data object, and it
 * stays null when absent.
 */
package com.tornevo.core.model;

/**
 * Response of an order creation: the Razorpay order id the checkout is opened with.
 */
public class RazorPayOrderModel {
    private int status;
    private String message;
    private String orderId;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }
}
