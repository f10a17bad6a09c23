package com.tornevo.core.model;

/**
 * A course offered at an offline centre. isPaid is 1 for a paid course; bookId and book
 * describe the book sold with it, when there is one.
 */
public class OfflineCenterCourseModel {
    private String id;
    private String courseName;
    private String courseThumbnail;
    private String smallCourseLogo;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    private int isPaid;
    private String price;
    private String installmentAmount;
    private String emiEnabled;
    private int liveClassCount;
    private String testSeriesId;
    private String bookId;
    private CourseUpSellModel book;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getSmallCourseLogo() {
        return smallCourseLogo;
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

    public int getIsPaid() {
        return isPaid;
    }

    public String getPrice() {
        return price;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getEmiEnabled() {
        return emiEnabled;
    }

    public int getLiveClassCount() {
        return liveClassCount;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getBookId() {
        return bookId;
    }

    public CourseUpSellModel getBook() {
        return book;
    }
}
