/*
 * Single-field holder; getCategory returns null when the category was never set.
 */
package com.tornevo.core.model;

/**
 * A study material category; its name picks the material shown for it.
 */
public class StudyMaterialUniqueCategoryData {
    private String category;

    public String getCategory() {
        return category;
    }
}
