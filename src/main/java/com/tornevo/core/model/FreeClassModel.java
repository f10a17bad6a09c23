/*
 * Holds one free class with every value as text, read through getters; there are no constructor
 * arguments or setters, so fields stay null unless a deserializer fills them.
 */
package com.tornevo.core.model;

/**
 * A free class: title, thumbnail, video link (file_link), optional PDF (pdf_link, "0" when
 * none; save_flag "1" when it may be saved), start time and live status ("1" while live).
 */
public class FreeClassModel {
    private String title;
    private String thumbnail;
    private String file_link;
    private String pdf_link;
    /**
     * Held as text, so callers compare against "1" rather than a number.
     */
    private String save_flag;
    private String date_and_time;
    private String live_status;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFile_link() {
        return file_link;
    }

    public String getPdf_link() {
        return pdf_link;
    }

    public String getSave_flag() {
        return save_flag;
    }

    public String getDate_and_time() {
        return date_and_time;
    }

    public String getLive_status() {
        return live_status;
    }
}
