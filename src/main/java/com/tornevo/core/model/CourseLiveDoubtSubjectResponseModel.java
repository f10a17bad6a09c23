/*
 * Envelope for subject rows; the fields come only from JSON reading, so an absent list leaves data
 * null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the live doubt subject list: status, message and the subjects.
 */
public class CourseLiveDoubtSubjectResponseModel {
    private int status;
    private String message;
    private List<CourseLiveDoubtSubject> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseLiveDoubtSubject> getData() {
        return data;
    }
}
