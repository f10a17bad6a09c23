package com.tornevo.core.model;

/**
 * Bought dynamic PDF notes in the purchase list.
 */
public class PurchasedPDFDynamicNotesModel {
    private String title;
    private String pdfLink;
    private String saveFlag;

    public String getTitle() {
        return title;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getSaveFlag() {
        return saveFlag;
    }
}
