/*
 * Holds a found teacher's id, name and picture with getters only; unlike InstructorDataItem it has
 * no constructor that sets them.
 */
package com.tornevo.core.model;

/**
 * A teacher found by the teacher search.
 */
public class InstructorSearchDataModel {
    private String id;
    private String name;
    private String picture;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
