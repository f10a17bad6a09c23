/*
 * Wraps the job-notifications reply as a status code, a message and the list of alerts, each read
 * through a getter.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the job-notifications endpoint.
 */
public class JobNotificationResponse {
    private int status;
    private String message;
    private List<JobNotification> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<JobNotification> getData() {
        return data;
    }
}
