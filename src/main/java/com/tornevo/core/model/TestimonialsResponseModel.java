/*
 * Holds the reply with approved testimonials; no member assigns the fields, so the list and
 * message stay null and status stays 0 unless filled.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the approved testimonials: status, message and the testimonials.
 */
public class TestimonialsResponseModel {
    private int status;
    private String message;
    private List<TestimonialsDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestimonialsDataModel> getData() {
        return data;
    }
}
