package com.tornevo.core.model;

/**
 * Response of the courses of the folder above the current one.
 */
public class ParentFolderLevelCourseResponseModel extends CourseResponseModel {
}
