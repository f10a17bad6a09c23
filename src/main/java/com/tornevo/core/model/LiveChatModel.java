/*
 * Holds one chat message as public fields with getters; the posting time is the only value with a
 * setter.
 */
package com.tornevo.core.model;

/**
 * A live-class chat message in the realtime database. postedAt holds the server-timestamp
 * placeholder until the database fills in the epoch milliseconds. A user id of "-1" marks
 * a highlighted message.
 */
public class LiveChatModel {
    public String userName;
    public String userId;
    public String userComment;
    /**
     * Typed Object, not long, so it can first hold the placeholder and later the number.
     */
    public Object postedAt;

    /**
     * Empty constructor for the database's object mapping, which creates the instance first and
     * then fills the public fields.
     */
    public LiveChatModel() {
    }

    public LiveChatModel(String userName, String userId, String userComment, Object postedAt) {
        this.userName = userName;
        this.userId = userId;
        this.userComment = userComment;
        this.postedAt = postedAt;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserComment() {
        return userComment;
    }

    public Object getPostedAt() {
        return postedAt;
    }

    public void setPostedAt(Object postedAt) {
        this.postedAt = postedAt;
    }
}
