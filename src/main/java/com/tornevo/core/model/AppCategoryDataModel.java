/*
 * Read-only holder of a category's id, name, description and image; nothing in the class sets its
 * fields.
 */
package com.tornevo.core.model;

/**
 * An app (exam) category the user can pick.
 */
public class AppCategoryDataModel {
    private String id;
    private String name;
    private String description;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
