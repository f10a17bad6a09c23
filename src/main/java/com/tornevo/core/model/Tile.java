/*
 * Holds one home tile; two tiles with the same title, type and textColor are equal through
 * ValueModel.
 */
package com.tornevo.core.model;

/**
 * A home screen tile: its title, its type (which screen it opens) and its text colour.
 */
public class Tile extends ValueModel {
    private String title;
    /**
     * getTileActivity in TileType switches on this string.
     */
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
    protected Object[] values() {
        return new Object[] {title, type, textColor};
    }
}
