/*
 * Wraps the server's status, message and list of free-class items; data is null unless filled.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the free-class material lists: status, message and the items.
 */
public class AllRecordYoutubeClassResponse {
    private int status;
    private String message;
    private List<AllRecordYoutubeClassModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllRecordYoutubeClassModel> getData() {
        return data;
    }
}
