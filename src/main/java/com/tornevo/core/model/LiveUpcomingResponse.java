package com.tornevo.core.model;

/**
 * Reply of the live-and-upcoming class endpoints.
 */
public class LiveUpcomingResponse extends ModelLiveClassesResponse {
}
