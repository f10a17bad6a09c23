/*
 * Wraps the centre list reply: status, message and the OfflineCenterModel entries, exposed only
 * through getters.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the offline centre list.
 */
public class OfflineCentersResponse {
    private int status;
    private String message;
    private List<OfflineCenterModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<OfflineCenterModel> getData() {
        return data;
    }
}
