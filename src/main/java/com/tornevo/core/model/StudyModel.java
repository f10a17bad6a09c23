/*
 * Read-only item that keeps every value as text, so its flags and prices have to be compared or
 * parsed by the caller.
 */
package com.tornevo.core.model;

/**
 * A study material item (PDF, e-book, notes). freeStatus and purchasedStatus are "1" when it is
 * free or bought; price and mrp are whole rupees; installmentAmount is "0" or "-1" when there is no
 * EMI.
 */
public class StudyModel {
    private String id;
    private String title;
    private String image;
    private String pdfLink;
    private String demoPdf;
    private String saveFlag;
    private String freeStatus;
    private String purchasedStatus;
    /**
     * price and mrp are separate strings; a difference such as mrp "500" against price "350" works
     * out to 150 only after the caller parses both.
     */
    private String price;
    private String mrp;
    /**
     * An EMI check has to test both "0" and "-1", since either means none; a null value matches
     * neither.
     */
    private String installmentAmount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getDemoPdf() {
        return demoPdf;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getPurchasedStatus() {
        return purchasedStatus;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }
}
