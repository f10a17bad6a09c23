/*
 * Replies are RecordedCommentModel objects themselves, so a thread forms a tree. postedAt is typed
 * Object so that it can hold either the placeholder or a number. The constructor keeps the replies
 * list it is given, not a copy, and a null list stays null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * A comment on a recorded video with its replies. postedAt holds the server timestamp placeholder
 * when the comment is sent and the posting time in epoch millis once known.
 */
public class RecordedCommentModel {
    private String userId;
    private String userName;
    private String userComment;
    private Object postedAt;
    private List<RecordedCommentModel> replies;

    public RecordedCommentModel(String userId, String userName, String userComment, Object postedAt, List<RecordedCommentModel> replies) {
        this.userId = userId;
        this.userName = userName;
        this.userComment = userComment;
        this.postedAt = postedAt;
        this.replies = replies;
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

    public Object getPostedAt() {
        return postedAt;
    }

    public List<RecordedCommentModel> getReplies() {
        return replies;
    }

    /**
     * Autoboxes the long to a Long, so getPostedAt then returns a Long. Casting the result to
     * Number or Long fails while the placeholder is still stored.
     */
    public void setPostedAt(long postedAt) {
        this.postedAt = postedAt;
    }
}
