package com.tornevo.core.model;

import java.util.Objects;

/**
 * A home screen tile: its title, its type (which screen it opens) and its text colour.
 */
public class Tile {
    private String title;
    private String type;
    private String textColor;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTextColor() {
        return textColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Tile that = (Tile) o;
        return Objects.equals(title, that.title)
                && Objects.equals(type, that.type)
                && Objects.equals(textColor, that.textColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, type, textColor);
    }
}
