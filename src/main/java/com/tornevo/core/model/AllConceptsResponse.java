/*
 * Wraps the server's status, message and list of concepts; data is null unless filled, and getData
 * returns the list itself.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the concept lists: status, message and the concepts.
 */
public class AllConceptsResponse {
    private int status;
    private String message;
    private List<AllConceptModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllConceptModel> getData() {
        return data;
    }
}
