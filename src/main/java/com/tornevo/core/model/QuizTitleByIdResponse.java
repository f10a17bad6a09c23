package com.tornevo.core.model;

import java.util.List;

/**
 * Response of one quiz by id; data holds that quiz.
 */
public class QuizTitleByIdResponse {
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
