/*
 * Read-only holder of a topic's id, name and logo; AllTopicYoutubeClassModel extends it without
 * adding anything, so both types share these fields.
 */
package com.tornevo.core.model;

/**
 * A topic (the level under a subject) of a recorded course.
 */
public class AllTopicModel {
    private String topicid;
    private String topic_name;
    private String topic_logo;

    public String getTopicid() {
        return topicid;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getTopic_logo() {
        return topic_logo;
    }
}
