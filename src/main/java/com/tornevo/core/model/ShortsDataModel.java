/*
 * Read-only pair of a cover image and a video address, each null until filled from outside.
 */
package com.tornevo.core.model;

/**
 * A short video: its cover image and video address.
 */
public class ShortsDataModel {
    private String imageUrl;
    private String videoUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
