/*
 * Holds one subject of a test series; through ValueModel, two instances are equal exactly when id,
 * name and logo are all equal.
 */
package com.tornevo.core.model;

/**
 * A subject of a test series: id, name and logo.
 */
public class TestSeriesSubjectDataModel extends ValueModel {
    private String subjectid;
    private String subjectName;
    private String subjectLogo;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectLogo() {
        return subjectLogo;
    }

    /**
     * The order matters, because equals and hashCode compare these values position by position.
     */
    @Override
    protected Object[] values() {
        return new Object[] {subjectid, subjectName, subjectLogo};
    }
}
