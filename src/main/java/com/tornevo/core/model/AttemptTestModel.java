/*
 * Read-only status and message pair; nothing here sets them, so an unfilled instance holds 0 and
 * null.
 */
package com.tornevo.core.model;

/**
 * Response of the test attempt check: status and message.
 */
public class AttemptTestModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
