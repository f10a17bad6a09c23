/*
 * Holds only the status and message of the quota update.
 */
package com.tornevo.core.model;

/**
 * Response of the API quota update: status and message.
 */
public class ApiQuotaModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
