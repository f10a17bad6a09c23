package com.tornevo.core.model;

import java.util.Objects;

/**
 * A subject of a test series: id, name and logo.
 */
public class TestSeriesSubjectDataModel {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TestSeriesSubjectDataModel that = (TestSeriesSubjectDataModel) o;
        return Objects.equals(subjectid, that.subjectid)
                && Objects.equals(subjectName, that.subjectName)
                && Objects.equals(subjectLogo, that.subjectLogo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(subjectid, subjectName, subjectLogo);
    }
}
