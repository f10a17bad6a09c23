/*
 * Read-only holder of one audio class; dateAndTime stays the raw string, so any caller that needs
 * a date or an ordering must parse it itself.
 */
package com.tornevo.core.model;

/**
 * An audio class.
 */
public class AudioModel {
    private String id;
    private String title;
    private String dateAndTime;
    private String downloadLink;

    /**
     * The playable link. The link is used as the server sends it: no decoding is done here.
     */
    public String getDecryptedDownloadLink() {
        return downloadLink;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }
}
