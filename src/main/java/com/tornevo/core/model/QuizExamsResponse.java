/*
 * Wraps the exam list with a status and message; data stays null, not empty, when none is sent.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the quiz exams.
 */
public class QuizExamsResponse {
    private int status;
    private String message;
    private List<QuizExam> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuizExam> getData() {
        return data;
    }
}
