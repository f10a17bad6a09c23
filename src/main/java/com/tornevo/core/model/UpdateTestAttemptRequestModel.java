/*
 * Builds the body that ends an attempt; the constructor sets it once and takes testId before
 * userId, the reverse order of TestSubjectivePostRequestModel.
 */
package com.tornevo.core.model;

/**
 * Request body that ends a test attempt: the test and the user.
 */
public class UpdateTestAttemptRequestModel {
    private String testId;
    private String userId;

    public UpdateTestAttemptRequestModel(String testId, String userId) {
        this.testId = testId;
        this.userId = userId;
    }

    public String getTestId() {
        return testId;
    }

    public String getUserId() {
        return userId;
    }
}
