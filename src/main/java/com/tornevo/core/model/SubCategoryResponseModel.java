/*
 * Read-only wrapper of status, message and the subcategory list; getData returns the stored list,
 * and null when none was set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the book subcategories.
 */
public class SubCategoryResponseModel {
    private int status;
    private String message;
    private List<SubCategoryDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SubCategoryDataModel> getData() {
        return data;
    }
}
