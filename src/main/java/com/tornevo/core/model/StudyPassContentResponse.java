package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the content of a study pass: its course categories.
 */
public class StudyPassContentResponse {
    private int status;
    private String message;
    private List<CourseCategoryItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseCategoryItem> getData() {
        return data;
    }
}
