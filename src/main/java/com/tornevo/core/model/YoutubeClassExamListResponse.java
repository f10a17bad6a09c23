/*
 * Carries a status code, a message and the list of exam entries; nothing in the class sets or
 * checks the fields, which are read only through the getters.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the exams of the free YouTube classes: status, message and the exams.
 */
public class YoutubeClassExamListResponse {
    private int status;
    private String message;
    private List<YoutubeClassExamListModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<YoutubeClassExamListModel> getData() {
        return data;
    }
}
