/*
 * Unlike the list responses beside it, data here is a single UpcomingLiveModel object; status and
 * message are read through getters.
 */
package com.tornevo.core.model;

/**
 * Response of the free live and upcoming classes: status, message and both lists.
 */
public class YoutubeLiveAndUpcomingResponseModel {
    private int status;
    private String message;
    private UpcomingLiveModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UpcomingLiveModel getData() {
        return data;
    }
}
