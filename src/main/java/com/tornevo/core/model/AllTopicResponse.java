/*
 * Wraps the server's status, message and list of topics; data is null unless filled.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the topic lists: status, message and the topics.
 */
public class AllTopicResponse {
    private int status;
    private String message;
    private List<AllTopicModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllTopicModel> getData() {
        return data;
    }
}
