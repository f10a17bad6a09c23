/*
 * Fixes a video link and its title at construction and exposes them through getters. Being
 * Serializable with two String fields, it can be put whole into an Intent extra.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * What the video player screen plays: the video link and its title.
 */
public class CustomExoPlayerBundle implements Serializable {
    private String url;
    private String title;

    public CustomExoPlayerBundle(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
