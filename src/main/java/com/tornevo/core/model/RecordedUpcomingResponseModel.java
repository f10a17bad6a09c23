/*
 * Wraps the recorded and upcoming lists in one data object alongside a status and message; data is
 * null when nothing is sent.
 */
package com.tornevo.core.model;

/**
 * Response of the recorded and upcoming classes of a course.
 */
public class RecordedUpcomingResponseModel {
    private int status;
    private String message;
    private RecordedUpcomingDataModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RecordedUpcomingDataModel getData() {
        return data;
    }
}
