package com.tornevo.core.model;

/**
 * A bought course in the purchase list. extendedValidity is the number of months the purchase can
 * be extended by and extendedValidityPrice its price ("-1" when it cannot be extended);
 * showEmiPay is 1 when an instalment is due.
 */
public class PurchasedCourseModel {
    private String id;
    private String testid;
    private String courseName;
    private String courseThumbnail;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    private String extendedValidity;
    private String extendedValidityPrice;
    private int showEmiPay;

    public String getId() {
        return id;
    }

    public String getTestid() {
        return testid;
    }

    public String getCourseName() {
        return courseName;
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

    public String getExtendedValidity() {
        return extendedValidity;
    }

    public String getExtendedValidityPrice() {
        return extendedValidityPrice;
    }

    public void setExtendedValidityPrice(String extendedValidityPrice) {
        this.extendedValidityPrice = extendedValidityPrice;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }
}
