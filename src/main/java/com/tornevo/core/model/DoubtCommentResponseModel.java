/*
 * Wraps the comment list of a doubt. getData returns the stored list reference, which is null
 * until set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the doubt-comments endpoint.
 */
public class DoubtCommentResponseModel {
    private int status;
    private String message;
    private List<DoubtCommentDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DoubtCommentDataModel> getData() {
        return data;
    }
}
