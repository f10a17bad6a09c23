/*
 * Wraps the instant-doubt reply as status, message and one data object that holds the
 * matched-question list.
 */
package com.tornevo.core.model;

/**
 * Reply of the instant-doubt endpoint.
 */
public class InstantDoubtsResponse {
    private int status;
    private String message;
    private InstantDoubtsData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public InstantDoubtsData getData() {
        return data;
    }
}
