package com.tornevo.core.model;

/**
 * Body of the eligible-items request.
 */
public class EligibilityCalculatorModel {
    private String dob;

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
