/*
 * Holds one pricing plan as four strings and gives it value equality. Two plans with the same id,
 * price, MRP and validity count as the same plan in comparisons and hash-based collections.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A pricing plan of a course: its price, MRP and validity.
 */
public class CoursePricingPlansModel implements Serializable {
    private String id;
    private String price;
    private String mrp;
    private String validity;

    /**
     * Compares all four fields with Objects.equals, so null matches only null. A plan with the
     * same id but a different price is not equal, and hashCode hashes the same four fields to stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoursePricingPlansModel)) return false;
        CoursePricingPlansModel that = (CoursePricingPlansModel) o;
        return Objects.equals(id, that.id) && Objects.equals(price, that.price)
                && Objects.equals(mrp, that.mrp) && Objects.equals(validity, that.validity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, price, mrp, validity);
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getValidity() {
        return validity;
    }
}
