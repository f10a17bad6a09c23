/*
 * Adds an id and three date-time strings to the test fields inherited from SeriesTestModel; the
 * dates stay as text, and the class never parses or orders them.
 */
package com.tornevo.core.model;

/**
 * A subjective (written) test of a series: title, size, time, its question PDF, free flag and
 * the start, end and upcoming dates.
 */
public class TestSubjectiveModel extends SeriesTestModel {
    private String id;
    private String dateTime;
    private String endDateTime;
    private String upcomingDateTime;

    public String getId() {
        return id;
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
}
