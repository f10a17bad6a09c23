/*
 * Wraps the test-series reply of one course. getData hands back the list it holds, so a caller
 * changing that list changes this response; it is null until set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of a course's test series list: status, message and the test series.
 */
public class CourseTestSeriesResponseModel {
    private int status;
    private String message;
    private List<CourseTestSeriesDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseTestSeriesDataModel> getData() {
        return data;
    }
}
