package com.tornevo.core.model;

/**
 * Response of the terms of a test: status, message and the terms text.
 */
public class TestTermsResponse {
    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
