/*
 * Carries three mutable flags that together decide the free-course tab layout; the constructor
 * sets all three, and each flag has its own getter and setter, so one choice can change without
 * building a new object.
 */
package com.tornevo.core.model;

/**
 * Which tabs the free-course screen shows and in what order.
 */
public class FreeCourseTabOrdering {
    private boolean recordedAsFirst;
    private boolean liveAndUpcoming;
    private boolean onlyLive;

    /**
     * Arguments follow the field order recorded-first, live-and-upcoming, only-live; swapping two
     * booleans still compiles, so keep the order at call sites.
     */
    public FreeCourseTabOrdering(
            boolean recordedAsFirst,
            boolean liveAndUpcoming,
            boolean onlyLive) {
        this.recordedAsFirst = recordedAsFirst;
        this.liveAndUpcoming = liveAndUpcoming;
        this.onlyLive = onlyLive;
    }

    public boolean getRecordedAsFirst() {
        return recordedAsFirst;
    }

    public void setRecordedAsFirst(boolean recordedAsFirst) {
        this.recordedAsFirst = recordedAsFirst;
    }

    public boolean getLiveAndUpcoming() {
        return liveAndUpcoming;
    }

    public void setLiveAndUpcoming(boolean liveAndUpcoming) {
        this.liveAndUpcoming = liveAndUpcoming;
    }

    public boolean getOnlyLive() {
        return onlyLive;
    }

    public void setOnlyLive(boolean onlyLive) {
        this.onlyLive = onlyLive;
    }
}
