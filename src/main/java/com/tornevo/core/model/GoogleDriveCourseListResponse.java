/*
 * Wraps the drive-course list reply as a status code, a message and the list of drive courses,
 * each read through a getter.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the drive-course list endpoints.
 */
public class GoogleDriveCourseListResponse {
    private int status;
    private String message;
    private List<GoogleDriveCourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<GoogleDriveCourseModel> getData() {
        return data;
    }
}
