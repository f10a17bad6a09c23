/*
 * Wraps a list of quizzes; QuizTitleByIdResponse reuses this class, so a single quiz also arrives
 * inside the data list.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the quiz lists.
 */
public class QuizTitlesResponseModel {
    private int status;
    private String message;
    private List<QuizTitleModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuizTitleModel> getData() {
        return data;
    }
}
