/*
 * Groups a special course's classes into three separate lists of the same class type; any of them
 * may be null or empty, so each needs its own check.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * The live, upcoming and recorded classes of a special course.
 */
public class LiveUpcomingRecordedModel {
    private List<LiveVideoModel> live;
    private List<LiveVideoModel> upcoming;
    private List<LiveVideoModel> recorded;

    public List<LiveVideoModel> getLive() {
        return live;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }

    public List<LiveVideoModel> getRecorded() {
        return recorded;
    }
}
