/*
 * Holds one result page as an item list plus a token string, both read through getters, with no
 * setters in the class.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * A page of YouTube Data API search results: the videos and the token of the next page.
 */
public class YoutubeDataApiModel {
    private List<YoutubeChannelVideoItemModel> items;
    private String nextPageToken;

    public List<YoutubeChannelVideoItemModel> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
