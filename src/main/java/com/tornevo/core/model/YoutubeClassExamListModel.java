/*
 * Holds one exam entry of the free class listing as five string fields, with getters only and a
 * values() array that hands every field to ValueModel.
 */
package com.tornevo.core.model;

/**
 * An exam of the free YouTube classes: id, name, logo, category and video count.
 */
public class YoutubeClassExamListModel extends ValueModel {
    private String id;
    private String exam_name;
    private String exam_logo;
    private String exam_category;
    private String totalvideos;

    public String getId() {
        return id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getExam_logo() {
        return exam_logo;
    }

    public String getExam_category() {
        return exam_category;
    }

    public String getTotalvideos() {
        return totalvideos;
    }

    @Override
    protected Object[] values() {
        // The array follows the field declaration order, so a field added to the class has to be
        // added here too.
        return new Object[] {id, exam_name, exam_logo, exam_category, totalvideos};
    }
}
