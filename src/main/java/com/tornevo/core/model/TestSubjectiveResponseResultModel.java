/*
 * Wraps a single subjective result rather than a list; data stays null unless the field is filled.
 */
package com.tornevo.core.model;

/**
 * Response of a subjective test attempt: status, message and its result.
 */
public class TestSubjectiveResponseResultModel {
    private int status;
    private String message;
    private TestSubjectiveResultModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TestSubjectiveResultModel getData() {
        return data;
    }
}
