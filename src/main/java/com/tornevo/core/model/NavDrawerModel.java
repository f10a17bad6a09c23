/*
 * Describes a drawer row by type, title, url and position; value equality lets lists of rows be
 * compared or de-duplicated.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * One navigation drawer entry; its type is one of the {@link NavDrawerType} type strings.
 * Rows are compared by content, so equals covers every field.
 */
public class NavDrawerModel {
    private String type;
    private String title;
    private String url;
    private Integer position;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Integer getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        // Same-instance short-cut; otherwise every field must match, with Objects.equals treating
        // two nulls as equal.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null and admits subclasses, so a subclass instance equal in all
        // four fields compares equal.
        if (!(o instanceof NavDrawerModel)) {
            return false;
        }
        NavDrawerModel other = (NavDrawerModel) o;
        return Objects.equals(type, other.type)
                && Objects.equals(title, other.title)
                && Objects.equals(url, other.url)
                && Objects.equals(position, other.position);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals uses, keeping equal rows in the same bucket as
        // HashSet and HashMap require.
        return Objects.hash(type, title, url, position);
    }
}
