/*
 * Holds a comment's id, text and audio link as strings. Nothing here sets them, so each getter
 * returns null until filled.
 */
package com.tornevo.core.model;

/**
 * One comment on a doubt, as the doubt-comments endpoint returns it.
 */
public class DoubtCommentDataModel {
    private String id;
    private String comment;
    private String audio;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getAudio() {
        return audio;
    }
}
