/*
 * Bundles fourteen tab flags that are all set at once by the single constructor. Every getter
 * returns its flag as given. recordedAsFirst is the only flag that can change after construction,
 * and it does so through its setter.
 */
package com.tornevo.core.model;

/**
 * Which tabs a bought course shows and in what order: demo, VOD or recorded content first,
 * then live and upcoming, tests, doubts, feed, Telegram and quiz tabs.
 */
public class PurchasedTabOrderingClass {
    /**
     * The three AsFirst flags choose which content leads, but nothing here keeps them exclusive,
     * so more than one of them can be true at once.
     */
    private boolean demoAsFirst;
    private boolean vodAsFirst;
    private boolean recordedAsFirst;
    private boolean liveAndUpcoming;
    private boolean test;
    private boolean recordedUpcoming;
    private boolean onlyUpcoming;
    private boolean telegram;
    private boolean allDoubts;
    private boolean myDoubts;
    private boolean feed;
    private boolean liveDoubts;
    private boolean videoDoubts;
    private boolean quiz;

    /**
     * All fourteen parameters are booleans, so the compiler cannot catch two swapped arguments.
     * Callers must pass them in the declared order, from demoAsFirst through to quiz, or a tab
     * silently takes another tab's setting.
     */
    public PurchasedTabOrderingClass(boolean demoAsFirst, boolean vodAsFirst, boolean recordedAsFirst, boolean liveAndUpcoming, boolean test, boolean recordedUpcoming, boolean onlyUpcoming, boolean telegram, boolean allDoubts, boolean myDoubts, boolean feed, boolean liveDoubts, boolean videoDoubts, boolean quiz) {
        this.demoAsFirst = demoAsFirst;
        this.vodAsFirst = vodAsFirst;
        this.recordedAsFirst = recordedAsFirst;
        this.liveAndUpcoming = liveAndUpcoming;
        this.test = test;
        this.recordedUpcoming = recordedUpcoming;
        this.onlyUpcoming = onlyUpcoming;
        this.telegram = telegram;
        this.allDoubts = allDoubts;
        this.myDoubts = myDoubts;
        this.feed = feed;
        this.liveDoubts = liveDoubts;
        this.videoDoubts = videoDoubts;
        this.quiz = quiz;
    }

    public boolean getDemoAsFirst() {
        return demoAsFirst;
    }

    public boolean getVodAsFirst() {
        return vodAsFirst;
    }

    public boolean getRecordedAsFirst() {
        return recordedAsFirst;
    }

    /**
     * This is the only mutator. Because the object is passed around by reference, switching
     * recordedAsFirst here changes the value that every holder of this instance sees.
     */
    public void setRecordedAsFirst(boolean recordedAsFirst) {
        this.recordedAsFirst = recordedAsFirst;
    }

    public boolean getLiveAndUpcoming() {
        return liveAndUpcoming;
    }

    public boolean getTest() {
        return test;
    }

    public boolean getRecordedUpcoming() {
        return recordedUpcoming;
    }

    public boolean getOnlyUpcoming() {
        return onlyUpcoming;
    }

    public boolean getTelegram() {
        return telegram;
    }

    public boolean getAllDoubts() {
        return allDoubts;
    }

    public boolean getMyDoubts() {
        return myDoubts;
    }

    public boolean getFeed() {
        return feed;
    }

    public boolean getLiveDoubts() {
        return liveDoubts;
    }

    public boolean getVideoDoubts() {
        return videoDoubts;
    }

    public boolean getQuiz() {
        return quiz;
    }
}
