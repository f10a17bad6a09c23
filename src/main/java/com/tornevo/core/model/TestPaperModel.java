/*
 * Paper under attempt; only the completed flag changes after it is built, and
 * getTestSectionModelArrayList returns the stored list itself, so changes made to its sections
 * change this paper.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * A test paper as the user attempts it: id, total marks, sections, and whether the attempt
 * is completed.
 */
public class TestPaperModel {
    private String id;
    /**
     * marks is text, so any total needs parsing by the caller.
     */
    private String marks;
    private ArrayList<TestSectionModel> testSectionModelArrayList;
    private boolean completed;

    public String getId() {
        return id;
    }

    public String getMarks() {
        return marks;
    }

    public ArrayList<TestSectionModel> getTestSectionModelArrayList() {
        return testSectionModelArrayList;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
