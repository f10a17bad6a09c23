/*
 * Holds one folder's id, read through a getter with no setter.
 */
package com.tornevo.core.model;

/**
 * A folder in a folder course's contents.
 */
public class FolderCourseContentsModel {
    private String id;

    public String getId() {
        return id;
    }
}
