/*
 * Holds the help-request reply's status code and message, read through getters with no setters.
 */
package com.tornevo.core.model;

/**
 * Reply of the help-request post: status code and message.
 */
public class HelpResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
