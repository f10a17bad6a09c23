/*
 * Builds the body that submits a subjective answer; the constructor sets all four values once and
 * there are no setters, so each submission needs a new instance.
 */
package com.tornevo.core.model;

/**
 * Request body that submits a subjective test: the user, the test, the uploaded answer file
 * and the typed answer.
 */
public class TestSubjectivePostRequestModel {
    private String userId;
    private String testId;
    private String file;
    private String answer;

    /**
     * The argument order is userId, testId, file, answer; all four are Strings, so swapped
     * arguments still compile.
     */
    public TestSubjectivePostRequestModel(String userId, String testId, String file, String answer) {
        this.userId = userId;
        this.testId = testId;
        this.file = file;
        this.answer = answer;
    }

    public String getUserId() {
        return userId;
    }

    public String getTestId() {
        return testId;
    }

    public String getFile() {
        return file;
    }

    public String getAnswer() {
        return answer;
    }
}
