package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the course a slider opens; data holds that course.
 */
public class SliderCourseResponse {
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
