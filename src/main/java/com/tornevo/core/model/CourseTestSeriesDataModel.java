/*
 * Keeps a test series of a course as seven string fields, with no constructor or setter assigning
 * them. The four test fields are text, so any count in freetest or totaltesttitle must be parsed
 * by whoever reads it.
 */
package com.tornevo.core.model;

/**
 * A test series that belongs to a course, with its test counts.
 */
public class CourseTestSeriesDataModel {
    private String id;
    private String title;
    private String logo;
    private String freetest;
    private String freetestpdf;
    private String paidtestpdf;
    private String totaltesttitle;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getFreetest() {
        return freetest;
    }

    public String getFreetestpdf() {
        return freetestpdf;
    }

    public String getPaidtestpdf() {
        return paidtestpdf;
    }

    public String getTotaltesttitle() {
        return totaltesttitle;
    }
}
