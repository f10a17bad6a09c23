/*
 * Describes one test of a series, on top of the PDF fields inherited from TestPdfModel. Every
 * field, including flags, scores and dates, is a String, so readers must compare or parse the text
 * themselves; the class converts nothing. No member assigns the fields, so each one stays null
 * unless it is filled from a reply.
 */
package com.tornevo.core.model;

/**
 * A test of a series: its paper details, free and save flags, password, dates, result and
 * solution options, and the Telegram link offered above a score.
 */
public class TestTitleModel extends TestPdfModel {
    /**
     * This is separate from testSeriesId, which links the test to its series.
     */
    private String id;
    private String testSeriesId;
    private String password;
    private String testQuestionUrl;
    private String uiType;
    private String dateTime;
    private String endDateTime;
    private String upcomingDateTime;
    /**
     * These attempt and show switches are text flags, not booleans; the values they accept are set
     * by whatever fills them, and a missing one stays null.
     */
    private String attemptEnabled;
    private String attemptMandatory;
    private String partialMarking;
    private String showSectionSelector;
    private String showResult;
    private String showRank;
    private String showSolutions;
    private String showSolutionsVideo;
    private String testSolutionsVideo;
    /**
     * This score is text; like telegramScore below, it must be parsed before any numeric
     * comparison.
     */
    private String cutoffScore;
    /**
     * This is read together with telegramScore, and either of the two can be null on its own.
     */
    private String telegramLink;
    private String telegramScore;

    public String getId() {
        return id;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getPassword() {
        return password;
    }

    public String getTestQuestionUrl() {
        return testQuestionUrl;
    }

    public String getUiType() {
        return uiType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getUpcomingDateTime() {
        return upcomingDateTime;
    }

    public String getAttemptEnabled() {
        return attemptEnabled;
    }

    public String getAttemptMandatory() {
        return attemptMandatory;
    }

    public String getPartialMarking() {
        return partialMarking;
    }

    public String getShowSectionSelector() {
        return showSectionSelector;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getShowRank() {
        return showRank;
    }

    public String getShowSolutions() {
        return showSolutions;
    }

    public String getShowSolutionsVideo() {
        return showSolutionsVideo;
    }

    public String getTestSolutionsVideo() {
        return testSolutionsVideo;
    }

    public String getCutoffScore() {
        return cutoffScore;
    }

    public String getTelegramLink() {
        return telegramLink;
    }

    public String getTelegramScore() {
        return telegramScore;
    }
}
