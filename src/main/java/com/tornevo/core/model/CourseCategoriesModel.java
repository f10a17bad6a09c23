/*
 * Envelope for CourseCategoryItem rows; no code here assigns the fields, so an absent list reads
 * as null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the course category lists: status, message and the categories.
 */
public class CourseCategoriesModel {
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
