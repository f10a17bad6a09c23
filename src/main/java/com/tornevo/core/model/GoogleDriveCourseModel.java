/*
 * Holds one drive course's listing data as fields read through getters with no setters; every
 * value except the paid flag is text, so ids and prices come through exactly as sent.
 */
package com.tornevo.core.model;

/**
 * A drive (pen-drive) course: title, teacher, images, price, paid flag (1 when bought) and
 * the sub-category it is listed under.
 */
public class GoogleDriveCourseModel {
    private String id;
    private String title;
    private String teacherName;
    private String teacherImage;
    private String thumbnail;
    private String examLogo;
    /**
     * Kept as text, so any arithmetic or number formatting needs parsing first.
     */
    private String price;
    /**
     * Primitive int, so a missing value reads as 0, the same as not bought.
     */
    private int isPaid;
    private String subExamCategory;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getPrice() {
        return price;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getSubExamCategory() {
        return subExamCategory;
    }
}
