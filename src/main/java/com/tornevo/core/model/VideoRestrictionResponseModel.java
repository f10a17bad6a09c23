/*
 * There is no data field, so the outcome of the check is carried by status and message alone.
 */
package com.tornevo.core.model;

/**
 * Response of the check whether the user may still watch a video: status and message.
 */
public class VideoRestrictionResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
