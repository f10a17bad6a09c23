/*
 * Holds one category name string, exposed through a getter with no setter.
 */
package com.tornevo.core.model;

/**
 * A category of the dynamic PDF notes; its name picks the notes shown for it.
 */
public class PDFNotesDynamicDataModel {
    private String category;

    public String getCategory() {
        return category;
    }
}
