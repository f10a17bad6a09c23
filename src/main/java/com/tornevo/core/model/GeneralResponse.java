/*
 * Wraps the user-details reply as status, message and a list of account records; the list may be
 * null if the reply has no data.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the user-details endpoint.
 */
public class GeneralResponse {
    private int status;
    private String message;
    private List<GeneralModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<GeneralModel> getData() {
        return data;
    }
}
