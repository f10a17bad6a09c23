/*
 * Read-only description of one video quality; path and pathSecured are separate Strings, and
 * nothing here ties one to the other or requires both.
 */
package com.tornevo.core.model;

/**
 * One downloadable quality of a recorded video: its label and file path.
 */
public class QualityModel {
    private String quality;
    private String path;
    private String pathSecured;

    public String getQuality() {
        return quality;
    }

    public String getPath() {
        return path;
    }

    public String getPathSecured() {
        return pathSecured;
    }
}
