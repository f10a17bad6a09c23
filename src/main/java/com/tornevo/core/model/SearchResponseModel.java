package com.tornevo.core.model;

/**
 * Response of a search or of the eligibility check: the matching courses.
 */
public class SearchResponseModel extends CourseResponseModel {
}
