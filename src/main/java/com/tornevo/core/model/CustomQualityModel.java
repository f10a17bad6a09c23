/*
 * Pairs a quality label with its stream link. Both are set once in the constructor and never
 * changed, since no setter exists.
 */
package com.tornevo.core.model;

/**
 * A video quality with its stream link.
 */
public class CustomQualityModel {
    private String quality;
    private String url;

    public CustomQualityModel(String quality, String url) {
        this.quality = quality;
        this.url = url;
    }

    public String getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }
}
