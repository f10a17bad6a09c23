/*
 * Holds a top scorers reply; no member sorts the list, so the row order is whatever fills it, and
 * each row carries its own rank.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the top scorers of a test or quiz: status, message and the scorers.
 */
public class TopScorersResponseModel {
    private int status;
    private String message;
    private List<TopScorerItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TopScorerItem> getData() {
        return data;
    }
}
