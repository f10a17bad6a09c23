/*
 * Holds one top scorer row; rank is an int that stays 0 when unset, while marks is text that needs
 * parsing for arithmetic.
 */
package com.tornevo.core.model;

/**
 * One row of a top scorers list: rank, name, marks and photo.
 */
public class TopScorerItem {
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
