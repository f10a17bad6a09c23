package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the folder-courses endpoint: the courses under one parent folder.
 */
public class FolderLevelCourseResponseModel {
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
