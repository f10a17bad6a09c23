/*
 * Wrapper of status, message and the paid course list; getData returns the stored list itself, and
 * null when no list was set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of a teacher's paid courses: status, message and the courses.
 */
public class TeacherPaidCourseResponseModel {
    private int status;
    private String message;
    private List<TeacherPaidCourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TeacherPaidCourseModel> getData() {
        return data;
    }
}
