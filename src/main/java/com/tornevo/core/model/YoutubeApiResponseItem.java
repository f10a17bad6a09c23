package com.tornevo.core.model;

/**
 * One entry of the YouTube API key list the app keeps.
 */
public class YoutubeApiResponseItem {
}
