/*
 * Carries one new comment on a doubt: the doubt id, the comment text, the author's id and name,
 * and image and audio values. All six are fixed at construction and read back through getters
 * only.
 */
package com.tornevo.core.model;

/**
 * A new comment on a doubt: the doubt, text, user, image and audio.
 */
public class AddDoubtCommentModel {
    private String doubtId;
    private String comment;
    private String userId;
    private String userName;
    private String image;
    private String audio;

    /**
     * There are no setters, so every value is set once here; the six Strings must come in this
     * order, since swapping two of them still compiles.
     */
    public AddDoubtCommentModel(String doubtId, String comment, String userId, String userName, String image, String audio) {
        this.doubtId = doubtId;
        this.comment = comment;
        this.userId = userId;
        this.userName = userName;
        this.image = image;
        this.audio = audio;
    }

    public String getDoubtId() {
        return doubtId;
    }

    public String getComment() {
        return comment;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
