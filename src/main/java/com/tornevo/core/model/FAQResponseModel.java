/*
 * Wraps the FAQ list. status defaults to 0, and getData returns the held list, which is null until
 * set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the FAQ endpoint.
 */
public class FAQResponseModel {
    private int status;
    private String message;
    private List<FAQDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FAQDataModel> getData() {
        return data;
    }
}
