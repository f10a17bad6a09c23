/*
 * Wraps the live class reply: status, message and the NavigationLiveClassDataModel entries,
 * readable but not settable from outside.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the navigation live class list.
 */
public class NavigationLiveClassModel {
    private int status;
    private String message;
    private List<NavigationLiveClassDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NavigationLiveClassDataModel> getData() {
        return data;
    }
}
