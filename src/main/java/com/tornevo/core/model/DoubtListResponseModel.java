/*
 * Wraps the doubt-list reply, whose entries are DoubtListDataModel. The list itself is returned as
 * held and is null until set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the doubt-list endpoint.
 */
public class DoubtListResponseModel {
    private int status;
    private String message;
    private List<DoubtListDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DoubtListDataModel> getData() {
        return data;
    }
}
