package com.tornevo.core.model;

import java.util.List;

/**
 * Response of a search or of the eligibility check: the matching courses.
 */
public class SearchResponseModel {
    private int status;
    private String message;
    private List<CourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseModel> getData() {
        return data;
    }
}
