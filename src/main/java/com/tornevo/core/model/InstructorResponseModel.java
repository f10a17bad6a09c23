/*
 * Wraps the instructors reply as a status code, a message and the list of teachers, each read
 * through a getter.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the instructors endpoint.
 */
public class InstructorResponseModel {
    private int status;
    private String message;
    private List<InstructorDataItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<InstructorDataItem> getData() {
        return data;
    }
}
