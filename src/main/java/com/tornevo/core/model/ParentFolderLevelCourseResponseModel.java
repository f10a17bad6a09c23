package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the courses of the folder above the current one.
 */
public class ParentFolderLevelCourseResponseModel {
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
