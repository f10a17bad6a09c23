/*
 * Holds a subject's id, name and logo as text with getters only; the getter names match the field
 * names exactly, underscores included.
 */
package com.tornevo.core.model;

/**
 * A subject of a purchased course.
 */
public class MyCourseStudyModel {
    private String subjectid;
    private String subject_name;
    private String subject_logo;

    public String getSubjectid() {
        return subjectid;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getSubject_logo() {
        return subject_logo;
    }
}
