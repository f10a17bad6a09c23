/*
 * Holds the general switches as public strings. Callers read them through the getters, which exist
 * for only some keys, or straight from the fields, and any caller may overwrite a field. Values
 * come in by position through the constructor, which copies each kept argument into the field of
 * the same name and does nothing else.
 */
package com.tornevo.core.model;

/**
 * The general switches and settings of the app configuration (home, notifications, my zone,
 * purchases, PDF viewing).
 *
 * <p>The fields carry the JSON keys of the configuration. The constructor takes the values in the
 * order the built-in default configuration lists them; values at positions that no code reads
 * are accepted and not kept.
 */
public class Basic {
    /**
     * Fields are declared in alphabetical order, while the constructor takes them in configuration
     * order; a new key therefore needs a field, a parameter at its configuration position and an
     * assignment.
     */
    public String CARD_TYPE_SLIDER;
    public String CODE_LAB_HELP;
    public String CODE_LAB_LINK;
    public String CONTINUOUS_POP_UPS;
    public String ENABLE_RANDOM_NOTIFICATION;
    public String ENABLE_TRENDING;
    public String FEATURED_FOLDER_COURSES_IN_HOME;
    public String FEATURED_NORMAL_COURSES_IN_HOME;
    public String HELPLINE_IN_HOME;
    public String HIDE_TIME_FROM_FEED;
    public String HIDE_UPDATE_PROFILE;
    public String INFO_IN_HOME;
    public String IN_APP_UPDATE;
    public String MAIN_TILE_IN_HOME;
    public String MARKETING_NOTIFICATIONS;
    /**
     * Kept as text like every other switch; turning it into a number, and handling null or
     * non-numeric text, is left to whoever reads it.
     */
    public String MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
    /**
     * Also text: no range check or conversion happens here, so a value such as "0" or a negative
     * number passes through unchanged.
     */
    public String MARKETING_NOTIFICATIONS_FREQUENCY;
    public String MY_COURSE_IN_MY_ZONE;
    public String NEW_UI_IN_FOLDER_COURSES;
    public String OFFLINE_DOWNLOAD_VIDEO_PLAY;
    public String OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR;
    public String OTP_MANUAL_ENTRY_ENABLED;
    public String PDF_NOTES_CATEGORIZED;
    public String POWERED_BY_APPX;
    /**
     * Stored as the string it arrives as; no time parsing happens in this class.
     */
    public String RANDOM_NOTIFICATION_TIME;
    public String RECENT_CLASSES_IN_MY_ZONE;
    public String SEPARATE_PURCHASES_IN_MY_PURCHASES;
    public String SHOW_EXPIRY_DATE_IN_MY_PURCHASES;
    public String SHOW_PURCHASE_DATE_IN_MY_PURCHASES;
    public String SHOW_SOCIALS_IN_HOME;
    public String SHOW_TESTIMONIALS;
    public String SIGNUP_NOTIFICATIONS;
    /**
     * A numeric setting held as a string and read only from this public field, since no getter
     * exists for it.
     */
    public String SLIDER_DELAY;
    public String TIMETABLE_IN_MY_ZONE;
    public String VIEW_PDF_IN_ON_PAUSE;
    public String WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT;
    public String WATER_MARK_FOR_VIDEOS;

