/*
 * Carries an int status and a message string, read through getters.
 */
package com.tornevo.core.model;

/**
 * Response of a purchase or lead post.
 */
public class PaymentResponse {
    public int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
