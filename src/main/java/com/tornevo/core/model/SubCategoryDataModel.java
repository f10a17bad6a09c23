/*
 * Holds one subcategory name; getSubCategory returns null when none was set.
 */
package com.tornevo.core.model;

/**
 * A book subcategory.
 */
public class SubCategoryDataModel {
    private String subCategory;

    public String getSubCategory() {
        return subCategory;
    }
}
