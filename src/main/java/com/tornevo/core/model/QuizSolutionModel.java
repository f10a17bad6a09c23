package com.tornevo.core.model;

/**
 * The result of a submitted quiz attempt; the code reads none of its values.
 */
public class QuizSolutionModel {
}
