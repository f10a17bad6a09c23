/*
 * Wraps the exam list offered when filing a doubt. status is an int that defaults to 0, and data
 * is a list that stays null until set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the doubt-exams endpoint.
 */
public class DoubtExamResponseModel {
    private int status;
    private String message;
    private List<DoubtExamDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DoubtExamDataModel> getData() {
        return data;
    }
}
