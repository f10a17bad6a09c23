/*
 * Mirrors the nested config as request, then files, then progressive. Reaching the MP4 list takes
 * getRequest().getFiles().getProgressive(), and any step can return null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * The player config of a Vimeo video: its request part holds the files, whose progressive list
 * gives one MP4 link per quality. The nested names follow the config's JSON keys.
 */
public class VimeoVideoRequestResponse {
    private Request request;

    public Request getRequest() {
        return request;
    }

    /** The request part of the config. */
    public static class Request {
        private Files files;

        public Files getFiles() {
            return files;
        }
    }

    /** The playable files of the video. */
    public static class Files {
        private List<Progressive> progressive;

        public List<Progressive> getProgressive() {
            return progressive;
        }
    }
}
