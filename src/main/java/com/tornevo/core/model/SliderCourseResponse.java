package com.tornevo.core.model;

/**
 * Response of the course a slider opens; data holds that course.
 */
public class SliderCourseResponse extends CourseResponseModel {
}
