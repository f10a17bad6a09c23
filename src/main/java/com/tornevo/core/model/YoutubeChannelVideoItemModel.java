/*
 * Maps one search result through nested classes: id holds the video id, and snippet holds the
 * title and the thumbnail sizes. Reaching the thumbnail URL takes
 * getYoutubeChannelVideoSnippetModel().getYoutubeChannelVideoThumbnailModel().getYoutubeChannelVideoThumbnailMedium().getUrl(),
 * and any step can return null.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * One video of a YouTube Data API search result: its id and its snippet (title and
 * thumbnails). The nested names follow the API's JSON keys.
 */
public class YoutubeChannelVideoItemModel {
    /**
     * This is not a plain string: the id in the result is an object, so it maps to VideoId.
     */
    private VideoId id;
    /**
     * SerializedName lets the Java name differ from the JSON key "snippet"; Gson fills the field
     * from that key.
     */
    @SerializedName("snippet")
    private Snippet youtubeChannelVideoSnippetModel;

    public VideoId getId() {
        return id;
    }

    public Snippet getYoutubeChannelVideoSnippetModel() {
        return youtubeChannelVideoSnippetModel;
    }

    /** The id part of a search result, holding the video id. */
    public static class VideoId {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    /** The snippet part of a search result: title and thumbnails. */
    public static class Snippet {
        private String title;
        @SerializedName("thumbnails")
        private Thumbnails youtubeChannelVideoThumbnailModel;

        public String getTitle() {
            return title;
        }

        public Thumbnails getYoutubeChannelVideoThumbnailModel() {
            return youtubeChannelVideoThumbnailModel;
        }
    }

    /** The thumbnail sizes of a video; the app shows the medium one. */
    public static class Thumbnails {
        /**
         * Only the medium size is mapped; Gson ignores the other sizes in the JSON.
         */
        @SerializedName("medium")
        private Thumbnail youtubeChannelVideoThumbnailMedium;

        public Thumbnail getYoutubeChannelVideoThumbnailMedium() {
            return youtubeChannelVideoThumbnailMedium;
        }
    }

    /** One thumbnail image. */
    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
