/*
 * Describes one saved recording by its path and quality, with getters only and value equality over
 * both.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * A stored encrypted recording: the file path and the quality it was saved in. Equal
 * when both match, which the quality list differ relies on.
 */
public class EncryptedRecordModel {
    private String path;
    private String quality;

    public String getPath() {
        return path;
    }

    public String getQuality() {
        return quality;
    }

    /**
     * Compares both fields with Objects.equals, so null matches null. The same path saved in two
     * qualities gives two distinct records, and hashCode uses the same pair to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EncryptedRecordModel)) {
            return false;
        }
        EncryptedRecordModel other = (EncryptedRecordModel) o;
        return Objects.equals(path, other.path) &&
                Objects.equals(quality, other.quality);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, quality);
    }
}
