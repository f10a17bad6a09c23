/*
 * Here data is a plain list of strings; nothing here removes duplicates or nulls, and the list
 * itself is null when the response has none.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the blocked app list: status, message and the package names.
 */
public class BlockedAppResponse {
    private int status;
    private String message;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
