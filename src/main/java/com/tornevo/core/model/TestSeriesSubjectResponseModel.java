/*
 * Holds a reply that lists a series' subjects; the getters return the fields as they are, so a
 * missing list stays null and a missing status stays 0.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the subjects of a test series: status, message and the subjects.
 */
public class TestSeriesSubjectResponseModel {
    private int status;
    private String message;
    private List<TestSeriesSubjectDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestSeriesSubjectDataModel> getData() {
        return data;
    }
}
