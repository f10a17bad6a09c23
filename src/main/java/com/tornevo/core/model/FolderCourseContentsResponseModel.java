/*
 * Wraps the folder-contents reply as a status code, a message and the list of folders, each read
 * through a getter with no setters.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the folder-contents endpoints.
 */
public class FolderCourseContentsResponseModel {
    private int status;
    private String message;
    private List<FolderCourseContentsModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FolderCourseContentsModel> getData() {
        return data;
    }
}
