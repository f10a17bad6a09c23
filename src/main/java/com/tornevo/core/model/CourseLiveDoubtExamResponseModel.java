/*
 * Unlike the subject and topic responses, data here is one object, not a list, and it is null when
 * the response carries none.
 */
package com.tornevo.core.model;

/**
 * Response of the live doubt exam list: status, message and the exam.
 */
public class CourseLiveDoubtExamResponseModel {
    private int status;
    private String message;
    private CourseLiveDoubtDataModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public CourseLiveDoubtDataModel getData() {
        return data;
    }
}
