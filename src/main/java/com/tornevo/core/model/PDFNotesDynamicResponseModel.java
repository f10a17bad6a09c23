/*
 * Wraps the notes categories reply: status, message and the PDFNotesDynamicDataModel category
 * names, exposed through getters only.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the dynamic PDF notes categories.
 */
public class PDFNotesDynamicResponseModel {
    private int status;
    private String message;
    private List<PDFNotesDynamicDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PDFNotesDynamicDataModel> getData() {
        return data;
    }
}
