/*
 * Describes a test series for the test screens, filled either directly or by the constructor that
 * copies a QuizTestSeriesDataModel. Every value is text; only isPaid has a setter, so the purchase
 * state is the one value that changes after construction.
 */
package com.tornevo.core.model;

/**
 * A test series: title, logo, prices, feature lines and test counts. isPaid is "0" while the
 * user has not bought it; isPaid() and getIsPaid() read the same flag.
 */
public class TestSeriesModel {
    private String id;
    private String title;
    private String logo;
    /**
     * offerPrice, price, priceKicker, priceWithoutGst and installmentAmount are separate strings;
     * nothing here derives one from another, so each is read as stored and never computed.
     */
    private String offerPrice;
    private String price;
    private String priceKicker;
    private String priceWithoutGst;
    private String installmentAmount;
    private String feature1;
    private String feature2;
    private String feature3;
    /**
     * The test and PDF counts are text and need parsing before any arithmetic on them.
     */
    private String freeTest;
    private String freeTestpdf;
    private String paidTestpdf;
    private String totalTestTitle;
    private String totaltestpdf;
    private String offlineTest;
    private String isPaid;

    /**
     * Copies a quiz test series into a test series, so the test screens can show a quiz series.
     */
    public TestSeriesModel(QuizTestSeriesDataModel series) {
        // Copies thirteen values; price, freeTest, freeTestpdf, paidTestpdf and offlineTest are
        // not copied and stay null, so their getters return null for a series built this way.
        this.id = series.getId();
        this.title = series.getTitle();
        this.logo = series.getLogo();
        this.feature1 = series.getFeature1();
        this.feature2 = series.getFeature2();
        this.feature3 = series.getFeature3();
        // isPaid comes straight from the quiz series, so its string form, "0" for example, carries
        // over unchanged.
        this.isPaid = series.getIsPaid();
        this.offerPrice = series.getOfferPrice();
        this.priceKicker = series.getPriceKicker();
        this.priceWithoutGst = series.getPriceWithoutGst();
        this.installmentAmount = series.getInstallmentAmount();
        this.totalTestTitle = series.getTotalTestTitle();
        this.totaltestpdf = series.getTotaltestpdf();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPrice() {
        return price;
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

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getFreeTest() {
        return freeTest;
    }

    public String getFreeTestpdf() {
        return freeTestpdf;
    }

    public String getPaidTestpdf() {
        return paidTestpdf;
    }

    public String getTotalTestTitle() {
        return totalTestTitle;
    }

    public String getTotaltestpdf() {
        return totaltestpdf;
    }

    public String getOfflineTest() {
        return offlineTest;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String isPaid() {
        return isPaid;
    }

    /**
     * setPaid is the only mutator; one call after a purchase updates the value that both readers
     * return.
     */
    public void setPaid(String isPaid) {
        this.isPaid = isPaid;
    }
}
