/*
 * Holds one doubt as eight strings with getters only. Being Serializable, it can be written whole
 * through Java serialization, for example as an Intent extra. datetime is kept as text, so any
 * sorting or formatting must parse it. The image and audio getters return whatever string was
 * stored, null included.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A doubt in the doubt list, with its author, time, text, exam and optional image and audio.
 */
public class DoubtListDataModel implements Serializable {
    private String id;
    private String userId;
    private String userName;
    private String datetime;
    private String doubt;
    private String examId;
    private String image;
    private String audio;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getExamId() {
        return examId;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
