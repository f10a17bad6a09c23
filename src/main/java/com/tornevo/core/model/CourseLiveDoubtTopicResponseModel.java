/*
 * Envelope for topic rows; nothing here assigns the fields, so data is null, not empty, when the
 * response omits it.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the live doubt topic list: status, message and the topics.
 */
public class CourseLiveDoubtTopicResponseModel {
    private int status;
    private String message;
    private List<CourseLiveDoubtTopic> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseLiveDoubtTopic> getData() {
        return data;
    }
}
