/*
 * Holds the two text values sent as the token request body.
 */
package com.tornevo.core.model;

/**
 * Body of the browser-stream token request: the user's name and the live class's recording
 * schedule (its room).
 */
public class LiveInteractiveGenerateTokenModel {
    private String name;
    private String recordingSchedule;

    /**
     * Leaves both fields null; the two-argument constructor sets the name and the recording
     * schedule in that order.
     */
    public LiveInteractiveGenerateTokenModel() {
    }

    public LiveInteractiveGenerateTokenModel(String name, String recordingSchedule) {
        this.name = name;
        this.recordingSchedule = recordingSchedule;
    }

    public String getName() {
        return name;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }
}
