/*
 * Envelope for ComboModel rows; nothing here assigns its fields, so a missing data key leaves
 * getData returning null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the combo list: status, message and the combos.
 */
public class ComboResponseModel {
    private int status;
    private String message;
    private List<ComboModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ComboModel> getData() {
        return data;
    }
}
