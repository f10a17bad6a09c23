package com.tornevo.core.model;

import java.util.List;

/**
 * Response of a store search.
 */
public class StoreSearchResponseModel {
    private int status;
    private String message;
    private List<ProductDataItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductDataItem> getData() {
        return data;
    }
}
