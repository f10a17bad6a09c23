/*
 * Read-only section whose two question lists line up by index, so one index reaches both a
 * question and its translation.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * One section of a test paper: its id, title, part title, questions and the translated
 * questions in the same order.
 */
public class TestSectionModel {
    private String sectionId;
    private String sectionTitle;
    private String partTitle;
    private ArrayList<TestQuestionModel> testQuestionModelArrayList;
    /**
     * Nothing here checks that the two lists have the same size, and this one is null when it was
     * never set, so index access needs a bounds and null check.
     */
    private ArrayList<TestQuestionModel> translationQuestionModelArrayList;

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getPartTitle() {
        return partTitle;
    }

    public ArrayList<TestQuestionModel> getTestQuestionModelArrayList() {
        return testQuestionModelArrayList;
    }

    public ArrayList<TestQuestionModel> getTranslationQuestionModelArrayList() {
        return translationQuestionModelArrayList;
    }
}
