/*
 * Holds a quality label and a stream path; it is Serializable so it can travel inside a serialized
 * class object.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * One quality of a live stream: its label and stream path.
 */
public class LiveStreamModel implements Serializable {
    private String quality;
    private String path;

    public String getQuality() {
        return quality;
    }

    public String getPath() {
        return path;
    }
}
