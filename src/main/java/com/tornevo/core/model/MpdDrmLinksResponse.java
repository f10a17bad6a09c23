/*
 * Maps only a status code and a message, each read through a getter with no setter.
 */
package com.tornevo.core.model;

/**
 * Reply of the DRM links endpoints: status code and message.
 */
public class MpdDrmLinksResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
