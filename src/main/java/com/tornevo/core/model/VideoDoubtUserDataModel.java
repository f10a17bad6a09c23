/*
 * Holds one video doubt of the user; it is Serializable, and ValueModel gives it value equality
 * over all nine strings, so two doubts with the same doubtKey but different statusText are not
 * equal.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A live course doubt the user asked: its exam, subject, topic, photo, status text, the
 * answer video, the reason given and the teacher who accepted it.
 */
public class VideoDoubtUserDataModel extends ValueModel implements Serializable {
    private String doubtKey;
    private String exam;
    private String subject;
    private String topic;
    private String photo;
    /**
     * The status is free text, not a code, and the class does not interpret it.
     */
    private String statusText;
    private String reason;
    private String videoUrl;
    private String acceptedByTeacherId;

    public String getDoubtKey() {
        return doubtKey;
    }

    public String getExam() {
        return exam;
    }

    public String getSubject() {
        return subject;
    }

    public String getTopic() {
        return topic;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getReason() {
        return reason;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAcceptedByTeacherId() {
        return acceptedByTeacherId;
    }

    @Override
    protected Object[] values() {
        // Lists all nine fields; a new field that is not added here is left out of equals and
        // hashCode.
        return new Object[] {doubtKey, exam, subject, topic, photo, statusText, reason, videoUrl, acceptedByTeacherId};
    }
}
