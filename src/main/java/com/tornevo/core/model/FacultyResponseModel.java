/*
 * Wraps the faculty list of a course. Each entry is a FacultyDataModel, and the list is returned
 * as held.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the faculty endpoint.
 */
public class FacultyResponseModel {
    private int status;
    private String message;
    private List<FacultyDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FacultyDataModel> getData() {
        return data;
    }
}
