/*
 * Read-only slider record. typeflag is a String, so matching it to a type number means comparing
 * text, for example "7".equals(typeflag) for a folder course, and a null typeflag matches no type.
 */
package com.tornevo.core.model;

/**
 * A home slider image. typeflag picks what a tap opens (1 course, 2 test series, 3 video, 5 link,
 * 6 special class, 7 folder course, 8 tile, 10 study material, 20 store) and itemid, url,
 * specialClass or tileType says which.
 */
public class SliderModel {
    private String title;
    private String image;
    private String typeflag;
    private String itemid;
    private String url;
    /**
     * specialClass carries a whole LiveVideoModel rather than an id, and it stays null unless
     * filled from outside.
     */
    private LiveVideoModel specialClass;
    private String tileType;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTypeflag() {
        return typeflag;
    }

    public String getItemid() {
        return itemid;
    }

    public String getUrl() {
        return url;
    }

    public LiveVideoModel getSpecialClass() {
        return specialClass;
    }

    public String getTileType() {
        return tileType;
    }
}
