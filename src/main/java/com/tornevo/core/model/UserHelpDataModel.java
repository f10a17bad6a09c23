/*
 * Holds one help request as plain strings; response stays null unless filled, and the class never
 * parses dateTime, so the reader must parse it or show it as given.
 */
package com.tornevo.core.model;

/**
 * A help request the user sent: name, date, reason, issue, the admin's response and an
 * attached photo.
 */
public class UserHelpDataModel {
    private String userName;
    private String dateTime;
    /**
     * Holds the chosen reason, kept separate from the free text in issue.
     */
    private String reasonSelect;
    private String issue;
    private String response;
    private String photo;

    public String getUserName() {
        return userName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getReasonSelect() {
        return reasonSelect;
    }

    public String getIssue() {
        return issue;
    }

    public String getResponse() {
        return response;
    }

    public String getPhoto() {
        return photo;
    }
}
