/*
 * Holds a single category name string, readable but never set here.
 */
package com.tornevo.core.model;

/**
 * A notes category; its name picks the notes shown on its tab.
 */
public class NoteCategoryModel {
    private String category;

    public String getCategory() {
        return category;
    }
}
