/*
 * Holds one blog post's id, title, thumbnail and content link; no setters exist, so a post's
 * equality and hash stay fixed once it is built.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * A blog post in the blog list; the list compares posts by content, so equals covers every
 * field.
 */
public class NewBlogsDataModel {
    private String id;
    private String title;
    private String thumbnail;
    private String contentUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut; then all four fields must match, two nulls counting as equal.
        if (this == o) {
            return true;
        }
        // Rejects null and other types; a subclass instance still passes this test.
        if (!(o instanceof NewBlogsDataModel)) {
            return false;
        }
        NewBlogsDataModel other = (NewBlogsDataModel) o;
        return Objects.equals(id, other.id)
                && Objects.equals(title, other.title)
                && Objects.equals(thumbnail, other.thumbnail)
                && Objects.equals(contentUrl, other.contentUrl);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, so equal posts always hash alike.
        return Objects.hash(id, title, thumbnail, contentUrl);
    }
}
