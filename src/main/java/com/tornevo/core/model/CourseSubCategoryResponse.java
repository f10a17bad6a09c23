/*
 * Wraps a sub-category reply whose list sits under types rather than data. getTypes returns that
 * stored list itself, which is null until set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the course sub-category lists: status, message and the sub-category types.
 */
public class CourseSubCategoryResponse {
    private int status;
    private String message;
    private List<SubCategoryType> types;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SubCategoryType> getTypes() {
        return types;
    }
}
