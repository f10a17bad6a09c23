/*
 * Holds a reply whose data is a single string rather than an object; TestTermsResponse reuses it
 * unchanged.
 */
package com.tornevo.core.model;

/**
 * Response of the name, password and password reset calls: status, message and data.
 */
public class UpdateNameResponse {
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
