/*
 * Pairs a question with its section name and an AttemptType, all fixed at construction with no
 * setters, so one instance can sit in several result lists without being changed by any of them.
 */
package com.tornevo.core.model;

/**
 * A test question with the section it belongs to and how it was answered, as listed in the
 * result screens.
 */
public class NewTestQuestionCombinedModel {
    private String section;
    private TestQuestionModel questionModel;
    private AttemptType type;

    public NewTestQuestionCombinedModel(String section, TestQuestionModel questionModel, AttemptType type) {
        this.section = section;
        this.questionModel = questionModel;
        this.type = type;
    }

    public String getSection() {
        return section;
    }

    public TestQuestionModel getQuestionModel() {
        return questionModel;
    }

    public AttemptType getType() {
        return type;
    }
}
