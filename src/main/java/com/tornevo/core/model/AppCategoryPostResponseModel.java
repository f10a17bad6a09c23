/*
 * Holds only the status and message of the save.
 */
package com.tornevo.core.model;

/**
 * Response of saving the user's app category: status and message.
 */
public class AppCategoryPostResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
