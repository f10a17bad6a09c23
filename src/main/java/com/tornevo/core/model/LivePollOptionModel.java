/*
 * Holds an option's text and vote count, both fixed by the constructor; the count is a long, so
 * very large tallies do not overflow an int.
 */
package com.tornevo.core.model;

/**
 * An option of a live poll and the votes it has so far.
 */
public class LivePollOptionModel {
    private String option;
    private long voted;

    public LivePollOptionModel(String option, long voted) {
        this.option = option;
        this.voted = voted;
    }

    public String getOption() {
        return option;
    }

    public long getVoted() {
        return voted;
    }
}
