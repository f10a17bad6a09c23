/*
 * Immutable navigator cell built wholly by its constructor; state is a plain int with no check, so
 * a value outside 1 to 3 is kept as given.
 */
package com.tornevo.core.model;

/**
 * One question cell of the test navigator: the section and question it opens, the question
 * text and its answer state (1 not attempted, 2 attempted, 3 attempted and marked for review).
 */
public class TestNavModel {
    private String sectionId;
    private String questionId;
    private String question;
    private int state;

    public TestNavModel(String sectionId, String questionId, String question, int state) {
        this.sectionId = sectionId;
        this.questionId = questionId;
        this.question = question;
        this.state = state;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public int getState() {
        return state;
    }
}
