/*
 * Extends CourseCardModel with paid-course details, all exposed through getters only, so an
 * instance keeps the values it was built with.
 */
package com.tornevo.core.model;

/**
 * A paid course of a teacher, with its prices, counts, features and demo video.
 * isPaid is 1 when the user has bought the course.
 */
public class TeacherPaidCourseModel extends CourseCardModel {
    private String testSeriesId;
    /**
     * isPaid is an int, unlike the string flags elsewhere, so a check compares it with 1, not "1".
     */
    private int isPaid;
    private String courseDescription;
    private String courseDemoVideo;
    private String examLogo;
    /**
     * mrp, price and the three counts are strings; showing mrp "999" against price "499", or
     * summing counts, needs parsing by the caller.
     */
    private String mrp;
    private String price;
    private String pdfCount;
    private String testCount;
    private String videoCount;

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPrice() {
        return price;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getVideoCount() {
        return videoCount;
    }
}
