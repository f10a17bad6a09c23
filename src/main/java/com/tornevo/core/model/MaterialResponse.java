/*
 * Wraps the study-material reply as a status code, a message and a list of study items, each read
 * through a getter.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the study-material list endpoints.
 */
public class MaterialResponse {
    private int status;
    private String message;
    private List<StudyModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<StudyModel> getData() {
        return data;
    }
}
