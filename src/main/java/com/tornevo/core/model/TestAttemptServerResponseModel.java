/*
 * Read-only response whose two solution addresses are independent strings; either one is null when
 * it was never set, so a caller checks each before loading it.
 */
package com.tornevo.core.model;

/**
 * Response of the test attempt calls: status, message and the addresses of
 * the test's solutions (and their translation).
 */
public class TestAttemptServerResponseModel {
    private int status;
    private String message;
    private String solutionUrl;
    private String translationSolutionUrl;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getSolutionUrl() {
        return solutionUrl;
    }

    public String getTranslationSolutionUrl() {
        return translationSolutionUrl;
    }
}
