/*
 * Builds a folder course from an existing course by copying, through reflection, every instance
 * field declared on CourseModel and its superclasses.
 */
package com.tornevo.core.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A folder-wise course handed to the folder course screens as JSON under SELECTED_FOLDER_COURSE.
 * It carries every field of the course it is made from, so it reads back like a course stored
 * there directly.
 */
public class FolderCourseModel extends CourseModel {

    public FolderCourseModel(CourseModel course) {
        // Walks from CourseModel up the superclass chain and stops before Object, so fields
        // declared on FolderCourseModel itself are not copied.
        for (Class<?> type = CourseModel.class; type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields belong to the class, not the instance, so they are skipped.
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    // Assigns each value as is, a shallow copy: lists and nested objects stay
                    // shared with the source course, and a null course makes field.get throw.
                    field.set(this, field.get(course));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
