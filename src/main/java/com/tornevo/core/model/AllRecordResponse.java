/*
 * Wraps the server's status, message and list of records; data is null unless filled, and getData
 * returns the list itself.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the recorded class and folder content lists: status, message and the records.
 */
public class AllRecordResponse {
    private int status;
    private String message;
    private List<AllRecordModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllRecordModel> getData() {
        return data;
    }
}
