package com.tornevo.core.model;

/**
 * Reply of the upcoming course-classes endpoint.
 */
public class LiveMyCourseResponse extends ModelLiveClassesResponse {
}
