/*
 * Immutable search query built in one call: six Strings and an int offset are fixed by the
 * constructor, and there are no setters.
 */
package com.tornevo.core.model;

/**
 * A search request: the text searched for, the screen it comes from, optional exam, category and
 * subcategory filters, the offset to start at and, for an instructor's page, the teacher id.
 */
public class SearchRequestModel {
    private String search;
    private String source;
    private String exam;
    private String category;
    private String subCategory;
    /**
     * start is the index of the first result wanted, so for pages of 20 it runs 0, then 20, then
     * 40.
     */
    private int start;
    private String teacherId;

    /**
     * Optional filters and teacherId are plain Strings, so a caller leaving one out passes null or
     * an empty string; nothing here tells the two apart or fills in a default.
     */
    public SearchRequestModel(String search, String source, String exam, String category, String subCategory, int start, String teacherId) {
        this.search = search;
        this.source = source;
        this.exam = exam;
        this.category = category;
        this.subCategory = subCategory;
        this.start = start;
        this.teacherId = teacherId;
    }

    public String getSearch() {
        return search;
    }

    public String getSource() {
        return source;
    }

    public String getExam() {
        return exam;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public int getStart() {
        return start;
    }

    public String getTeacherId() {
        return teacherId;
    }
}
