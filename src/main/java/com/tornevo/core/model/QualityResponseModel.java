/*
 * Wraps a list of QualityModel with a status and message; status reads 0 and data null when
 * nothing fills them.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the video qualities.
 */
public class QualityResponseModel {
    private int status;
    private String message;
    private List<QualityModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QualityModel> getData() {
        return data;
    }
}
