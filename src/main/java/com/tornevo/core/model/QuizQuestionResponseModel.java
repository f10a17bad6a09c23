/*
 * Immutable answer record: the constructor fixes qid and option and no setter exists, so changing
 * an answer means building a new object.
 */
package com.tornevo.core.model;

/**
 * The answer given to one quiz question: qid is the question id and option the chosen option, "0" when none.
 */
public class QuizQuestionResponseModel {
    private String qid;
    private String option;

    public QuizQuestionResponseModel(String qid, String option) {
        this.qid = qid;
        this.option = option;
    }

    public String getQid() {
        return qid;
    }

    public String getOption() {
        return option;
    }
}