    /**
     * Argument positions follow the configuration order, e.g. index 0 is CARD_TYPE_SLIDER, index
     * 12 SLIDER_DELAY and index 25 POWERED_BY_APPX; all 48 parameters are Strings, so a shifted
     * argument compiles and silently fills the wrong switch.
     */
    public Basic(String CARD_TYPE_SLIDER, String NEW_UI_IN_FOLDER_COURSES,
            String CONTINUOUS_POP_UPS, String OFFLINE_DOWNLOAD_VIDEO_PLAY, String IN_APP_UPDATE,
            String WATER_MARK_FOR_VIDEOS, String ENABLE_RANDOM_NOTIFICATION,
            String PDF_NOTES_CATEGORIZED, String ENABLE_TRENDING, String SHOW_TESTIMONIALS,
            String FEATURED_FOLDER_COURSES_IN_HOME, String VIEW_PDF_IN_ON_PAUSE,
            String SLIDER_DELAY, String FEATURED_NORMAL_COURSES_IN_HOME, String HELPLINE_IN_HOME,
            String HIDE_TIME_FROM_FEED, String HIDE_UPDATE_PROFILE, String MAIN_TILE_IN_HOME,
            String MARKETING_NOTIFICATIONS, String MARKETING_NOTIFICATIONS_DELAY_IN_MINS,
            String MY_COURSE_IN_MY_ZONE, String OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR,
            String INFO_IN_HOME, String OTP_MANUAL_ENTRY_ENABLED, String unused24,
            String POWERED_BY_APPX, String RECENT_CLASSES_IN_MY_ZONE,
            String MARKETING_NOTIFICATIONS_FREQUENCY, String SEPARATE_PURCHASES_IN_MY_PURCHASES,
            String SHOW_EXPIRY_DATE_IN_MY_PURCHASES, String SHOW_PURCHASE_DATE_IN_MY_PURCHASES,
            String SHOW_SOCIALS_IN_HOME, String RANDOM_NOTIFICATION_TIME,
            String SIGNUP_NOTIFICATIONS, String TIMETABLE_IN_MY_ZONE,
            String WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT, String unused36, String unused37,
            String unused38, String unused39, String CODE_LAB_LINK, String CODE_LAB_HELP,
            String unused42, String unused43, String unused44, String unused45, String unused46,
            String unused47) {
        // Assignments follow parameter order and have no side effects, so their order carries no
        // meaning; a null argument simply leaves that field null.
        this.CARD_TYPE_SLIDER = CARD_TYPE_SLIDER;
        this.NEW_UI_IN_FOLDER_COURSES = NEW_UI_IN_FOLDER_COURSES;
        this.CONTINUOUS_POP_UPS = CONTINUOUS_POP_UPS;
        this.OFFLINE_DOWNLOAD_VIDEO_PLAY = OFFLINE_DOWNLOAD_VIDEO_PLAY;
        this.IN_APP_UPDATE = IN_APP_UPDATE;
        this.WATER_MARK_FOR_VIDEOS = WATER_MARK_FOR_VIDEOS;
        this.ENABLE_RANDOM_NOTIFICATION = ENABLE_RANDOM_NOTIFICATION;
        this.PDF_NOTES_CATEGORIZED = PDF_NOTES_CATEGORIZED;
        this.ENABLE_TRENDING = ENABLE_TRENDING;
        this.SHOW_TESTIMONIALS = SHOW_TESTIMONIALS;
        this.FEATURED_FOLDER_COURSES_IN_HOME = FEATURED_FOLDER_COURSES_IN_HOME;
        this.VIEW_PDF_IN_ON_PAUSE = VIEW_PDF_IN_ON_PAUSE;
        this.SLIDER_DELAY = SLIDER_DELAY;
        this.FEATURED_NORMAL_COURSES_IN_HOME = FEATURED_NORMAL_COURSES_IN_HOME;
        this.HELPLINE_IN_HOME = HELPLINE_IN_HOME;
        this.HIDE_TIME_FROM_FEED = HIDE_TIME_FROM_FEED;
        this.HIDE_UPDATE_PROFILE = HIDE_UPDATE_PROFILE;
        this.MAIN_TILE_IN_HOME = MAIN_TILE_IN_HOME;
        this.MARKETING_NOTIFICATIONS = MARKETING_NOTIFICATIONS;
        this.MARKETING_NOTIFICATIONS_DELAY_IN_MINS = MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
        this.MY_COURSE_IN_MY_ZONE = MY_COURSE_IN_MY_ZONE;
        this.OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR = OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR;
        this.INFO_IN_HOME = INFO_IN_HOME;
        this.OTP_MANUAL_ENTRY_ENABLED = OTP_MANUAL_ENTRY_ENABLED;
        // Read from argument index 25, one past OTP_MANUAL_ENTRY_ENABLED at index 23.
        this.POWERED_BY_APPX = POWERED_BY_APPX;
        this.RECENT_CLASSES_IN_MY_ZONE = RECENT_CLASSES_IN_MY_ZONE;
        this.MARKETING_NOTIFICATIONS_FREQUENCY = MARKETING_NOTIFICATIONS_FREQUENCY;
        this.SEPARATE_PURCHASES_IN_MY_PURCHASES = SEPARATE_PURCHASES_IN_MY_PURCHASES;
        this.SHOW_EXPIRY_DATE_IN_MY_PURCHASES = SHOW_EXPIRY_DATE_IN_MY_PURCHASES;
        this.SHOW_PURCHASE_DATE_IN_MY_PURCHASES = SHOW_PURCHASE_DATE_IN_MY_PURCHASES;
        this.SHOW_SOCIALS_IN_HOME = SHOW_SOCIALS_IN_HOME;
        this.RANDOM_NOTIFICATION_TIME = RANDOM_NOTIFICATION_TIME;
        this.SIGNUP_NOTIFICATIONS = SIGNUP_NOTIFICATIONS;
        this.TIMETABLE_IN_MY_ZONE = TIMETABLE_IN_MY_ZONE;
        this.WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT = WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT;
        // CODE_LAB_LINK and CODE_LAB_HELP come from argument indexes 40 and 41, well after
        // WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT at index 35.
        this.CODE_LAB_LINK = CODE_LAB_LINK;
        this.CODE_LAB_HELP = CODE_LAB_HELP;
    }

