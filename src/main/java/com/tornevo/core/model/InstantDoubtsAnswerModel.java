/*
 * Holds only the answer video's address, read through a getter with no setter.
 */
package com.tornevo.core.model;

/**
 * The answer to a photo doubt: the address of its answer video.
 */
public class InstantDoubtsAnswerModel {
    private String answerVideo;

    public String getAnswerVideo() {
        return answerVideo;
    }
}
