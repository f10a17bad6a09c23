package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the live classes of the user's courses: status, message and the classes.
 */
public class TimeTableResponse {
    private int status;
    private String message;
    private List<LiveVideoModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<LiveVideoModel> getData() {
        return data;
    }
}
