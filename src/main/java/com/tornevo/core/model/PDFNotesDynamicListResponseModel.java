/*
 * Wraps one category's notes reply: status, message and a list of PDFNotesDynamicListDataModel,
 * each note carrying the StudyModel fields.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the dynamic PDF notes of one category.
 */
public class PDFNotesDynamicListResponseModel {
    private int status;
    private String message;
    private List<PDFNotesDynamicListDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PDFNotesDynamicListDataModel> getData() {
        return data;
    }
}
