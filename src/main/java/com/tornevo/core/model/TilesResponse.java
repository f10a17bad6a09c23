/*
 * Wraps one TilesModel; data stays null unless filled, so data needs a null check before getTiles
 * is called on it.
 */
package com.tornevo.core.model;

/**
 * Response of the app settings: status, message and the home tiles setting.
 */
public class TilesResponse {
    private int status;
    private String message;
    private TilesModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TilesModel getData() {
        return data;
    }
}
