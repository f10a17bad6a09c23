/*
 * Holds a single image link, read through getImageUrl and never set here.
 */
package com.tornevo.core.model;

/**
 * A current affairs byte: one image.
 */
public class CurrentAffairBytesModel {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
