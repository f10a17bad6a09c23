/*
 * Wraps the test series list with a status and message; data stays null, not empty, if absent.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the test series lists.
 */
public class QuizTestSeriesResponseModel {
    private int status;
    private String message;
    private List<QuizTestSeriesDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuizTestSeriesDataModel> getData() {
        return data;
    }
}
