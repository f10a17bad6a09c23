/*
 * Read-only quiz record whose fields, counts, marks and time included, are all Strings left null
 * until filled from outside. Every field is a String, and Strings are Serializable, so writing the
 * object never fails on a field. No serialVersionUID is declared, so the runtime derives one from
 * the class shape, and changing the fields changes it.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A quiz: its exam, title, question count, total marks, time limit in seconds and live window.
 * showSolutions, showExplanation and checkattempt are "1" when on. It travels as an Intent extra,
 * so it is Serializable.
 */
public class QuizTitleModel implements Serializable {
    private String id;
    private String title;
    private String exam;
    private String totalquestion;
    private String marks;
    /**
     * time holds seconds as text; for example, "600" parses to 600 seconds, which is a ten-minute
     * limit.
     */
    private String time;
    /**
     * The start and end of the live window are kept as text; nothing here parses or compares them.
     */
    private String dateTimeStart;
    private String dateTimeEnd;
    private String showSolutions;
    private String showExplanation;
    private String checkattempt;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExam() {
        return exam;
    }

    public String getTotalquestion() {
        return totalquestion;
    }

    public String getMarks() {
        return marks;
    }

    public String getTime() {
        return time;
    }

    public String getDateTimeStart() {
        return dateTimeStart;
    }

    public String getDateTimeEnd() {
        return dateTimeEnd;
    }

    public String getShowSolutions() {
        return showSolutions;
    }

    public String getShowExplanation() {
        return showExplanation;
    }

    public String getCheckattempt() {
        return checkattempt;
    }
}
