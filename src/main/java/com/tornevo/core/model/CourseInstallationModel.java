/*
 * Value object for one instalment row. Its equals and hashCode cover all six fields, so two rows
 * are interchangeable in sets, maps and list comparisons only when every field matches, and
 * CourseModel.equals relies on this when it compares its instalment lists.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * One instalment of a course bought in instalments.
 */
public class CourseInstallationModel implements Serializable {
    private int insNo;
    private double insPrice;
    private String insExpiryDate;
    private String insValidity;
    private int insIspaid;
    private int insCanselect;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CourseInstallationModel)) return false;
        CourseInstallationModel that = (CourseInstallationModel) o;
        // Double.compare treats NaN prices as equal to each other and keeps 0.0 and -0.0 apart,
        // which matches the Double hash that Objects.hash uses below.
        return insNo == that.insNo && Double.compare(insPrice, that.insPrice) == 0
                && Objects.equals(insExpiryDate, that.insExpiryDate)
                && Objects.equals(insValidity, that.insValidity) && insIspaid == that.insIspaid
                && insCanselect == that.insCanselect;
    }

    @Override
    public int hashCode() {
        return Objects.hash(insNo, insPrice, insExpiryDate, insValidity, insIspaid, insCanselect);
    }

    public int getInsNo() {
        return insNo;
    }

    public double getInsPrice() {
        return insPrice;
    }

    public String getInsExpiryDate() {
        return insExpiryDate;
    }

    public String getInsValidity() {
        return insValidity;
    }

    public int getInsIspaid() {
        return insIspaid;
    }

    public int getInsCanselect() {
        return insCanselect;
    }
}
