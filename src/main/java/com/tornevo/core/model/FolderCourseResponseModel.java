package com.tornevo.core.model;

/**
 * Reply of the folder-course list endpoints.
 */
public class FolderCourseResponseModel extends CourseResponseModel {
}
