/*
 * Wraps the slider list with a status and message; data stays null, not empty, when absent.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the slider images.
 */
public class SliderResponse {
    private int status;
    private String message;
    private List<SliderModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SliderModel> getData() {
        return data;
    }
}
