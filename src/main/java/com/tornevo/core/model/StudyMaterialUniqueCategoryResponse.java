/*
 * Read-only wrapper of status, message and the category list; getData hands back the stored list
 * itself, and returns null when no list was set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the study material categories.
 */
public class StudyMaterialUniqueCategoryResponse {
    private int status;
    private String message;
    private List<StudyMaterialUniqueCategoryData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<StudyMaterialUniqueCategoryData> getData() {
        return data;
    }
}
