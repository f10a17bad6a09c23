/*
 * Holds the reply with the user's video doubts; each doubt has value equality, so list calls such
 * as contains or remove match doubts by their fields.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the user's live course doubts: status, message and the doubts.
 */
public class VideoDoubtUserResponseModel {
    private int status;
    private String message;
    private List<VideoDoubtUserDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoDoubtUserDataModel> getData() {
        return data;
    }
}
