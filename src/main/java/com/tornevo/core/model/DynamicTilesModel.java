/*
 * Holds only a status and a message, both read through getters and never set here.
 */
package com.tornevo.core.model;

/**
 * Reply of the dynamic-tiles endpoint: status code and message.
 */
public class DynamicTilesModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
