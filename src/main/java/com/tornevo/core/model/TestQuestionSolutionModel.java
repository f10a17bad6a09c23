/*
 * Read-only solution text and media, with every field starting as an empty string rather than
 * null.
 */
package com.tornevo.core.model;

/**
 * The solution of one test question, matched to the question by id. The texts start empty so
 * that an empty model can stand in for a missing solution.
 */
public class TestQuestionSolutionModel {
    /**
     * A default object returns "" from every getter, so its id matches no question whose id is
     * non-empty.
     */
    private String id = "";
    private String question = "";
    private String solutionText = "";
    private String solutionVideo = "";
    private String solution_image_1 = "";
    private String solution_image_2 = "";

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }

    public String getSolution_image_1() {
        return solution_image_1;
    }

    public String getSolution_image_2() {
        return solution_image_2;
    }
}
