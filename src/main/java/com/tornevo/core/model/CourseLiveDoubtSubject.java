/*
 * Holds the subject id and name exactly as received; no getter changes or checks them.
 */
package com.tornevo.core.model;

/**
 * A subject a live doubt can be asked in.
 */
public class CourseLiveDoubtSubject {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
