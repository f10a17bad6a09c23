/*
 * Wrapper holding one series rather than a list; getData returns that object itself, so a change
 * such as setPaid shows in this response.
 */
package com.tornevo.core.model;

/**
 * Response of one test series by id: status, message and the series.
 */
public class TestSeriesByIdResponseModel {
    private int status;
    private String message;
    private TestSeriesModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TestSeriesModel getData() {
        return data;
    }
}
