/*
 * Holds the home tiles setting: active is an int flag, while theme and tileSpan are strings the
 * caller must parse.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * The home tiles setting: whether tiles are on (1), the theme and column count (numbers as
 * text) and the tiles.
 */
public class TilesModel {
    private int active;
    private String theme;
    private String tileSpan;
    private List<Tile> tiles;

    /**
     * Returns the raw int despite the "is" prefix; compare it with 1 rather than treating it as a
     * boolean.
     */
    public int isActive() {
        return active;
    }

    public String getTheme() {
        return theme;
    }

    public String getTileSpan() {
        return tileSpan;
    }

    public List<Tile> getTiles() {
        return tiles;
    }
}
