/*
 * Pairs a section label with its list of courses, both set by the constructor; the list is stored
 * as given, so later changes to it show through here.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * A labelled section of courses.
 */
public class MyCourseModel {
    private String sectionLabel;
    private List<CourseModel> itemArrayList;

    public MyCourseModel(String sectionLabel, List<CourseModel> itemArrayList) {
        this.sectionLabel = sectionLabel;
        this.itemArrayList = itemArrayList;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public List<CourseModel> getItemArrayList() {
        return itemArrayList;
    }
}
