/*
 * Envelope with one data object rather than a list; nothing here sets the fields, so a new
 * instance reports 0, null and null.
 */
package com.tornevo.core.model;

/**
 * Response of the pay-later transaction: status, message and the transaction.
 */
public class BharatXResponseModel {
    private int status;
    private String message;
    private BharatXDataModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BharatXDataModel getData() {
        return data;
    }
}
