package com.tornevo.core.model;

/**
 * A quick link tile: its title and image.
 */
public class QuickLinkDataModel {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
