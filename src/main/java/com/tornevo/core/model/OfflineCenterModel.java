/*
 * Holds one centre name string, with a getter and no setter.
 */
package com.tornevo.core.model;

/**
 * An offline centre; its name picks the courses shown for it.
 */
public class OfflineCenterModel {
    private String offlineCenter;

    public String getOfflineCenter() {
        return offlineCenter;
    }
}
