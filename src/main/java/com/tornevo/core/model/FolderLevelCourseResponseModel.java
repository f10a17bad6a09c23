package com.tornevo.core.model;

/**
 * Reply of the folder-courses endpoint: the courses under one parent folder.
 */
public class FolderLevelCourseResponseModel extends CourseResponseModel {
}
