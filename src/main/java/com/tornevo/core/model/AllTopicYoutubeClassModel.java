package com.tornevo.core.model;

/**
 * A topic of a free (YouTube) class list.
 */
public class AllTopicYoutubeClassModel extends AllTopicModel {
}
