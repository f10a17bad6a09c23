/*
 * Holds one help chat message with public fields, readable through getters. readStatus is the only
 * field with a setter.
 */
package com.tornevo.core.model;

/**
 * A help chat message as stored in the realtime database. The database mapper fills the public
 * fields through the no-argument constructor; postedAt holds the server timestamp (a Long once
 * read back).
 */
public class AdminUserChatModel {
    public String userId;
    public String userName;
    public String userComment;
    public String userFlag;
    /**
     * Because it is typed Object, check for a Long before casting.
     */
    public Object postedAt;
    public String userEmail;
    public String userPhone;
    public String readStatus;
    public String image;

    /**
     * The database mapper needs this no-argument constructor to build instances, so it must
     * remain.
     */
    public AdminUserChatModel() {
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getUserFlag() {
        return userFlag;
    }

    public Object getPostedAt() {
        return postedAt;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getImage() {
        return image;
    }
}
