/*
 * Immutable pair fixed by the constructor with no setter, so a different exam or category means
 * building a new QuizExam.
 */
package com.tornevo.core.model;

/**
 * An exam the quizzes (or job alerts) are grouped by. category is the job alert type
 * (1 vacancy, 2 result, 3 admit card) or -1 for the syllabus tab.
 */
public class QuizExam {
    private String exam;
    private int category;

    public QuizExam(String exam, int category) {
        this.exam = exam;
        this.category = category;
    }

    public String getExam() {
        return exam;
    }

    public int getCategory() {
        return category;
    }
}
