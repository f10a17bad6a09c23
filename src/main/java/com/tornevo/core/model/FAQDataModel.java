/*
 * Pairs question and answer strings, read only through getters and null until filled.
 */
package com.tornevo.core.model;

/**
 * A frequently asked question with its answer.
 */
public class FAQDataModel {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
