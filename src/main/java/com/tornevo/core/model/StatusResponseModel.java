/*
 * Read-only response with two getters; status reads as 0 when it was never set.
 */
package com.tornevo.core.model;

/**
 * A plain response: status and message.
 */
public class StatusResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
