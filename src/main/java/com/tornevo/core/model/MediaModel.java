/*
 * Holds a file's name and size, both set by the constructor; the size is an int, so it cannot
 * exceed Integer.MAX_VALUE bytes, about 2 GB.
 */
package com.tornevo.core.model;

/**
 * A picked file: its display name and size in bytes.
 */
public class MediaModel {
    private String name;
    private int size;

    public MediaModel(String name, int size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }
}
