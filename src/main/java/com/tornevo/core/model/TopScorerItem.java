package com.tornevo.core.model;

import java.io.Serializable;

/**
 * One row of a top scorers list: rank, name, marks and photo. It is kept in the top scorers
 * screen's arguments, so it is Serializable.
 */
public class TopScorerItem implements Serializable {
    private int rank;
    private String name;
    private String marks;
    private String photo;

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getMarks() {
        return marks;
    }

    public String getPhoto() {
        return photo;
    }
}
