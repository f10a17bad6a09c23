/*
 * Holds one video entry as five strings, none of which is set here. views and dateAndTime are
 * text, so any count or date display must parse them first.
 */
package com.tornevo.core.model;

/**
 * An exam-special video: its link, title, date and view count.
 */
public class ExamSpecialModel {
    private String id;
    private String title;
    private String link;
    private String dateAndTime;
    private String views;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getViews() {
        return views;
    }
}
