/*
 * Holds only a stream URL string, exposed through a getter.
 */
package com.tornevo.core.model;

/**
 * One progressive (plain file) stream of a video.
 */
public class Progressive {
    private String url;

    public String getUrl() {
        return url;
    }
}
