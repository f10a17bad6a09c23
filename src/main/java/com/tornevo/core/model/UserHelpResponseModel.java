/*
 * Holds a reply listing help requests; no member assigns the fields, so data stays null, not
 * empty, unless filled.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the user's help requests: status, message and the requests.
 */
public class UserHelpResponseModel {
    private int status;
    private String message;
    private List<UserHelpDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<UserHelpDataModel> getData() {
        return data;
    }
}
