/*
 * Wraps the post list. getData returns the held list of FeedDataModel entries, which is null until
 * set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the posts endpoint.
 */
public class FeedResponseModel {
    private int status;
    private String message;
    private List<FeedDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FeedDataModel> getData() {
        return data;
    }
}
