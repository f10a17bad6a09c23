/*
 * total arrives as a string, not an int. Callers must parse it before comparing it with the number
 * of loaded items.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * One page of exam-special videos with the total count.
 */
public class EPSpecialResponse {
    private int status;
    private String message;
    private String total;
    private List<ExamSpecialModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotal() {
        return total;
    }

    public List<ExamSpecialModel> getData() {
        return data;
    }
}
