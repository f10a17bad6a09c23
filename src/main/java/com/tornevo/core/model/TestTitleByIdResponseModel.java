/*
 * Wraps one TestTitleModel rather than a list; status stays 0 and data stays null until the fields
 * are filled.
 */
package com.tornevo.core.model;

/**
 * Response of one test by id: status, message and the test.
 */
public class TestTitleByIdResponseModel {
    private int status;
    private String message;
    private TestTitleModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TestTitleModel getData() {
        return data;
    }
}
