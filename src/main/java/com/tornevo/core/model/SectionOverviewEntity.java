/*
 * Public, mutable fields let the code that builds an overview fill counts and times directly.
 * Getters cover most fields, but not sectionId or total.
 */
package com.tornevo.core.model;

/**
 * Summary of one section of a test attempt: answer counts, total marks and the seconds spent
 * per kind of answer.
 */
public class SectionOverviewEntity {
    public String sectionName;
    public String sectionId;
    /**
     * Nothing here keeps correct, incorrect and unattempted summing to total. For example, 7 + 2 +
     * 1 equals a total of 10 only if the builder keeps them in step.
     */
    public int total;
    public int correct;
    public int incorrect;
    public int unattempted;
    /**
     * The three per-answer times are kept as separate sums; none of them is derived from
     * totalTimeConsumed.
     */
    public long totalTimeConsumed;
    public long correctAnswerTimeConsumed;
    public long wrongAnswerTimeConsumed;
    public long unAttemptedAnswerTimeConsumed;

    public String getSectionName() {
        return sectionName;
    }

    public int getCorrect() {
        return correct;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public int getUnattempted() {
        return unattempted;
    }

    public long getTotalTimeConsumed() {
        return totalTimeConsumed;
    }

    public long getCorrectAnswerTimeConsumed() {
        return correctAnswerTimeConsumed;
    }

    public long getWrongAnswerTimeConsumed() {
        return wrongAnswerTimeConsumed;
    }

    public long getUnAttemptedAnswerTimeConsumed() {
        return unAttemptedAnswerTimeConsumed;
    }
}
