/*
 * Wrapper with getters only; getData returns the stored list itself, so a caller that changes the
 * list changes this response too.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the teachers of a course: status, message and the teachers.
 */
public class TeacherCourseResponseModel {
    private int status;
    private String message;
    private List<TeacherModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TeacherModel> getData() {
        return data;
    }
}
