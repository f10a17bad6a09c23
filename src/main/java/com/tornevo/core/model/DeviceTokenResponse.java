/*
 * Holds a status and a message, read only through getters. message reads null until filled.
 */
package com.tornevo.core.model;

/**
 * Reply of the device-token update: status code and message.
 */
public class DeviceTokenResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
