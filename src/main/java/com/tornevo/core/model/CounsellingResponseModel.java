/*
 * Envelope for counselling rows; since nothing here sets the fields, data stays null, not an empty
 * list, when the response omits it.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the counselling list: status, message and the sessions.
 */
public class CounsellingResponseModel {
    private int status;
    private String message;
    private List<CounsellingDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CounsellingDataModel> getData() {
        return data;
    }
}
