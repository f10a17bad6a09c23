/*
 * Holds ten quiz setting flags as public, non-final Strings that are all set together by one
 * constructor. Any code can overwrite a field afterwards, and the getters then return the
 * overwritten value. Only seven flags have getters. QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY,
 * QUIZ_POSITIVE_NEGATIVE_MARKS and SHOW_QUIZ_NAVIGATION are reached through their fields alone.
 */
package com.tornevo.core.model;

/**
 * Quiz settings of the app configuration; each flag is "1" when on. The flags are read both as
 * fields and through getters.
 */
public class Quiz {
    public String MANDATORY_QUIZ_SELECTION;
    public String QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
    public String QUIZ_POSITIVE_NEGATIVE_MARKS;
    public String QUIZ_RANK_ENABLED;
    public String QUIZ_SHOW_ACCURACY;
    public String QUIZ_SOLUTIONS_ENABLED;
    public String QUIZ_TOP_SCORER;
    public String SHOW_CLEAR_ATTEMPT;
    public String SHOW_QUIZ_NAVIGATION;
    public String SHOW_QUIZ_SKIP_BUTTON;

    /**
     * All ten parameters are Strings, so argument order is the only guard: a swapped pair still
     * compiles and moves a setting to the wrong flag. Values are stored as given, with no check
     * that they are "1". A test written as "1".equals(flag) treats null as off, whereas
     * flag.equals("1") throws on null.
     */
    public Quiz(String MANDATORY_QUIZ_SELECTION, String QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY, String QUIZ_POSITIVE_NEGATIVE_MARKS, String QUIZ_RANK_ENABLED, String QUIZ_SHOW_ACCURACY, String QUIZ_SOLUTIONS_ENABLED, String QUIZ_TOP_SCORER, String SHOW_CLEAR_ATTEMPT, String SHOW_QUIZ_NAVIGATION, String SHOW_QUIZ_SKIP_BUTTON) {
        this.MANDATORY_QUIZ_SELECTION = MANDATORY_QUIZ_SELECTION;
        this.QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY = QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
        this.QUIZ_POSITIVE_NEGATIVE_MARKS = QUIZ_POSITIVE_NEGATIVE_MARKS;
        this.QUIZ_RANK_ENABLED = QUIZ_RANK_ENABLED;
        this.QUIZ_SHOW_ACCURACY = QUIZ_SHOW_ACCURACY;
        this.QUIZ_SOLUTIONS_ENABLED = QUIZ_SOLUTIONS_ENABLED;
        this.QUIZ_TOP_SCORER = QUIZ_TOP_SCORER;
        this.SHOW_CLEAR_ATTEMPT = SHOW_CLEAR_ATTEMPT;
        this.SHOW_QUIZ_NAVIGATION = SHOW_QUIZ_NAVIGATION;
        this.SHOW_QUIZ_SKIP_BUTTON = SHOW_QUIZ_SKIP_BUTTON;
    }

    public String getMANDATORY_QUIZ_SELECTION() {
        return MANDATORY_QUIZ_SELECTION;
    }

    public String getQUIZ_RANK_ENABLED() {
        return QUIZ_RANK_ENABLED;
    }

    public String getQUIZ_SHOW_ACCURACY() {
        return QUIZ_SHOW_ACCURACY;
    }

    public String getQUIZ_SOLUTIONS_ENABLED() {
        return QUIZ_SOLUTIONS_ENABLED;
    }

    public String getQUIZ_TOP_SCORER() {
        return QUIZ_TOP_SCORER;
    }

    public String getSHOW_CLEAR_ATTEMPT() {
        return SHOW_CLEAR_ATTEMPT;
    }

    public String getSHOW_QUIZ_SKIP_BUTTON() {
        return SHOW_QUIZ_SKIP_BUTTON;
    }
}
