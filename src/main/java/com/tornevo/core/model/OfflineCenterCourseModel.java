/*
 * Adds to the shared course card fields what the offline centre screens need: logo, description,
 * demo PDF, payment terms, live class count, linked test series and an optional book. All values
 * are read-only here.
 */
package com.tornevo.core.model;

/**
 * A course offered at an offline centre. isPaid is 1 for a paid course; bookId and book
 * describe the book sold with it, when there is one; courseDescription and courseDemoPdf are
 * what its detail screen shows.
 */
public class OfflineCenterCourseModel extends CourseCardModel {
    private String smallCourseLogo;
    private String courseDescription;
    private String courseDemoPdf;
    /**
     * An int, unlike price and installmentAmount, which stay strings; so isPaid compares with 1
     * while prices need parsing.
     */
    private int isPaid;
    private String price;
    private String installmentAmount;
    private String emiEnabled;
    private int liveClassCount;
    private String testSeriesId;
    private String bookId;
    /**
     * Null when no book accompanies the course, so check it before use.
     */
    private CourseUpSellModel book;

    public String getSmallCourseLogo() {
        return smallCourseLogo;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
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
