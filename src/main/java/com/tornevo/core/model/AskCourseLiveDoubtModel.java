/*
 * Carries one live doubt to post, fixed at construction.
 */
package com.tornevo.core.model;

/**
 * A live doubt to post: image, subject, topic, text, user, the app's API address and name, and the
 * user's name. It is sent as JSON.
 */
public class AskCourseLiveDoubtModel {
    private String image;
    private String subject;
    private String topic;
    private String doubt;
    private String userId;
    private String apiUrl;
    private String appName;
    private String userName;

    /**
     * With no getters, the private fields can be read only by reflection, as a JSON serializer
     * reads them; the eight Strings must be passed in this order.
     */
    public AskCourseLiveDoubtModel(String image, String subject, String topic, String doubt, String userId, String apiUrl, String appName, String userName) {
        this.image = image;
        this.subject = subject;
        this.topic = topic;
        this.doubt = doubt;
        this.userId = userId;
        this.apiUrl = apiUrl;
        this.appName = appName;
        this.userName = userName;
    }
}
