/*
 * Holds one cached API's key with its applied and newest versions. The key is fixed at
 * construction, and both versions have setters, so they can be updated in place.
 */
package com.tornevo.core.model;

/**
 * The versions of one cached API: the version last applied and the newest one the server
 * reported. The two differing means the cached data is stale.
 */
public class ApiVersionModel {
    private String key;
    private String oldVersion;
    private String newVersion;

    public ApiVersionModel(String key, String oldVersion, String newVersion) {
        this.key = key;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public String getKey() {
        return key;
    }

    public String getOldVersion() {
        return oldVersion;
    }

    /**
     * Setting oldVersion to the value of newVersion makes the two equal, which by the rule above
     * marks the cached data as current.
     */
    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
}
