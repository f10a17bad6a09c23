/*
 * Wraps the question list with a status and message; data stays null when the list is absent.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the questions of a quiz.
 */
public class QuizQuestionsResponse {
    private int status;
    private String message;
    private List<QuizQuestionsModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuizQuestionsModel> getData() {
        return data;
    }
}
