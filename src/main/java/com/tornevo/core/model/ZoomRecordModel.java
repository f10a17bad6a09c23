/*
 * Holds one class record as four plain strings; datetime stays text, so no parsing or formatting
 * happens in this class.
 */
package com.tornevo.core.model;

/**
 * A Zoom class: title, date and time, thumbnail and the meeting link.
 */
public class ZoomRecordModel {
    private String title;
    private String datetime;
    private String thumbnail;
    private String zoomlink;

    public String getTitle() {
        return title;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getZoomlink() {
        return zoomlink;
    }
}
