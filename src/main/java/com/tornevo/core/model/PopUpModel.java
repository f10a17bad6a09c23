/*
 * Holds one pop-up's id, title, image link, tap type and target; all are strings read through
 * getters.
 */
package com.tornevo.core.model;

/**
 * A home pop-up. typeFlag picks what a tap opens (1 course, 2 test series, 3 video, 4 courses,
 * 5 link, 7 folder course, 8 store) and itemId or url says which.
 */
public class PopUpModel {
    private String id;
    private String title;
    private String imageLink;
    /**
     * A string, so choosing the action compares text such as "7" for a folder course, not a
     * number.
     */
    private String typeFlag;
    private String itemId;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUrl() {
        return url;
    }
}
