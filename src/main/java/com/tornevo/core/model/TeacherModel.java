/*
 * Read-only pair of strings; both getters return null when the value was never set.
 */
package com.tornevo.core.model;

/**
 * A teacher a doubt can be addressed to: id and name.
 */
public class TeacherModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
