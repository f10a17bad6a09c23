/*
 * Lists the drawer entries in declaration order, each tied to a fixed display string.
 */
package com.tornevo.core.model;

/**
 * Entries of the navigation drawer; {@link #getType()} is the type string a
 * {@link NavDrawerModel} carries (lower-cased with spaces as underscores, it also names the
 * entry's ic_nav_drawer_ icon).
 */
public enum NavDrawerType {
    HOME("Home"),
    APP_TUTORIAL("App Tutorial"),
    APP_CATEGORY("App Category"),
    DOWNLOADS("Downloads"),
    MY_PURCHASES("My Purchases"),
    MY_DOUBTS("My Doubts"),
    TIMETABLE("Timetable"),
    TESTIMONIAL("Testimonial"),
    ELIGIBILITY_CALCULATOR("Eligibility Calculator"),
    HELP("Help"),
    SETTINGS("Settings"),
    MY_BOOKS("My Books"),
    /**
     * RATE's string differs from its constant name, so code must match on getType() or the
     * constant, not on name(); its icon suffix becomes rate_us.
     */
    RATE("Rate Us"),
    SHARE("Share"),
    TERMS_CONDITIONS("Terms Conditions"),
    PRIVACY_POLICY("Privacy Policy"),
    REFUND_POLICY("Refund Policy"),
    REFER_AND_EARN("Refer And Earn"),
    FEED("Feed"),
    SYLLABUS("Syllabus"),
    HELP_CHAT("Help Chat"),
    LOGOUT("Logout");

    /**
     * The display string, e.g. "Eligibility Calculator", which by the naming rule in the class
     * comment gives the icon suffix eligibility_calculator.
     */
    private final String type;

    NavDrawerType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
