/*
 * Wraps the teacher-search reply as a status code, a message and the list of found teachers, each
 * read through a getter.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the teacher search.
 */
public class InstructorSearchResponseModel {
    private int status;
    private String message;
    private List<InstructorSearchDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<InstructorSearchDataModel> getData() {
        return data;
    }
}
