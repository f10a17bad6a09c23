/*
 * Holds the sign-in switches as public strings with no getters, so callers read the fields
 * directly and may also overwrite them; a null argument leaves its field null.
 */
package com.tornevo.core.model;

/**
 * The sign-in and sign-up switches of the app configuration.
 *
 * <p>The fields carry the JSON keys of the configuration. The constructor takes the values in the
 * order the built-in default configuration lists them; values at positions that no code reads
 * are accepted and not kept.
 */
public class Authentication {
    public String ADVANCE_PASSWORD_VALIDATION;
    public String DISTRICT_FIELD_IN_OTP_SIGNUP;
    public String DISTRICT_FIELD_IN_SIGNUP;
    public String NO_OPENING_ACTIVITY;
    public String OTP_LOGIN;
    public String OTP_SIGNUP;
    public String STATE_FIELD_IN_SIGNUP;

    /**
     * Argument order is not field order: the fourth argument goes to OTP_LOGIN and the fifth to
     * NO_OPENING_ACTIVITY, so two swapped String arguments still compile and silently land in the
     * wrong switches.
     */
    public Authentication(String ADVANCE_PASSWORD_VALIDATION, String DISTRICT_FIELD_IN_OTP_SIGNUP,
            String DISTRICT_FIELD_IN_SIGNUP, String OTP_LOGIN, String NO_OPENING_ACTIVITY,
            String OTP_SIGNUP, String STATE_FIELD_IN_SIGNUP, String unused7) {
        this.ADVANCE_PASSWORD_VALIDATION = ADVANCE_PASSWORD_VALIDATION;
        this.DISTRICT_FIELD_IN_OTP_SIGNUP = DISTRICT_FIELD_IN_OTP_SIGNUP;
        this.DISTRICT_FIELD_IN_SIGNUP = DISTRICT_FIELD_IN_SIGNUP;
        this.OTP_LOGIN = OTP_LOGIN;
        this.NO_OPENING_ACTIVITY = NO_OPENING_ACTIVITY;
        this.OTP_SIGNUP = OTP_SIGNUP;
        this.STATE_FIELD_IN_SIGNUP = STATE_FIELD_IN_SIGNUP;
    }
}
