/*
 * Wraps a submitted attempt's result; data is a QuizSolutionModel, which holds no fields, so only
 * status and message carry values.
 */
package com.tornevo.core.model;

/**
 * Response of a quiz attempt post.
 */
public class QuizSolutionResponseModel {
    private int status;
    private String message;
    private QuizSolutionModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QuizSolutionModel getData() {
        return data;
    }
}
