/*
 * Holds one feed post as eight strings, and no code here assigns any field. itemType is text, so
 * callers match it against strings such as "1" or "10", not numbers, and a string compare keeps
 * "10" apart from "1". videoUrl is kept beside url.
 */
package com.tornevo.core.model;

/**
 * A feed post: title, image, time added, and the item it points to with its id and url
 * (itemType 1 course, 2 study material, 3 test series, 5 link, 6 recorded video, 10 folder
 * course).
 */
public class FeedDataModel {
    private String id;
    private String title;
    private String imageUrl;
    private String addedOn;
    private String itemType;
    private String itemId;
    private String url;
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
