/*
 * Pairs a status and message with a list of QuickLinkDataModel; an absent list leaves data null
 * rather than empty.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the quick links.
 */
public class QuickLinkResponseModel {
    private int status;
    private String message;
    private List<QuickLinkDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuickLinkDataModel> getData() {
        return data;
    }
}
