package com.tornevo.core.model;

/**
 * Response of the content of a study pass: its course categories.
 */
public class StudyPassContentResponse extends CourseCategoriesModel {
}
