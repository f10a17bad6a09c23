/*
 * Wraps a SignUpModel, which has no fields, so only status and message carry values.
 */
package com.tornevo.core.model;

/**
 * Response of a sign-up.
 */
public class SignUpResponse {
    private int status;
    private String message;
    private SignUpModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SignUpModel getData() {
        return data;
    }
}
