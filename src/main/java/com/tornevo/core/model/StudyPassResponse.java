/*
 * Wrapper of status, message and data; getData returns the stored ArrayList itself, so rows a
 * caller adds change this response.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * Response of the study pass and teacher lists.
 */
public class StudyPassResponse {
    private int status;
    private String message;
    private ArrayList<StudyPassDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<StudyPassDataModel> getData() {
        return data;
    }
}
