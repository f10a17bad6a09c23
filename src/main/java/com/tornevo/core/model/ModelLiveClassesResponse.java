/*
 * Wraps a class-list reply as status, message and a list of classes; LiveMyCourseResponse and
 * LiveUpcomingResponse extend it to reuse these three fields.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the live course-classes endpoint.
 */
public class ModelLiveClassesResponse {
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
