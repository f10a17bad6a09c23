/*
 * Collects the three calculator inputs as strings through setters, so a form can fill them one at
 * a time before the object is sent or passed on. Any input that is never set stays null when the
 * object goes out.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * Body of the eligible-items request: the date of birth, state and attempt history entered in
 * the eligibility calculator. It is passed to the result screen as an Intent extra.
 */
public class EligibilityCalculatorModel implements Serializable {
    private String dob;
    private String attemptHistory;
    private String state;

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAttemptHistory() {
        return attemptHistory;
    }

    public void setAttemptHistory(String attemptHistory) {
        this.attemptHistory = attemptHistory;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
