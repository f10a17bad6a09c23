/*
 * Carries the test screen switches of the app configuration: the constructor fills ten public
 * fields from seventeen ordered arguments, and callers read them through the public fields or
 * through six getters.
 */
package com.tornevo.core.model;

/**
 * The test settings of the app configuration. Each value is a string, "1" meaning on. The fields
 * keep the JSON keys of the configuration, which the Kotlin code reads directly.
 *
 * <p>The constructor takes the settings in the alphabetical order of their keys, the order the
 * other configuration sections use. Seven of its seventeen places carry settings that no code
 * reads; they are accepted and not kept.
 */
public class Test {
    /**
     * COMBINED_IN_RESULT, ENABLE_MY_TEST_SERIES, TOP_SCORERS_ENABLED and WEBVIEW_WIDE_VIEWPORT
     * have no getter, so they are read through these public fields.
     */
    public String APP_DETAILS_IN_RESULT;
    public String COMBINED_IN_RESULT;
    public String ENABLE_MY_TEST_SERIES;
    public String PHOTO_IN_TOP_SCORERS;
    public String PREVIOUS_YEAR_IN_TEST_SERIES;
    public String SHOW_REPORT_IN_FULL_SOLUTION;
    public String SHOW_TEST_RESULT_SHARE;
    public String TELEGRAM_IN_TEST_SERIES;
    public String TOP_SCORERS_ENABLED;
    public String WEBVIEW_WIDE_VIEWPORT;

    /**
     * Arguments are matched by position alone and all are strings, so a swap compiles silently;
     * the ninth argument becomes PHOTO_IN_TOP_SCORERS and the twelfth
     * SHOW_REPORT_IN_FULL_SOLUTION. Each unused parameter name gives the position of a dropped
     * value.
     */
    public Test(String APP_DETAILS_IN_RESULT,
            String COMBINED_IN_RESULT,
            String ENABLE_MY_TEST_SERIES,
            String unused4,
            String unused5,
            String unused6,
            String unused7,
            String unused8,
            String PHOTO_IN_TOP_SCORERS,
            String PREVIOUS_YEAR_IN_TEST_SERIES,
            String unused11,
            String SHOW_REPORT_IN_FULL_SOLUTION,
            String unused13,
            String SHOW_TEST_RESULT_SHARE,
            String TELEGRAM_IN_TEST_SERIES,
            String TOP_SCORERS_ENABLED,
            String WEBVIEW_WIDE_VIEWPORT) {
        // Each kept argument is stored without a check, so a null or a value such as "true" is
        // kept exactly as given.
        this.APP_DETAILS_IN_RESULT = APP_DETAILS_IN_RESULT;
        this.COMBINED_IN_RESULT = COMBINED_IN_RESULT;
        this.ENABLE_MY_TEST_SERIES = ENABLE_MY_TEST_SERIES;
        this.PHOTO_IN_TOP_SCORERS = PHOTO_IN_TOP_SCORERS;
        this.PREVIOUS_YEAR_IN_TEST_SERIES = PREVIOUS_YEAR_IN_TEST_SERIES;
        this.SHOW_REPORT_IN_FULL_SOLUTION = SHOW_REPORT_IN_FULL_SOLUTION;
        this.SHOW_TEST_RESULT_SHARE = SHOW_TEST_RESULT_SHARE;
        this.TELEGRAM_IN_TEST_SERIES = TELEGRAM_IN_TEST_SERIES;
        this.TOP_SCORERS_ENABLED = TOP_SCORERS_ENABLED;
        this.WEBVIEW_WIDE_VIEWPORT = WEBVIEW_WIDE_VIEWPORT;
    }

    public String getAPP_DETAILS_IN_RESULT() {
        return APP_DETAILS_IN_RESULT;
    }

    public String getPHOTO_IN_TOP_SCORERS() {
        return PHOTO_IN_TOP_SCORERS;
    }

    public String getPREVIOUS_YEAR_IN_TEST_SERIES() {
        return PREVIOUS_YEAR_IN_TEST_SERIES;
    }

    public String getSHOW_REPORT_IN_FULL_SOLUTION() {
        return SHOW_REPORT_IN_FULL_SOLUTION;
    }

    public String getSHOW_TEST_RESULT_SHARE() {
        return SHOW_TEST_RESULT_SHARE;
    }

    public String getTELEGRAM_IN_TEST_SERIES() {
        return TELEGRAM_IN_TEST_SERIES;
    }
}
