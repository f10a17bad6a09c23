/*
 * Holds the social feature switches of the app configuration as strings, filled once by the
 * constructor and read back either through the public fields or through three getters.
 */
package com.tornevo.core.model;

/**
 * Social settings of the app configuration; each flag is "1" when on. The configuration carries
 * sixteen flags; the app reads the six kept here, the first six constructor values.
 */
public class Social {
    /**
     * BOOKS_DYNAMIC_LINK_SHARING, COURSE_DYNAMIC_LINK_SHARING and TESTS_DYNAMIC_LINK_SHARING have
     * no getters, so callers read them through these public fields.
     */
    public String BOOKS_DYNAMIC_LINK_SHARING;
    public String CALL_US_IN_HELP_FRAGMENT;
    public String COURSE_DYNAMIC_LINK_SHARING;
    public String TELEGRAM_SUPPORT_IN_HELP_FRAGMENT;
    public String TESTS_DYNAMIC_LINK_SHARING;
    public String WHATSAPP_SUPPORT_IN_HELP_FRAGMENT;

    /**
     * Arguments are matched by position alone and all are strings, so a swap still compiles and
     * puts a flag in the wrong field; flag7 to flag16 are not stored.
     */
    public Social(String BOOKS_DYNAMIC_LINK_SHARING, String CALL_US_IN_HELP_FRAGMENT,
            String COURSE_DYNAMIC_LINK_SHARING, String TELEGRAM_SUPPORT_IN_HELP_FRAGMENT,
            String TESTS_DYNAMIC_LINK_SHARING, String WHATSAPP_SUPPORT_IN_HELP_FRAGMENT,
            String flag7, String flag8, String flag9, String flag10, String flag11, String flag12,
            String flag13, String flag14, String flag15, String flag16) {
        this.BOOKS_DYNAMIC_LINK_SHARING = BOOKS_DYNAMIC_LINK_SHARING;
        this.CALL_US_IN_HELP_FRAGMENT = CALL_US_IN_HELP_FRAGMENT;
        this.COURSE_DYNAMIC_LINK_SHARING = COURSE_DYNAMIC_LINK_SHARING;
        this.TELEGRAM_SUPPORT_IN_HELP_FRAGMENT = TELEGRAM_SUPPORT_IN_HELP_FRAGMENT;
        this.TESTS_DYNAMIC_LINK_SHARING = TESTS_DYNAMIC_LINK_SHARING;
        this.WHATSAPP_SUPPORT_IN_HELP_FRAGMENT = WHATSAPP_SUPPORT_IN_HELP_FRAGMENT;
    }

    public String getCALL_US_IN_HELP_FRAGMENT() {
        return CALL_US_IN_HELP_FRAGMENT;
    }

    public String getTELEGRAM_SUPPORT_IN_HELP_FRAGMENT() {
        return TELEGRAM_SUPPORT_IN_HELP_FRAGMENT;
    }

    public String getWHATSAPP_SUPPORT_IN_HELP_FRAGMENT() {
        return WHATSAPP_SUPPORT_IN_HELP_FRAGMENT;
    }
}
