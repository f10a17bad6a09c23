/*
 * Wraps one centre's course reply: status, message and the OfflineCenterCourseModel list, each
 * exposed only through a getter.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the courses of one offline centre.
 */
public class OfflineCenterCourseResponse {
    private int status;
    private String message;
    private List<OfflineCenterCourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OfflineCenterCourseModel> getData() {
        return data;
    }
}
