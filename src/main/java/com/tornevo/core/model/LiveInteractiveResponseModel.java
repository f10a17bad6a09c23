package com.tornevo.core.model;

/**
 * Reply of the browser-stream token request: status code and message.
 */
public class LiveInteractiveResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
