/*
 * Wraps the notes category reply: status, message and an ArrayList of NoteCategoryModel, returned
 * as the same list object rather than a copy.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * Response of the notes category list.
 */
public class NoteCategoryResponseModel {
    private int status;
    private String message;
    private ArrayList<NoteCategoryModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<NoteCategoryModel> getData() {
        return data;
    }
}
