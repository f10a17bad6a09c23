/*
 * Base for course types that share the card fields. The fields are private, so subclasses such as
 * CourseModel reach them only through the getters. The three-argument constructor leaves the five
 * feature lines null, and no setter exists, so nothing in this class fills them.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A course as its card shows it: id, name, thumbnail and the five feature lines.
 */
public abstract class CourseCardModel implements Serializable {
    private String id;
    private String courseName;
    private String courseThumbnail;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;

    /**
     * Leaves every field null; subclasses call it implicitly from their own no-argument
     * constructors.
     */
    protected CourseCardModel() {
    }

    /** A card with the given id, name and thumbnail and no features. */
    protected CourseCardModel(String id, String courseName, String courseThumbnail) {
        this.id = id;
        this.courseName = courseName;
        this.courseThumbnail = courseThumbnail;
    }

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }
}
