/*
 * Wraps a single RankModel with a status and message; data is null when the response carries no
 * rank.
 */
package com.tornevo.core.model;

/**
 * Response of a rank request.
 */
public class RankResponse {
    private int status;
    private String message;
    private RankModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RankModel getData() {
        return data;
    }
}
