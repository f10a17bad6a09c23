/*
 * Immutable request body of six Strings fixed by the constructor, with getters only.
 */
package com.tornevo.core.model;

/**
 * Request for a revision class on a topic of a course.
 */
public class RequestFormPostModel {
    private String courseId;
    private String exam;
    private String comment;
    private String subject;
    private String topic;
    private String userId;

    /**
     * The parameter order is courseId, exam, comment, subject, topic, userId: comment comes before
     * subject and topic, and userId comes last. Because every parameter is a String, a call that
     * follows the field meaning instead of this order still compiles.
     */
    public RequestFormPostModel(String courseId, String exam, String comment, String subject, String topic, String userId) {
        this.courseId = courseId;
        this.exam = exam;
        this.comment = comment;
        this.subject = subject;
        this.topic = topic;
        this.userId = userId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getExam() {
        return exam;
    }

    public String getComment() {
        return comment;
    }

    public String getSubject() {
        return subject;
    }

    public String getTopic() {
        return topic;
    }

    public String getUserId() {
        return userId;
    }
}
