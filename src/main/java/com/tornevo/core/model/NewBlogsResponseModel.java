/*
 * Wraps the blog list reply: status, message and the NewBlogsDataModel posts, exposed only through
 * getters.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the blog list.
 */
public class NewBlogsResponseModel {
    private int status;
    private String message;
    private List<NewBlogsDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<NewBlogsDataModel> getData() {
        return data;
    }
}
