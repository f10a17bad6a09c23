/*
 * Wrapper of status, message and the section list; getData returns the stored list itself, and
 * null when none was set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the sections of a test: status, message and the sections.
 */
public class TestSectionResponseModel {
    private int status;
    private String message;
    private List<TestSectionServerModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestSectionServerModel> getData() {
        return data;
    }
}
