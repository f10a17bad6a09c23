/*
 * Holds only the status code and message of the time-table post, with no data field.
 */
package com.tornevo.core.model;

/**
 * Reply of the class time-table post: status code and message.
 */
public class ModelPostTimeRemainingLiveClassResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
