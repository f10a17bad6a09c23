/*
 * Wraps the answer reply as status, message and a single answer object rather than a list; that
 * object may be null.
 */
package com.tornevo.core.model;

/**
 * Reply of the instant-doubt answer endpoint.
 */
public class InstantDoubtsAnswerResponse {
    private int status;
    private String message;
    private InstantDoubtsAnswerModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public InstantDoubtsAnswerModel getData() {
        return data;
    }
}
