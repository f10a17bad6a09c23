/*
 * Holds one home-grid tile as values set once by the constructor, with no setters; the label, icon
 * and target id are read back through getters.
 */
package com.tornevo.core.model;

/**
 * A tile of the home grid: its label, icon and background drawables, a count, and the id
 * of the screen it opens.
 */
public class GridModel {
    private String name;
    private int image;
    private int background;
    private int count;
    private int itemID;

    /**
     * Arguments follow the order name, image, background, count, itemID; the four ints are easy to
     * swap without any compile error.
     */
    public GridModel(String name, int image, int background, int count, int itemID) {
        this.name = name;
        this.image = image;
        this.background = background;
        this.count = count;
        this.itemID = itemID;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getItemID() {
        return itemID;
    }
}
