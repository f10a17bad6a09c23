package com.tornevo.core.model;

/**
 * Response of the live classes of the user's courses: status, message and the classes.
 */
public class TimeTableResponse extends ModelLiveClassesResponse {
}
