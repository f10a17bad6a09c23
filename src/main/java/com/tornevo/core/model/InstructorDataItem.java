/*
 * Holds a teacher's name, id and picture, set once through the constructor and read through
 * getters.
 */
package com.tornevo.core.model;

/**
 * A teacher shown in the instructor lists; also kept as JSON under SELECTED_INSTRUCTOR.
 */
public class InstructorDataItem {
    private String name;
    private String id;
    private String picture;

    /**
     * Arguments go name, id, picture, with the name first; swapping name and id still compiles.
     */
    public InstructorDataItem(String name, String id, String picture) {
        this.name = name;
        this.id = id;
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }
}
