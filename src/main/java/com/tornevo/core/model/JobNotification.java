/*
 * Holds an alert's title and link, both text read through getters with no setters.
 */
package com.tornevo.core.model;

/**
 * A job alert: its title and the page or PDF it links to.
 */
public class JobNotification {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
