package com.tornevo.core.model;

/**
 * A topic of a free (YouTube) class list.
 */
public class AllTopicYoutubeClassModel {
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
