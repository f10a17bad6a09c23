/*
 * Holds just the status code and message of the view update, with no data payload.
 */
package com.tornevo.core.model;

/**
 * Reply of the instant-doubt view update: status code and message.
 */
public class InstantDoubtsUpdateViewResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
