/*
 * Keeps name, subject and image link as strings with getters only. Java serialization writes these
 * three fields, which are all null until filled.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A faculty member of a course; passed to the faculty screen in an Intent.
 */
public class FacultyDataModel implements Serializable {
    private String name;
    private String subject;
    private String image;

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getImage() {
        return image;
    }
}
