/*
 * Pairs a label with an ArrayList that is stored as passed, not copied, so later changes to the
 * caller's list show up through getItemArrayList.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * A titled group of exams in the free class lists.
 */
public class SectionModel {
    private String sectionLabel;
    private ArrayList<YoutubeClassExamListModel> itemArrayList;

    public SectionModel(String sectionLabel, ArrayList<YoutubeClassExamListModel> itemArrayList) {
        this.sectionLabel = sectionLabel;
        this.itemArrayList = itemArrayList;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public ArrayList<YoutubeClassExamListModel> getItemArrayList() {
        return itemArrayList;
    }
}
