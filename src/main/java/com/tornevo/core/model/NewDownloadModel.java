/*
 * Describes one offline file: id and name, image and download links, local saved path, type,
 * owning course, and the encryption flag, expiry and key. Only encryption, expiration and key can
 * change after construction; key has its own setter because the constructor leaves it null.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A PDF or video saved for offline use. expiration is a yyyy-MM-dd date; empty, "0" or
 * "0000-00-00" means it never expires. encryption is "1" when the file is encrypted with key.
 * It travels as an Intent extra, so it is Serializable.
 */
public class NewDownloadModel implements Serializable {
    private String id;
    private String name;
    private String imageLink;
    private String downloadLink;
    private String savedPath;
    private String type;
    private String encryption;
    private String saveFlag;
    private String courseName;
    private String courseId;
    /**
     * The never-expires markers must be tested before any date parsing, because an empty string or
     * "0" does not match the yyyy-MM-dd pattern.
     */
    private String expiration;
    /**
     * Stays null until setKey runs; it is not transient, so a serialized copy carries whatever key
     * is set when it is written.
     */
    private String key;

    /**
     * Takes every field but key, in declared field order; all are strings, so a swapped pair of
     * arguments compiles without warning.
     */
    public NewDownloadModel(String id, String name, String imageLink, String downloadLink, String savedPath, String type, String encryption, String saveFlag, String courseName, String courseId, String expiration) {
        this.id = id;
        this.name = name;
        this.imageLink = imageLink;
        this.downloadLink = downloadLink;
        this.savedPath = savedPath;
        this.type = type;
        this.encryption = encryption;
        this.saveFlag = saveFlag;
        this.courseName = courseName;
        this.courseId = courseId;
        this.expiration = expiration;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getSavedPath() {
        return savedPath;
    }

    public String getType() {
        return type;
    }

    public String getEncryption() {
        return encryption;
    }

    /**
     * Lets the flag change after construction, so a model already handed around can be updated in
     * place.
     */
    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
