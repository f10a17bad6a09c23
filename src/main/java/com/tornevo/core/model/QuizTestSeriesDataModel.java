/*
 * Read-only test series record in which every field, counts and prices included, is a String left
 * null until filled from outside, so callers must parse any number before using it.
 */
package com.tornevo.core.model;

/**
 * A test series: title, logo, three feature lines, prices (offerPrice in whole rupees, the kicker
 * percentage, the price without GST, an EMI instalment or "0"/"-1" for none), isPaid ("0" when free)
 * and how many test titles and test PDFs it holds. The server's totaltesttitle count is read under
 * two spellings of its getter.
 */
public class QuizTestSeriesDataModel {
    private String id;
    private String title;
    private String logo;
    private String feature1;
    private String feature2;
    private String feature3;
    /**
     * isPaid is text, so a free check compares it with "0" using equals; a null isPaid does not
     * match "0".
     */
    private String isPaid;
    private String offerPrice;
    private String priceKicker;
    private String priceWithoutGst;
    /**
     * Parsing installmentAmount turns both no-EMI markers, "0" and "-1", into numbers at or below
     * 0, so a single check for a positive amount covers both.
     */
    private String installmentAmount;
    private String totaltesttitle;
    private String totaltestpdf;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getTotaltesttitle() {
        return totaltesttitle;
    }

    public String getTotaltestpdf() {
        return totaltestpdf;
    }

    /**
     * Returns the same totaltesttitle field as getTotaltesttitle, so the two getters always give
     * the same value.
     */
    public String getTotalTestTitle() {
        return totaltesttitle;
    }
}
