/*
 * Describes one bought item: its id and type id, its dateTime and enddatetime strings, links for
 * download, invoice and certificate, and one list per item kind. A reader takes itemtypeid first
 * and then the list it names; nothing here checks that the two agree.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * A purchase of the user. itemtypeid tells which list holds the item: 1 course, 2 study
 * material, 3 test series, 4 notes, 5 store products with their orders.
 */
public class MyPurchaseModel {
    private String itemid;
    /**
     * A string, so the type test is a text comparison with "1" to "5", not a numeric one.
     */
    private String itemtypeid;
    private String dateTime;
    private String enddatetime;
    private String downloadLink;
    private String invoiceURL;
    private String certificateUrl;
    /**
     * None of these lists is initialised, so any list the reply leaves out is null rather than
     * empty.
     */
    private List<PurchasedCourseModel> course;
    private List<PurchasedStudyMaterialModel> studymaterial;
    private List<PurchasedTestSeriesModel> testseries;
    private List<PurchasedPDFDynamicNotesModel> notes;
    private List<PurchasedOrderModel> orders;
    /**
     * Store purchases carry products beside orders.
     */
    private List<ProductDataItem> products;

    public String getItemid() {
        return itemid;
    }

    public String getItemtypeid() {
        return itemtypeid;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEnddatetime() {
        return enddatetime;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getInvoiceURL() {
        return invoiceURL;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public List<PurchasedCourseModel> getCourse() {
        return course;
    }

    public List<PurchasedStudyMaterialModel> getStudymaterial() {
        return studymaterial;
    }

    public List<PurchasedTestSeriesModel> getTestseries() {
        return testseries;
    }

    public List<PurchasedPDFDynamicNotesModel> getNotes() {
        return notes;
    }

    public List<PurchasedOrderModel> getOrders() {
        return orders;
    }

    public List<ProductDataItem> getProducts() {
        return products;
    }
}
