/*
 * Keeps the current affairs settings as twelve public string fields, one position and one
 * in-section value for each of six sections. They are filled only through the single constructor.
 * Because every value is a string, readers must parse positions themselves and compare the
 * in-section values as text.
 */
package com.tornevo.core.model;

/**
 * The current affairs switches of the app configuration: which sections show and at which
 * positions.
 *
 * <p>The fields carry the JSON keys of the configuration. The constructor takes the values in the
 * order the built-in default configuration lists them; values at positions that no code reads
 * order the built-in default configuration lists them.
 */
public class CurrentAffairs {
    /**
     * The fields are public and not final, so any holder can change a setting after construction.
     */
    public String BYTES_CURRENT_AFFAIRS_POSITION;
    public String BYTES_IN_CURRENT_AFFAIRS;
    public String DAILY_CURRENT_AFFAIRS_POSITION;
    public String DAILY_IN_CURRENT_AFFAIRS;
    public String MONTHLY_CURRENT_AFFAIRS_POSITION;
    public String MONTHLY_IN_CURRENT_AFFAIRS;
    public String PDF_CURRENT_AFFAIRS_POSITION;
    public String PDF_IN_CURRENT_AFFAIRS;
    public String QUIZ_CURRENT_AFFAIRS_POSITION;
    public String QUIZ_IN_CURRENT_AFFAIRS;
    public String VIDEOS_CURRENT_AFFAIRS_POSITION;
    public String VIDEOS_IN_CURRENT_AFFAIRS;

    /**
     * Every argument has the same type, so swapping two of them still compiles. The order is
     * bytes, daily, monthly, pdf, quiz, videos, each as position first and in-section value
     * second. A call whose first pair is p, s sets BYTES_CURRENT_AFFAIRS_POSITION to p and
     * BYTES_IN_CURRENT_AFFAIRS to s.
     */
    public CurrentAffairs(String BYTES_CURRENT_AFFAIRS_POSITION, String BYTES_IN_CURRENT_AFFAIRS,
            String DAILY_CURRENT_AFFAIRS_POSITION, String DAILY_IN_CURRENT_AFFAIRS,
            String MONTHLY_CURRENT_AFFAIRS_POSITION, String MONTHLY_IN_CURRENT_AFFAIRS,
            String PDF_CURRENT_AFFAIRS_POSITION, String PDF_IN_CURRENT_AFFAIRS,
            String QUIZ_CURRENT_AFFAIRS_POSITION, String QUIZ_IN_CURRENT_AFFAIRS,
            String VIDEOS_CURRENT_AFFAIRS_POSITION, String VIDEOS_IN_CURRENT_AFFAIRS) {
        this.BYTES_CURRENT_AFFAIRS_POSITION = BYTES_CURRENT_AFFAIRS_POSITION;
        this.BYTES_IN_CURRENT_AFFAIRS = BYTES_IN_CURRENT_AFFAIRS;
        this.DAILY_CURRENT_AFFAIRS_POSITION = DAILY_CURRENT_AFFAIRS_POSITION;
        this.DAILY_IN_CURRENT_AFFAIRS = DAILY_IN_CURRENT_AFFAIRS;
        this.MONTHLY_CURRENT_AFFAIRS_POSITION = MONTHLY_CURRENT_AFFAIRS_POSITION;
        this.MONTHLY_IN_CURRENT_AFFAIRS = MONTHLY_IN_CURRENT_AFFAIRS;
        this.PDF_CURRENT_AFFAIRS_POSITION = PDF_CURRENT_AFFAIRS_POSITION;
        this.PDF_IN_CURRENT_AFFAIRS = PDF_IN_CURRENT_AFFAIRS;
        this.QUIZ_CURRENT_AFFAIRS_POSITION = QUIZ_CURRENT_AFFAIRS_POSITION;
        this.QUIZ_IN_CURRENT_AFFAIRS = QUIZ_IN_CURRENT_AFFAIRS;
        this.VIDEOS_CURRENT_AFFAIRS_POSITION = VIDEOS_CURRENT_AFFAIRS_POSITION;
        this.VIDEOS_IN_CURRENT_AFFAIRS = VIDEOS_IN_CURRENT_AFFAIRS;
    }
}
