/*
 * Carries a status code, a message and a list of FreeClassModel entries, and returns each field
 * exactly as held.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the free YouTube classes: status, message and the classes.
 */
public class YoutubeClassResponse {
    private int status;
    private String message;
    private List<FreeClassModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FreeClassModel> getData() {
        return data;
    }
}
