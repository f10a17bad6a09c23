/*
 * Wraps the pop-up reply: status, message and an ArrayList of PopUpModel, exposed through getters
 * only.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * Response of the pop-up list.
 */
public class PopUpResponseModel {
    private int status;
    private String message;
    private ArrayList<PopUpModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PopUpModel> getData() {
        return data;
    }
}
