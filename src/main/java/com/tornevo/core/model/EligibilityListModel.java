/*
 * type is an int, so callers test it with == 1 to pick the course branch. Every other value, 0
 * included, falls to the test series branch.
 */
package com.tornevo.core.model;

/**
 * An item the eligibility check found; type 1 is a course, any other a test series.
 */
public class EligibilityListModel {
    private String id;
    private String title;
    private int type;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
