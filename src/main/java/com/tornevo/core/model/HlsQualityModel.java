/*
 * Holds one stream rendition as a height and url pair, set by the constructor and never changed.
 */
package com.tornevo.core.model;

/**
 * One rendition of an HLS stream: its height in pixels (0 for an audio-only track) and
 * the playlist url.
 */
public class HlsQualityModel {
    /**
     * Height in pixels, so a 720p rendition has res 720.
     */
    private int res;
    private String url;

    public HlsQualityModel(int res, String url) {
        this.res = res;
        this.url = url;
    }

    public int getRes() {
        return res;
    }

    public String getUrl() {
        return url;
    }
}
