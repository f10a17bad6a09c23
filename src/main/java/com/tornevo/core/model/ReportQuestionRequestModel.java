/*
 * Immutable request body of five Strings, all set by the one constructor and exposed only through
 * getters.
 */
package com.tornevo.core.model;

/**
 * Request to report a fault in a test question: the reason picked and the details typed.
 */
public class ReportQuestionRequestModel {
    private String userId;
    private String testId;
    private String questionId;
    private String reason;
    private String comment;

    /**
     * All five parameters are Strings, so swapping testId and questionId still compiles and files
     * the report against the wrong ids. Nothing here validates the reason or the comment.
     */
    public ReportQuestionRequestModel(String userId, String testId, String questionId, String reason, String comment) {
        this.userId = userId;
        this.testId = testId;
        this.questionId = questionId;
        this.reason = reason;
        this.comment = comment;
    }

    public String getUserId() {
        return userId;
    }

    public String getTestId() {
        return testId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getReason() {
        return reason;
    }

    public String getComment() {
        return comment;
    }
}
