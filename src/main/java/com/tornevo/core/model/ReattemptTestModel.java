/*
 * Immutable request body: the constructor fixes userId and testId and no setter exists, so every
 * reattempt needs a new object.
 */
package com.tornevo.core.model;

/**
 * Request to reset a test so the user can attempt it again.
 */
public class ReattemptTestModel {
    private String userId;
    private String testId;

    public ReattemptTestModel(String userId, String testId) {
        this.userId = userId;
        this.testId = testId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTestId() {
        return testId;
    }
}
