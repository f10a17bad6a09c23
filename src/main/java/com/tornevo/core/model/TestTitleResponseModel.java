/*
 * Carries three separate lists in one reply: the tests in data, plus testPdf and testSubjective.
 * Each list can be null independently of the others.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Response of the tests of a series or course: status, message, the tests and
 * the series' test PDFs and subjective tests.
 */
public class TestTitleResponseModel {
    private int status;
    private String message;
    private List<TestTitleModel> data;
    /**
     * TestTitleModel extends TestPdfModel, so data and testPdf share the PDF fields, but they are
     * filled separately.
     */
    private List<TestPdfModel> testPdf;
    private List<TestSubjectiveModel> testSubjective;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestTitleModel> getData() {
        return data;
    }

    public List<TestPdfModel> getTestPdf() {
        return testPdf;
    }

    public List<TestSubjectiveModel> getTestSubjective() {
        return testSubjective;
    }
}
