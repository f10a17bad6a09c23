/*
 * Carries one class entry's title, video id, link, scheduled time and live flag, all as strings
 * read through getters.
 */
package com.tornevo.core.model;

/**
 * A live or upcoming class shown in the live class lists; videoId is a YouTube id or link
 * and liveStatus is "1" while the class is live.
 */
public class NavigationLiveClassDataModel {
    private String title;
    private String videoId;
    private String link;
    private String dateAndTime;
    /**
     * Kept as a string, so the live test is a text comparison with "1", not a numeric one.
     */
    private String liveStatus;

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getLink() {
        return link;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }
}
