/*
 * Envelope for CaModel rows; its fields are filled only by JSON reading, so data is null rather
 * than empty when the list is missing.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the current affairs lists: status, message and the items.
 */
public class CaResponse {
    private int status;
    private String message;
    private List<CaModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CaModel> getData() {
        return data;
    }
}
