/*
 * Holds the API keys reply; YoutubeApiResponseItem declares no fields, so each entry holds nothing
 * beyond its place in the list.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the YouTube API keys: status, message and the keys.
 */
public class YoutubeApiModel {
    private int status;
    private String message;
    private List<YoutubeApiResponseItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<YoutubeApiResponseItem> getData() {
        return data;
    }
}
