/*
 * Pairs an exam id with its name, both strings read only through getters.
 */
package com.tornevo.core.model;

/**
 * An exam a doubt can be filed under.
 */
public class DoubtExamDataModel {
    private String id;
    private String examName;

    public String getId() {
        return id;
    }

    public String getExamName() {
        return examName;
    }
}
