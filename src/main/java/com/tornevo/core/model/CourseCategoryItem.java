/*
 * Read-only category row; logo and gifDisplay are kept as the given strings, and nothing here
 * checks or loads them.
 */
package com.tornevo.core.model;

/**
 * A course (exam) category.
 */
public class CourseCategoryItem {
    private String id;
    private String examCategory;
    private String logo;
    private String gifDisplay;

    public String getId() {
        return id;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getLogo() {
        return logo;
    }

    public String getGifDisplay() {
        return gifDisplay;
    }
}
