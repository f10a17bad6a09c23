/*
 * Holds the topic id and name exactly as received, with no checks.
 */
package com.tornevo.core.model;

/**
 * A topic of a live doubt subject.
 */
public class CourseLiveDoubtTopic {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
