package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A live course doubt the user asked: its exam, subject, topic, photo, status text, the
 * answer video, the reason given and the teacher who accepted it.
 */
public class VideoDoubtUserDataModel implements Serializable {
    private String doubtKey;
    private String exam;
    private String subject;
    private String topic;
    private String photo;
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VideoDoubtUserDataModel that = (VideoDoubtUserDataModel) o;
        return Objects.equals(doubtKey, that.doubtKey)
                && Objects.equals(exam, that.exam)
                && Objects.equals(subject, that.subject)
                && Objects.equals(topic, that.topic)
                && Objects.equals(photo, that.photo)
                && Objects.equals(statusText, that.statusText)
                && Objects.equals(reason, that.reason)
                && Objects.equals(videoUrl, that.videoUrl)
                && Objects.equals(acceptedByTeacherId, that.acceptedByTeacherId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(doubtKey, exam, subject, topic, photo, statusText, reason, videoUrl, acceptedByTeacherId);
    }
}
