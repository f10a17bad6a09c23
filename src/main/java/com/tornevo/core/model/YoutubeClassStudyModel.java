/*
 * Holds a subject's name and logo as plain strings, read through getters only.
 */
package com.tornevo.core.model;

/**
 * A subject of the free YouTube classes: name and logo.
 */
public class YoutubeClassStudyModel {
    private String subject_name;
    private String subject_logo;

    public String getSubject_name() {
        return subject_name;
    }

    public String getSubject_logo() {
        return subject_logo;
    }
}
