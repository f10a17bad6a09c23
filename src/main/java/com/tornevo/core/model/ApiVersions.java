/*
 * Keeps three of the fourteen version strings the constructor accepts: the folder-level course
 * list, the normal course category and the normal course list. Arguments four to fourteen are
 * dropped, so only these three values can bring about a reload.
 */
package com.tornevo.core.model;

/**
 * The server's versions of the cached course APIs, under the keys ApiVersionCache keeps them by;
 * a version that differs from the cached one makes the app load that list again.
 *
 * <p>The fields carry the JSON keys of the configuration. The constructor takes the values in the
 * order the built-in default configuration lists them; values at positions that no code reads
 * are accepted and not kept.
 */
public class ApiVersions {
    public String FOLDER_LEVEL_COURSE_LIST_API_VERSION;
    public String NORMAL_COURSE_CATEGORY_API_VERSION;
    public String NORMAL_COURSE_LIST_API_VERSION;

    /**
     * Position decides the field. For example, the second argument becomes
     * NORMAL_COURSE_CATEGORY_API_VERSION, and any value passed fourth or later is lost.
     */
    public ApiVersions(String FOLDER_LEVEL_COURSE_LIST_API_VERSION,
            String NORMAL_COURSE_CATEGORY_API_VERSION, String NORMAL_COURSE_LIST_API_VERSION,
            String unused3, String unused4, String unused5, String unused6, String unused7,
            String unused8, String unused9, String unused10, String unused11, String unused12,
            String unused13) {
        this.FOLDER_LEVEL_COURSE_LIST_API_VERSION = FOLDER_LEVEL_COURSE_LIST_API_VERSION;
        this.NORMAL_COURSE_CATEGORY_API_VERSION = NORMAL_COURSE_CATEGORY_API_VERSION;
        this.NORMAL_COURSE_LIST_API_VERSION = NORMAL_COURSE_LIST_API_VERSION;
    }
}
