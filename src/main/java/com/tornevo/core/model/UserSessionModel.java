/*
 * Holds only status and message; there is no data field, so nothing in the reply beyond these two
 * is kept.
 */
package com.tornevo.core.model;

/**
 * Response of the session time post: status and message.
 */
public class UserSessionModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
