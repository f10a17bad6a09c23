package com.tornevo.core.model;

/**
 * A PDF paper of a test series: title, size, time, and the flags for free access and saving.
 */
public class TestPdfModel {
    private String title;
    private String marks;
    private String questions;
    private String time;
    private String freeFlag;
    private String saveFlag;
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

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }
}
