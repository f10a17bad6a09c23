/*
 * Wraps a course-subjects reply: a numeric status, a message and the MyCourseStudyModel entries,
 * all read through getters since nothing here sets them.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the course-subjects endpoints.
 */
public class MyCourseStudyResponse {
    private int status;
    private String message;
    private List<MyCourseStudyModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MyCourseStudyModel> getData() {
        return data;
    }
}
