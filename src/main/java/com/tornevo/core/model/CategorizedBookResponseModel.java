/*
 * Envelope for category rows; no constructor or setter exists, so status defaults to 0 and data to
 * null until the response is read in.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the book category list: status, message and the categories.
 */
public class CategorizedBookResponseModel {
    private int status;
    private String message;
    private List<CategorizedBookDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CategorizedBookDataModel> getData() {
        return data;
    }
}
