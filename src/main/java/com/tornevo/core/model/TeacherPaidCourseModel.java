package com.tornevo.core.model;

/**
 * A paid course of a teacher, with its prices, counts, features and demo video.
 * isPaid is 1 when the user has bought the course.
 */
public class TeacherPaidCourseModel {
    private String id;
    private String testSeriesId;
    private int isPaid;
    private String courseName;
    private String courseDescription;
    private String courseDemoVideo;
    private String courseThumbnail;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    private String examLogo;
    private String mrp;
    private String price;
    private String pdfCount;
    private String testCount;
    private String videoCount;

    public String getId() {
        return id;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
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
