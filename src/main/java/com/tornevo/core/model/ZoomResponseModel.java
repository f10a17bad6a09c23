/*
 * Wraps the class records with a status code and message; data is a list of ZoomRecordModel
 * returned as stored.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the Zoom classes: status, message and the classes.
 */
public class ZoomResponseModel {
    private int status;
    private String message;
    private List<ZoomRecordModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ZoomRecordModel> getData() {
        return data;
    }
}
