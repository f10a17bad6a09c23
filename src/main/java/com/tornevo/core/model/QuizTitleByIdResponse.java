package com.tornevo.core.model;

/**
 * Response of one quiz by id; data holds that quiz.
 */
public class QuizTitleByIdResponse extends QuizTitlesResponseModel {
}
