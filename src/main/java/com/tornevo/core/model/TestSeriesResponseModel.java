/*
 * Holds a reply that lists test series; no member assigns the fields, so status stays 0 and
 * message and data stay null until filled.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of a test series list: status, message and the series.
 */
public class TestSeriesResponseModel {
    private int status;
    private String message;
    private List<TestSeriesModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestSeriesModel> getData() {
        return data;
    }
}
