/*
 * List row that is either a real study pass or a loading placeholder; the only constructor sets
 * isProgress, which leaves the other fields null for a placeholder.
 */
package com.tornevo.core.model;

/**
 * A study pass (a teacher's stack of courses): its teacher's id, name, picture and the address of
 * its content. isProgress marks the placeholder row shown while the next page loads.
 */
public class StudyPassDataModel {
    private String id;
    private String name;
    private String picture;
    private String apiUrl;
    private boolean isProgress;

    public StudyPassDataModel(boolean isProgress) {
        this.isProgress = isProgress;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    /**
     * apiUrl is the only field with a setter, so it can be replaced after the row is built while
     * the others cannot.
     */
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public boolean isProgress() {
        return isProgress;
    }
}
