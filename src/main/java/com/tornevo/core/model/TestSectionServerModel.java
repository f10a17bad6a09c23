/*
 * Read-only section entry; isOptional is text, so a check compares it with "1", and null or any
 * other text does not match.
 */
package com.tornevo.core.model;

/**
 * A section of a test as the server lists it, before the attempt: its title and whether it
 * is optional ("1").
 */
public class TestSectionServerModel {
    private String sectionTitle;
    private String isOptional;

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getIsOptional() {
        return isOptional;
    }
}
