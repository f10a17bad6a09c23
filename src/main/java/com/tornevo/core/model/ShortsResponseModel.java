/*
 * Wraps the shorts list with a status and message; data stays null, not empty, when absent.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the shorts list.
 */
public class ShortsResponseModel {
    private int status;
    private String message;
    private List<ShortsDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ShortsDataModel> getData() {
        return data;
    }
}
