package com.tornevo.core.model;

/**
 * A subjective (written) test of a series: title, size, time, its question PDF, free flag and
 * the start, end and upcoming dates.
 */
public class TestSubjectiveModel {
    private String id;
    private String title;
    private String marks;
    private String questions;
    private String time;
    private String freeFlag;
    private String pdfUrl;
    private String dateTime;
    private String endDateTime;
    private String upcomingDateTime;

    public String getId() {
        return id;
    }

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

    public String getDateTime() {
        return dateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getUpcomingDateTime() {
        return upcomingDateTime;
    }
}
