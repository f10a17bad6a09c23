/*
 * Immutable pairing set by the constructor; it holds the question object itself, so later changes
 * to that question show through getQuestionModel.
 */
package com.tornevo.core.model;

/**
 * A question of a finished test paired with how it was answered.
 */
public class TestQuestionCombinedModel {
    private TestQuestionModel questionModel;
    private AttemptType type;

    public TestQuestionCombinedModel(TestQuestionModel questionModel, AttemptType type) {
        this.questionModel = questionModel;
        this.type = type;
    }

    public TestQuestionModel getQuestionModel() {
        return questionModel;
    }

    public AttemptType getType() {
        return type;
    }
}
