/*
 * Wraps one AllRecordModel for a video's details; no member assigns the fields, so status stays 0
 * and data stays null unless filled.
 */
package com.tornevo.core.model;

/**
 * Response of the details of a recorded video: status, message and the video.
 */
public class VideoDetailsResponseModel {
    private int status;
    private String message;
    private AllRecordModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AllRecordModel getData() {
        return data;
    }
}
