/*
 * Immutable tab label fixed by the constructor; this class gives "All" no special handling and
 * stores it like any other value.
 */
package com.tornevo.core.model;

/**
 * A course subcategory tab; "All" stands for every subcategory.
 */
public class SubCategoryType {
    private String type;

    public SubCategoryType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
