/*
 * Envelope whose data list holds AudioModel rows; nothing here assigns the fields, so they come
 * from JSON reading, and data is null, not empty, when the response has none.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the audio class list: status, message and the classes.
 */
public class AudioResponseModel {
    private int status;
    private String message;
    private List<AudioModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AudioModel> getData() {
        return data;
    }
}
