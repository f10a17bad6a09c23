/*
 * Carries only a status and a message. With no setters, status reads 0 until filled.
 */
package com.tornevo.core.model;

/**
 * Reply of the demo-courses endpoint: status code and message.
 */
public class DemoRequestResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
