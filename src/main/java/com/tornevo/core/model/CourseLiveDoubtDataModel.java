/*
 * Read-only id and name pair; both stay null until filled from the response.
 */
package com.tornevo.core.model;

/**
 * A live doubt exam.
 */
public class CourseLiveDoubtDataModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
