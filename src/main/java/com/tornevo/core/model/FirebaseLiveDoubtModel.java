/*
 * Holds a live doubt in seven public fields, built either empty or with all values at once. status
 * is a long, not a string.
 */
package com.tornevo.core.model;

/**
 * A live-class doubt written to the realtime database: the subject and topic it is about,
 * the question, who asked it, the answer (empty until answered) and its status.
 */
public class FirebaseLiveDoubtModel {
    public String subject;
    public String topic;
    public String doubt;
    public String userId;
    public String userName;
    public String answer;
    public long status;

    /**
     * Declaring the full constructor removes Java's implicit no-argument one. This empty
     * constructor keeps an empty build possible, which a database object mapper needs to create an
     * instance before filling its fields.
     */
    public FirebaseLiveDoubtModel() {
    }

    public FirebaseLiveDoubtModel(
            String subject,
            String topic,
            String doubt,
            String userId,
            String userName,
            String answer,
            long status) {
        this.subject = subject;
        this.topic = topic;
        this.doubt = doubt;
        this.userId = userId;
        this.userName = userName;
        this.answer = answer;
        this.status = status;
    }
}
