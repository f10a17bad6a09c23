package com.tornevo.core.model;

import java.util.Objects;

/**
 * An exam of the free YouTube classes: id, name, logo, category and video count.
 */
public class YoutubeClassExamListModel {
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        YoutubeClassExamListModel that = (YoutubeClassExamListModel) o;
        return Objects.equals(id, that.id)
                && Objects.equals(exam_name, that.exam_name)
                && Objects.equals(exam_logo, that.exam_logo)
                && Objects.equals(exam_category, that.exam_category)
                && Objects.equals(totalvideos, that.totalvideos);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, exam_name, exam_logo, exam_category, totalvideos);
    }
}
