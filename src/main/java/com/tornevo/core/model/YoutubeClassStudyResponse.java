/*
 * Wraps the subject list with a status code and message; data holds YoutubeClassStudyModel
 * entries, and nothing in the class sets or checks it.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the subjects of the free YouTube classes: status, message and the subjects.
 */
public class YoutubeClassStudyResponse {
    private int status;
    private String message;
    private List<YoutubeClassStudyModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<YoutubeClassStudyModel> getData() {
        return data;
    }
}
