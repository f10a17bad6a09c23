/*
 * Holds only a status code and a message, each read through a getter.
 */
package com.tornevo.core.model;

/**
 * Reply of the form posts (revision class, offline test): status code and message.
 */
public class GenericModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
