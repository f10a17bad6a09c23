/*
 * Read-only record of a bought test series with five String fields, each null until filled from
 * outside; unlike the full series record it carries a single feature line.
 */
package com.tornevo.core.model;

/**
 * A bought test series in the purchase list; exam is the course it belongs to.
 */
public class PurchasedTestSeriesModel {
    private String id;
    private String exam;
    private String title;
    private String logo;
    private String feature1;

    public String getId() {
        return id;
    }

    public String getExam() {
        return exam;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getFeature1() {
        return feature1;
    }
}
