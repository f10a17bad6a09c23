/*
 * Company entry whose identity is its title alone: equals and hashCode both use only title, so
 * hash sets and list lookups treat entries with the same title as one.
 */
package com.tornevo.core.model;

import java.util.Objects;

/**
 * A company in the stock tracker. Bookmarks are matched with equals, so two entries with the same
 * title are the same company.
 */
public class StockTrackerDataModel {
    private String title;

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StockTrackerDataModel)) {
            return false;
        }
        StockTrackerDataModel other = (StockTrackerDataModel) o;
        // Objects.equals makes two entries whose titles are both null equal to each other.
        return Objects.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title);
    }
}
