/*
 * Wraps the reply as status, message and one object that splits the classes into live, upcoming
 * and recorded lists.
 */
package com.tornevo.core.model;

/**
 * Reply of the live/upcoming/recorded classes endpoint.
 */
public class LiveUpcomingRecordedResponse {
    private int status;
    private String message;
    private LiveUpcomingRecordedModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LiveUpcomingRecordedModel getData() {
        return data;
    }
}
