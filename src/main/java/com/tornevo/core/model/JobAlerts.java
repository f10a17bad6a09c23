/*
 * Holds the job-alert configuration as thirteen public string fields: four show switches, a
 * reverse-tab switch, four positions and four titles. Every value is text, including the switches
 * and positions, so readers compare strings or parse numbers themselves. The reverse switch and
 * the titles also have getters, while the show switches and positions are read straight from the
 * fields.
 */
package com.tornevo.core.model;

/**
 * Job-alert switches of the app configuration: which alert tabs show ("1" shows), their
 * positions (-1 hides), their titles, and whether the tab order is reversed.
 */
public class JobAlerts {
    /**
     * Public and mutable, so any code holding the object can change a switch after construction;
     * within this class only the constructor sets them.
     */
    public String SHOW_JOB_ALERT_VACANCY;
    public String SHOW_JOB_ALERT_RESULT;
    public String SHOW_JOB_ALERT_ADMIT_CARD;
    public String SHOW_JOB_ALERT_SYLLABUS;
    public String JOB_ALERT_REVERSE_TAB;
    /**
     * Positions are held as text, so ordering tabs by them needs Integer.parseInt first, which
     * throws on a non-numeric value.
     */
    public String JOB_ALERT_ADMIT_CARD_POSITION;
    public String JOB_ALERT_RESULT_POSITION;
    public String JOB_ALERT_VACANCY_POSITION;
    public String JOB_ALERT_SYLLABUS_POSITION;
    public String JOB_ALERT_VACANCY_TITLE;
    public String JOB_ALERT_RESULT_TITLE;
    public String JOB_ALERT_ADMIT_CARD_TITLE;
    public String JOB_ALERT_SYLLABUS_TITLE;

    /**
     * Parameters come in a fixed order: the four show switches, then the reverse switch, then the
     * positions as admit card, result, vacancy, syllabus, then the titles as vacancy, result,
     * admit card, syllabus. All thirteen are strings, so a swapped pair compiles and only shows up
     * as a wrong tab.
     */
    public JobAlerts(
            String SHOW_JOB_ALERT_VACANCY,
            String SHOW_JOB_ALERT_RESULT,
            String SHOW_JOB_ALERT_ADMIT_CARD,
            String SHOW_JOB_ALERT_SYLLABUS,
            String JOB_ALERT_REVERSE_TAB,
            String JOB_ALERT_ADMIT_CARD_POSITION,
            String JOB_ALERT_RESULT_POSITION,
            String JOB_ALERT_VACANCY_POSITION,
            String JOB_ALERT_SYLLABUS_POSITION,
            String JOB_ALERT_VACANCY_TITLE,
            String JOB_ALERT_RESULT_TITLE,
            String JOB_ALERT_ADMIT_CARD_TITLE,
            String JOB_ALERT_SYLLABUS_TITLE) {
        this.SHOW_JOB_ALERT_VACANCY = SHOW_JOB_ALERT_VACANCY;
        this.SHOW_JOB_ALERT_RESULT = SHOW_JOB_ALERT_RESULT;
        this.SHOW_JOB_ALERT_ADMIT_CARD = SHOW_JOB_ALERT_ADMIT_CARD;
        this.SHOW_JOB_ALERT_SYLLABUS = SHOW_JOB_ALERT_SYLLABUS;
        this.JOB_ALERT_REVERSE_TAB = JOB_ALERT_REVERSE_TAB;
        this.JOB_ALERT_ADMIT_CARD_POSITION = JOB_ALERT_ADMIT_CARD_POSITION;
        this.JOB_ALERT_RESULT_POSITION = JOB_ALERT_RESULT_POSITION;
        this.JOB_ALERT_VACANCY_POSITION = JOB_ALERT_VACANCY_POSITION;
        this.JOB_ALERT_SYLLABUS_POSITION = JOB_ALERT_SYLLABUS_POSITION;
        this.JOB_ALERT_VACANCY_TITLE = JOB_ALERT_VACANCY_TITLE;
        this.JOB_ALERT_RESULT_TITLE = JOB_ALERT_RESULT_TITLE;
        this.JOB_ALERT_ADMIT_CARD_TITLE = JOB_ALERT_ADMIT_CARD_TITLE;
        this.JOB_ALERT_SYLLABUS_TITLE = JOB_ALERT_SYLLABUS_TITLE;
    }

    public String getJOB_ALERT_REVERSE_TAB() {
        return JOB_ALERT_REVERSE_TAB;
    }

    public String getJOB_ALERT_VACANCY_TITLE() {
        return JOB_ALERT_VACANCY_TITLE;
    }

    public String getJOB_ALERT_RESULT_TITLE() {
        return JOB_ALERT_RESULT_TITLE;
    }

    public String getJOB_ALERT_ADMIT_CARD_TITLE() {
        return JOB_ALERT_ADMIT_CARD_TITLE;
    }

    public String getJOB_ALERT_SYLLABUS_TITLE() {
        return JOB_ALERT_SYLLABUS_TITLE;
    }
}
