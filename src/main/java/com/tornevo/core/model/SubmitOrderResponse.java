/*
 * Read-only status and message of an order submission; status stays 0 when it was never set.
 */
package com.tornevo.core.model;

/**
 * Response of a store order submission.
 */
public class SubmitOrderResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
