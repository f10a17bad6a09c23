/*
 * Has the same shape as AllTopicResponse, but its list is typed AllTopicYoutubeClassModel; data is
 * null unless filled.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the free-class topic lists: status, message and the topics.
 */
public class AllTopicYoutubeResponse {
    private int status;
    private String message;
    private List<AllTopicYoutubeClassModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllTopicYoutubeClassModel> getData() {
        return data;
    }
}
