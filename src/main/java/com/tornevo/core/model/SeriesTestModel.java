/*
 * Abstract, so only subclasses are ever created. Every field is a private String with a getter
 * only, so subclasses reach the values through the getters, and each stays null until filled from
 * outside.
 */
package com.tornevo.core.model;

/**
 * A test listed in a test series (objective, PDF or subjective): title, size, time, free flag and PDF.
 */
public abstract class SeriesTestModel {
    private String title;
    private String marks;
    private String questions;
    private String time;
    private String freeFlag;
    private String pdfUrl;

    public String getTitle() {
        return title;
    }

    public String getMarks() {
        return marks;
    }

    public String getQuestions() {
        return questions;
    }

    public String getTime() {
        return time;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
