/*
 * Adds to the course card the test id, extension offer and instalment flag of a bought course.
 */
package com.tornevo.core.model;

/**
 * A bought course in the purchase list. extendedValidity is the number of months the purchase can
 * be extended by and extendedValidityPrice its price ("-1" when it cannot be extended);
 * showEmiPay is 1 when an instalment is due.
 */
public class PurchasedCourseModel extends CourseCardModel {
    private String testid;
    private String extendedValidity;
    /**
     * A string, so "-1" is matched as text; setExtendedValidityPrice lets a caller replace it.
     */
    private String extendedValidityPrice;
    /**
     * An int, so the due check is a comparison with 1, unlike the string fields beside it.
     */
    private int showEmiPay;

    public String getTestid() {
        return testid;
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
