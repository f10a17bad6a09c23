/*
 * Each constant carries a display string; getValue returns it, while name() and valueOf use the
 * constant name, so "Whatsapp Help" matches WHATSAPP_HELP only by comparing against getValue, and
 * valueOf("Whatsapp Help") throws IllegalArgumentException.
 */
package com.tornevo.core.model;

/**
 * The bottom navigation item types. The value is the type the server sends for an item; in lower
 * case with spaces as underscores it also names the item's icon (ic_bottom_nav_...).
 */
public enum BottomNavType {
    HOME("Home"),
    SHORTS("Shorts"),
    FEED("Feed"),
    SPECIAL_CLASS("Special Class"),
    MY_COURSES("My Courses"),
    MY_PURCHASES("My Purchases"),
    DOWNLOADS("Downloads"),
    FREE_COURSE("Free Course"),
    HELP("Help"),
    WHATSAPP_HELP("Whatsapp Help"),
    PROFILE("Profile"),
    MY_ZONE("My Zone"),
    NOTIFICATIONS("Notifications"),
    SUBSCRIPTIONS("Subscriptions"),
    HELP_CHAT("Help Chat"),
    INSTANT_DOUBTS("Instant Doubts"),
    TIMETABLE("Timetable"),
    MY_DOUBTS("My Doubts"),
    CODE_LAB_LINK("Code Lab Link"),
    CODE_LAB_HELP("Code Lab Help");

    /**
     * Fixed per constant and never changed after construction.
     */
    private final String value;

    BottomNavType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
