/*
 * Wrapper with getters only; getData returns the stored link list itself, which is null when no
 * list was set and can also be empty.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the group links of a course or test series: status, message and the links.
 */
public class TelegramResponse {
    private int status;
    private String message;
    private List<TelegramModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TelegramModel> getData() {
        return data;
    }
}
