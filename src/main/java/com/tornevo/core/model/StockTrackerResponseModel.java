/*
 * Read-only response wrapper; getData returns the held list itself, so a change a caller makes to
 * it shows in this object.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the stock tracker companies.
 */
public class StockTrackerResponseModel {
    private int status;
    private String message;
    private List<StockTrackerDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<StockTrackerDataModel> getData() {
        return data;
    }
}
