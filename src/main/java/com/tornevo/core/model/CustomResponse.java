/*
 * Keeps data as a Gson JsonElement, so one class fits endpoints whose data differs. Callers check
 * whether it is an array, an object or JSON null before reading it.
 */
package com.tornevo.core.model;

/**
 * A plain response: status and message, and the data some endpoints add (the HLS qualities of a
 * media id come as a list there).
 */
public class CustomResponse {
    private int status;
    private String message;
    private com.google.gson.JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public com.google.gson.JsonElement getData() {
        return data;
    }
}