    /**
     * Getters exist only for this subset of keys; the rest, such as CARD_TYPE_SLIDER or
     * SLIDER_DELAY, are read from the public fields, and both paths return the same current field
     * value.
     */
    public String getENABLE_RANDOM_NOTIFICATION() {
        return ENABLE_RANDOM_NOTIFICATION;
    }

    public String getENABLE_TRENDING() {
        return ENABLE_TRENDING;
    }

    public String getFEATURED_FOLDER_COURSES_IN_HOME() {
        return FEATURED_FOLDER_COURSES_IN_HOME;
    }

    public String getFEATURED_NORMAL_COURSES_IN_HOME() {
        return FEATURED_NORMAL_COURSES_IN_HOME;
    }

    public String getHELPLINE_IN_HOME() {
        return HELPLINE_IN_HOME;
    }

    public String getHIDE_TIME_FROM_FEED() {
        return HIDE_TIME_FROM_FEED;
    }

    public String getHIDE_UPDATE_PROFILE() {
        return HIDE_UPDATE_PROFILE;
    }

    public String getMAIN_TILE_IN_HOME() {
        return MAIN_TILE_IN_HOME;
    }

    public String getMY_COURSE_IN_MY_ZONE() {
        return MY_COURSE_IN_MY_ZONE;
    }

    /**
     * Like every getter here, it returns the stored text unchanged, null included; no conversion
     * to a flag happens.
     */
    public String getOPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR() {
        return OPEN_PDF_IN_WEB_AUTOMATICALLY_ON_ERROR;
    }

    public String getOTP_MANUAL_ENTRY_ENABLED() {
        return OTP_MANUAL_ENTRY_ENABLED;
    }

    public String getPOWERED_BY_APPX() {
        return POWERED_BY_APPX;
    }

    public String getRECENT_CLASSES_IN_MY_ZONE() {
        return RECENT_CLASSES_IN_MY_ZONE;
    }

    public String getSEPARATE_PURCHASES_IN_MY_PURCHASES() {
        return SEPARATE_PURCHASES_IN_MY_PURCHASES;
    }

    public String getSHOW_EXPIRY_DATE_IN_MY_PURCHASES() {
        return SHOW_EXPIRY_DATE_IN_MY_PURCHASES;
    }

    public String getSHOW_PURCHASE_DATE_IN_MY_PURCHASES() {
        return SHOW_PURCHASE_DATE_IN_MY_PURCHASES;
    }

    public String getSHOW_SOCIALS_IN_HOME() {
        return SHOW_SOCIALS_IN_HOME;
    }

    public String getTIMETABLE_IN_MY_ZONE() {
        return TIMETABLE_IN_MY_ZONE;
    }

    public String getWATCH_APP_TUTORIAL_IN_HELP_FRAGMENT() {
        return WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT;
    }
}
