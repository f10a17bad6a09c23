/*
 * Adds only saveFlag to SeriesTestModel; the other values come from that superclass.
 */
package com.tornevo.core.model;

/**
 * A PDF paper of a test series: title, size, time, and the flags for free access and saving.
 */
public class TestPdfModel extends SeriesTestModel {
    private String saveFlag;

    public String getSaveFlag() {
        return saveFlag;
    }
}
