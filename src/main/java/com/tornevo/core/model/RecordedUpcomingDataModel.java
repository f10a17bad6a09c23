/*
 * Pairs two lists of different item types; each one stays null when absent, independently of the
 * other.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * The recorded and the upcoming classes of a course.
 */
public class RecordedUpcomingDataModel {
    private List<AllRecordModel> recorded;
    private List<LiveVideoModel> upcoming;

    public List<AllRecordModel> getRecorded() {
        return recorded;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }
}
