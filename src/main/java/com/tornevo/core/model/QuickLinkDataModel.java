/*
 * Read-only tile data made of three Strings with getters only; each stays null until filled from
 * outside.
 */
package com.tornevo.core.model;

/**
 * A quick link tile: its title, image and the link it opens.
 */
public class QuickLinkDataModel {
    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
