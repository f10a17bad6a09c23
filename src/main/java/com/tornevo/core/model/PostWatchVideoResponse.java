/*
 * Carries only a status code and message; this reply has no data list.
 */
package com.tornevo.core.model;

/**
 * Response of the watched-video post.
 */
public class PostWatchVideoResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
