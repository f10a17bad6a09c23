/*
 * Question of a paper during and after an attempt: its content and marks are read-only, while the
 * question text, answer state and time spent change through setters as the user works.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * One question of a test paper with its options, answer key (1-based option numbers separated
 * by commas), marks, the user's answer state and the seconds spent on it.
 */
public class TestQuestionModel {
    private String questionId;
    private int questionNumber;
    private String question;
    private String questionHeading;
    private String directive;
    private String imageLink1;
    private String imageLink2;
    private String imageLink3;
    private String questionType;
    /**
     * answer holds option numbers such as "1,3"; checking the picked options against it means
     * splitting on commas and matching each number with TestOptionModel.getOptionNumber.
     */
    private String answer;
    /**
     * positiveMarks and negativeMarks are strings, so both must be parsed before any score can be
     * worked out.
     */
    private String positiveMarks;
    private String negativeMarks;
    private int state;
    /**
     * setTimeConsumed replaces this value instead of adding to it, so a caller that gathers time
     * over several visits must add to the current value itself.
     */
    private long timeConsumed;
    private ArrayList<TestOptionModel> testOptionModelArrayList;

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionHeading() {
        return questionHeading;
    }

    public String getDirective() {
        return directive;
    }

    public String getImageLink1() {
        return imageLink1;
    }

    public String getImageLink2() {
        return imageLink2;
    }

    public String getImageLink3() {
        return imageLink3;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getAnswer() {
        return answer;
    }

    public String getPositiveMarks() {
        return positiveMarks;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTimeConsumed() {
        return timeConsumed;
    }

    public void setTimeConsumed(long timeConsumed) {
        this.timeConsumed = timeConsumed;
    }

    public ArrayList<TestOptionModel> getTestOptionModelArrayList() {
        return testOptionModelArrayList;
    }
}
