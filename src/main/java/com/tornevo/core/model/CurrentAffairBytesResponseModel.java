/*
 * Wraps the bytes reply. status is a plain int that reads 0 when unset, while message and data
 * read null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the current affairs bytes: status, message and the bytes.
 */
public class CurrentAffairBytesResponseModel {
    private int status;
    private String message;
    private List<CurrentAffairBytesModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CurrentAffairBytesModel> getData() {
        return data;
    }
}
