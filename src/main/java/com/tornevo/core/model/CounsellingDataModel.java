/*
 * Read-only offer row; the price and installmentAmount stay strings, so a caller must parse them
 * and handle null or non-numeric text before doing any arithmetic.
 */
package com.tornevo.core.model;

/**
 * A counselling session offered for sale.
 */
public class CounsellingDataModel {
    private String cId;
    private String cTitle;
    private String cLink;
    private String cPrice;
    private String installmentAmount;

    public String getCId() {
        return cId;
    }

    public String getCTitle() {
        return cTitle;
    }

    public String getCLink() {
        return cLink;
    }

    public String getCPrice() {
        return cPrice;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }
}
