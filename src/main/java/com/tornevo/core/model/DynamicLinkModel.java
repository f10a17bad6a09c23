/*
 * Bundles four strings for building a share link, set once by the constructor. type is passed
 * through exactly as given, so a segment outside the listed four is not caught here.
 */
package com.tornevo.core.model;

/**
 * What a share link is built for: the item id, its title, the path segment of its kind
 * ("courses", "folder-courses", "test-series", "books") and its image.
 */
public class DynamicLinkModel {
    private String id;
    private String title;
    private String type;
    private String image;

    public DynamicLinkModel(String id, String title, String type, String image) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
}
