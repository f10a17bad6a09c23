/*
 * Wraps the server's status, message and list of categories; data is null unless filled.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the app category list: status, message and the categories.
 */
public class AppCategoryResponseModel {
    private int status;
    private String message;
    private List<AppCategoryDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AppCategoryDataModel> getData() {
        return data;
    }
}
